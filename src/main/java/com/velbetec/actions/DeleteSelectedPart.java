/*
 * Wraps a single DeleteSelectedPartAtomic step as an aggregate action that opts out of undo/redo
 * and refreshes the reporter after the selected part is removed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.DeleteSelectedPartAtomic;
import com.velbetec.ui.UIStateManager;

/**
 * Delete a part
 * 
 */
public class DeleteSelectedPart extends AggregateAction {


	@Override
	public boolean isUndoRedoableAction() {
		// Returning false overrides the inherited undo/redo flag for this report edit.
		return false;
	}


	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];

		// The step takes no part argument, so which part is deleted is decided inside the atomic
		// step.
		actions[0] = new DeleteSelectedPartAtomic();

		return actions;
	}


	@Override
	public String getAggregateActionName() {
		return "ReportPart Delete";
	}


	@Override
	protected void notifyPreChangeManagers() {
		
	}


	@Override
	protected void notifyPostChangeManagers() {
		// The reporter is refreshed after the removal.
		UIStateManager.getInstance().notifyReporterChanged();
	}
}
