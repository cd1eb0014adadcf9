/*
 * Marks a graph object as selected as an undoable step. The object is stored by ID and looked up
 * in the active workspace's graph on every call. The first run and redo set its selected flag when
 * it is clear, undo clears the flag when it is set, and a failed lookup is skipped.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.structures.strings.YBObjectID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class AddObjectToSelectionAtomic extends AtomicAction {
	private YBObjectID objectID = null;

	public AddObjectToSelectionAtomic(YBObjectID objectID) {
		if (objectID == null) {
			return;
		}
		this.objectID = objectID;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBObject object = ybGraph.getObjectByID(objectID);
		
		// Only the flag is restored here; the step never creates or deletes the object itself.
		if (object != null && object.isSelected()) {
			object.setSelected(false);
		}

	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBObject object = ybGraph.getObjectByID(objectID);
		
		if (object != null && !object.isSelected()) {
			object.setSelected(true);
		}
		
	}
	
	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBObject object = ybGraph.getObjectByID(objectID);
		
		if (object != null && !object.isSelected()) {
			object.setSelected(true);
		}
	}
}
