package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateObjectAtomic;
import com.velbetec.ui.UIStateManager;

/**
 * Adds one object, then notifies the object list and the object selection, in that order. There is
 * no undo override, so the inherited default applies.
 */
public class CreateObject extends AggregateAction{

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		CreateObjectAtomic createActor = new CreateObjectAtomic();
		actions[0] = createActor;
		
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Object";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyObjectListChanged();
		UIStateManager.getInstance().notifyObjectSelectionChanged(); 
	}
}
