/*
 * Adds a new factorized item, built from another item's string and type, to the reporter of the
 * active workspace's graph. Undo removes that item again.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class CloneFactorizedItemAtomic extends AtomicAction {
	/**
	 * Created once in the constructor, so every add and remove refers to the same copy and never
	 * to the source item.
	 */
	private FactorizedItem clonedFactorizedItem = null;

    public CloneFactorizedItemAtomic(FactorizedItem factorizedItem) {
        // Temporary variable to hold the factorized item while the clone is being created
        FactorizedItem originalFactorizedItem = factorizedItem;
        // Only the string and type are copied; any other fields keep whatever a new FactorizedItem
        // starts with.
        clonedFactorizedItem = new FactorizedItem();
        clonedFactorizedItem.setFactorizedItemString(originalFactorizedItem.getFactorizedItemString());
        clonedFactorizedItem.setType(originalFactorizedItem.getType());
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Reporter reporter = ybGraph.getReporter();
        reporter.removeFactorizedItem(clonedFactorizedItem);
    }

    @Override
    public void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Reporter reporter = ybGraph.getReporter();
        reporter.addFactorizedItem(clonedFactorizedItem);
    }

    @Override
    public void redoImplementation() {
        // Redo reuses the first-run path, so both add the same cloned instance to the reporter.
        actionImplementation();
    }
}
