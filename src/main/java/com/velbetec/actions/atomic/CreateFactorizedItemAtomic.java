/*
 * Adds a factorized item to the reporter of the active workspace's graph and removes it on undo.
 * Redo repeats the add with the same item instance.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class CreateFactorizedItemAtomic extends AtomicAction {

	private FactorizedItem factorizedItem = null;

	public CreateFactorizedItemAtomic() {
		// The no-argument form creates a fresh empty item; the other constructor uses the caller's
		// item.
		factorizedItem = new FactorizedItem();
	}

	public CreateFactorizedItemAtomic(FactorizedItem item) {
		factorizedItem = item;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		Reporter reporter = ybGraph.getReporter();

		reporter.removeFactorizedItem(factorizedItem);
	}

	@Override
	public void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		Reporter reporter = ybGraph.getReporter();

		reporter.addFactorizedItem(factorizedItem);
	}

	@Override
	public void redoImplementation() {
		// Re-adds the identical item object rather than creating a new one.
		actionImplementation();
	}
}
