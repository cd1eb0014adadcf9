/*
 * Wraps a single CreateJustificationPartAtomic step as an aggregate action that is not
 * undo/redoable and refreshes the reporter view once the justification part exists.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateJustificationPartAtomic;
import com.velbetec.ui.UIStateManager;

/**
 * This action performs the creation of a justification part.
 * 
 */
public class CreateJustificationPart extends AggregateAction {

	@Override
	public boolean isUndoRedoableAction() {
		// Returning false overrides the inherited undo/redo flag for this report edit.
		return false;
	}


	@Override
	protected AtomicAction[] getAtomicActions() {
		//create the action to add the view
		AtomicAction[] actions = new AtomicAction[1];

		// The step takes no arguments, so what the part contains is decided inside the atomic
		// step.
		actions[0] = new CreateJustificationPartAtomic();

		return actions;
	}


	@Override
	public String getAggregateActionName() {
		return "ReportPart Create Justification";
	}


	@Override
	protected void notifyPreChangeManagers() {
		
	}


	@Override
	protected void notifyPostChangeManagers() {
		// Notification comes after the step, so the reporter shows the new part.
		UIStateManager.getInstance().notifyReporterChanged();
	}
}
