/*
 * Removes one NCF relation from the active graph. Undo adds the same relation object back, and
 * redo repeats the removal through actionImplementation.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class DestroyEdge extends AtomicAction {
    
	/**
	 * A null constructor argument leaves this null.
	 */
	private YBNCFRelation relation;
	
	public DestroyEdge(YBNCFRelation relation) {
        if (relation != null) { this.relation = relation; }
	}
	
	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		// Unlike the group and object actions, neither direction checks membership before changing
		// the graph.
		ybGraph.addNCFRelation(relation);
	}

	@Override
	protected void redoImplementation() {
		actionImplementation();
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		ybGraph.removeNCFRelation(relation);
	}

	
}
