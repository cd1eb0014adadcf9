/*
 * Removes an object from the active graph; undo re-adds it and redo removes it again. Each step
 * checks the object's ID first, so a call has no effect when the graph is already in its target
 * state. Unlike CreateObjectAtomic, no factor links are touched here.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class DestroyObjectAtomic extends AtomicAction {

	private YBObject object;
	
	public DestroyObjectAtomic(YBObject object) {
        if (object != null) { this.object = object; }
	}
	
	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		// Re-adding only when absent keeps repeated undo calls from inserting the object twice.
		if (ybGraph.getObjectByID(object.getID()) == null) {
			ybGraph.addObject(object);
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getObjectByID(object.getID()) != null) {
			ybGraph.removeObject(object);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getObjectByID(object.getID()) != null) {
			ybGraph.removeObject(object);
		}
	}

}
