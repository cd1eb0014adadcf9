/*
 * Sets the graph description string through one SetGraphDescriptionAtomic and then notifies the UI
 * state manager of a project change; no pre-change notification is sent.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetGraphDescriptionAtomic;
import com.velbetec.ui.UIStateManager;

public class SetGraphDescription extends AggregateAction {
	private String description;

	public SetGraphDescription(String description) {
		// Null input is skipped rather than rejected, so the field keeps its default null and that
		// null is passed on to the atomic action.
		if(description != null)
			this.description = description;
	}

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];

		SetGraphDescriptionAtomic setGraphDescription = new SetGraphDescriptionAtomic(this.description);
		actions[0] = setGraphDescription;

		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Set Description";
	}

	@Override
	protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyProjectChange();
	}

	@Override
	protected void notifyPreChangeManagers() {

	}
}
