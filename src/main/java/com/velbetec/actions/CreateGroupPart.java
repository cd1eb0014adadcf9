/*
 * Wraps a single CreateGroupPartAtomic step as an aggregate action that opts out of undo/redo and
 * notifies the reporter view after the groups part is created.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateGroupPartAtomic;
import com.velbetec.ui.UIStateManager;

/**
 * Creating a new groups part
 * 
 */
public class CreateGroupPart extends AggregateAction {
	
	
	@Override
	public boolean isUndoRedoableAction() {
		// Returning false overrides the inherited undo/redo flag for this report edit.
		return false;
	}


	@Override
	protected AtomicAction[] getAtomicActions() {
		// There is one step, so the array is sized exactly and no slot is left null.
		AtomicAction[] actions = new AtomicAction[1];

		


		//create the action to add the view
		actions[0] = new CreateGroupPartAtomic();

		return actions;
	}


	@Override
	public String getAggregateActionName() {
		return "ReportPart Create Groups";
	}


	@Override
	protected void notifyPreChangeManagers() {
		
	}


	@Override
	protected void notifyPostChangeManagers() {
		// Only the reporter needs refreshing, since only report parts change.
		UIStateManager.getInstance().notifyReporterChanged();
	}
}
