/*
 * Wraps a single CreateCoverPartAtomic step as an aggregate action that opts out of undo/redo and
 * notifies the reporter view once the step has run.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateCoverPartAtomic;
import com.velbetec.ui.UIStateManager;

public class CreateCoverPart extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new CreateCoverPartAtomic();
		
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "ReportPart Create Cover";
	}

	@Override
	public boolean isUndoRedoableAction() {
		// Returning false overrides the inherited undo/redo flag for this report edit.
		return false;
	}


	@Override
	protected void notifyPreChangeManagers() {} //no pre-change requirements


	@Override
	protected void notifyPostChangeManagers() {
		// Only the reporter is notified, because no graph or selection data is touched here.
		UIStateManager.getInstance().notifyReporterChanged();
	}

}
