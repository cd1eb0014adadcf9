/*
 * Removes one factorized item from the active graph's reporter. Undo adds the same instance back,
 * and redo repeats the removal through actionImplementation.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class DeleteFactorizedItemAtomic extends AtomicAction {

	/**
	 * Held as passed in, so undo restores the very object that was removed.
	 */
	private FactorizedItem factorizedItem = null;
	public DeleteFactorizedItemAtomic(FactorizedItem factorizedItem) {
        this.factorizedItem = factorizedItem;
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		reporter.removeFactorizedItem(factorizedItem);
	}

	@Override
	public void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		reporter.addFactorizedItem(factorizedItem);
	}

	@Override
	public void redoImplementation() {
		// Redo shares the action's code, so both always look up the reporter of the workspace
		// active at call time.
		actionImplementation();
	}

}
