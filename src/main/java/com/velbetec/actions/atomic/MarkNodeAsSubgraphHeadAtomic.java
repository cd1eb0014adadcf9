/*
 * Marks a factor as a subgraph head in the active workspace's graph. Action and redo add it as a
 * head, and undo removes it. The graph is looked up again on each call, so the change goes to
 * whichever workspace is active at that moment.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class MarkNodeAsSubgraphHeadAtomic extends AtomicAction {

	private Factor factor;

	public MarkNodeAsSubgraphHeadAtomic(Factor factor) {
		if (factor!=null) this.factor = factor;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		ybGraph.removeSubgraphHead(factor);
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		ybGraph.addSubgraphHead(factor);
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		ybGraph.addSubgraphHead(factor);
	}

}
