/*
 * Wraps a single CreateGraphPartAtomic step as an aggregate action that is excluded from undo/redo
 * and notifies the reporter view once the graph part has been added.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateGraphPartAtomic;
import com.velbetec.ui.UIStateManager;

/**
 * This action performs the creation of a graph part.
 * 
 */
public class CreateGraphPart extends AggregateAction {


	@Override
	public boolean isUndoRedoableAction() {
		// Returning false overrides the inherited undo/redo flag for this report edit.
		return false;
	}


	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];		

		// The step is built without arguments, so the graph part it adds is decided inside the
		// atomic step.
		actions[0] = new CreateGraphPartAtomic();

		return actions;
	}


	@Override
	public String getAggregateActionName() {
		return "ReportPart Create Graph";
	}


	@Override
	protected void notifyPreChangeManagers() {} // no pre-change requirements


	@Override
	protected void notifyPostChangeManagers() {
		// Only the reporter is notified, because only report parts change.
		UIStateManager.getInstance().notifyReporterChanged();
	}
}
