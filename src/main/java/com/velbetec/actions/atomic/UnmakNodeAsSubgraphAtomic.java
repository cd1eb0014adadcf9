/*
 * Removes a factor from the subgraph heads of the active workspace's graph as one reversible step.
 * The action and redo steps remove it, and undo adds it back as a head.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class UnmakNodeAsSubgraphAtomic extends AtomicAction {
	
	private Factor factor;

	public UnmakNodeAsSubgraphAtomic(Factor factor) {
		if(factor != null)
			this.factor = factor;
	}

	@Override
	protected void undoImplementation() {
		// The graph is looked up from the active workspace on every step instead of being stored.
		// Undo and redo therefore act on whichever workspace is active when they run.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		ybGraph.addSubgraphHead(factor);
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		ybGraph.removeSubgraphHead(factor);
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		ybGraph.removeSubgraphHead(factor);
	}

}
