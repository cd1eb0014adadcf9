package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateGroupAtomic;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.groupview.GroupNameTextField;

public class CreateGroup extends AggregateAction{

	/**
	 * Builds a single atomic action, which takes no arguments.
	 */
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		CreateGroupAtomic createActor = new CreateGroupAtomic();
		actions[0] = createActor;
		
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Actor";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}
	
	/**
	 * The group list and group selection are refreshed first. Focus then moves to the group name
	 * field.
	 */
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGroupListChanged();
		UIStateManager.getInstance().notifyGroupSelectionChanged(); 
		GroupNameTextField.getInstance().requestFocus();
	}
}
