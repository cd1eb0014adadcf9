/*
 * Wraps a new actor name in a single atomic step and afterwards notifies actor list, actor
 * selection and timeline listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetActorNameAtomic;
import com.velbetec.ui.UIStateManager;

public class SetActorName extends AggregateAction {

	private String newName;
	
	public SetActorName(String newName) {
		// A null name leaves the field null, which is then handed to the atomic step; the step
		// receives only the name, not an actor.
		if (newName != null) {
			this.newName = newName;
		}
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		SetActorNameAtomic setActorName = new SetActorNameAtomic(newName);
		actions[0] = setActorName;
		return actions;
	}
	
	
	public String getAggregateActionName() {
		return "Set Actor Name";
	}

	protected void notifyPreChangeManagers() {
		
	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyActorListChanged();
		UIStateManager.getInstance().notifyActorSelectionChanged();
		UIStateManager.getInstance().notifyTimelineChange();
	}

}
