/*
 * Wraps a single CreateFactorListAtomic step as an aggregate action that is not undo/redoable and
 * refreshes the reporter view after the factor-list part is created.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateFactorListAtomic;
import com.velbetec.ui.UIStateManager;

/**
 * THis action performs the creation of a FactorList part
 * 
 */
public class CreateFactorListPart extends AggregateAction {

	@Override
	public boolean isUndoRedoableAction() {
		// Returning false overrides the inherited undo/redo flag for this report edit.
		return false;
	}


	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];


		actions[0] = new CreateFactorListAtomic();

		return actions;
	}


	@Override
	public String getAggregateActionName() {
		return "ReportPart Create Factor List";
	}


	@Override
	protected void notifyPreChangeManagers() {

	}


	@Override
	protected void notifyPostChangeManagers() {
		// Only the reporter needs a refresh, since no graph or selection data changes.
		UIStateManager.getInstance().notifyReporterChanged();
	}
}
