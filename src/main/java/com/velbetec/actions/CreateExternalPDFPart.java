/*
 * Wraps the creation of an external PDF report part in a single atomic step. That step receives
 * the ExternalPDF handed to the constructor. The action is excluded from undo/redo and refreshes
 * the reporter afterwards.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateExternalPDFPartAtomic;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.ExternalPDF;

/**
 * This action performs the creation of an external PDF part
 * 
 */
public class CreateExternalPDFPart extends AggregateAction {

	/**
	 * This is the part supplied by the caller. It is held without a null check and passed
	 * unchanged to the atomic step.
	 */
	private ExternalPDF part;


	public CreateExternalPDFPart(ExternalPDF part){
		this.part = part;
	}

	@Override
	protected AtomicAction[] getAtomicActions() {
		// There is exactly one step, so the whole aggregate succeeds or fails with that step.
		AtomicAction[] actions = new AtomicAction[1];

		//create the action to add the view
		actions[0] = new CreateExternalPDFPartAtomic(part);

		return actions;
	}


	@Override
	public String getAggregateActionName() {
		return "ReportPart Create External PDF";
	}


	@Override
	protected void notifyPreChangeManagers() {

	}


	@Override
	protected void notifyPostChangeManagers() {
		// Notification happens after the step, so the reporter redraws with the new part in place.
		UIStateManager.getInstance().notifyReporterChanged();
	}


	@Override
	public boolean isUndoRedoableAction() {
		// Returning false overrides the inherited undo/redo flag for this report edit.
		return false;
	}
}
