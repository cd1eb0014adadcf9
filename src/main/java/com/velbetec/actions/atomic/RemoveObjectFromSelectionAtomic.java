/*
 * Clears the selected flag of a graph object found by ID in the active graph. Undo sets the flag
 * again and redo clears it. Each step checks the current flag first, so repeating a step has no
 * further effect.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.structures.strings.YBObjectID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class RemoveObjectFromSelectionAtomic extends AtomicAction {
	/**
	 * Only the ID is kept, and each call looks the object up in whichever workspace is active
	 * then.
	 */
	private YBObjectID objectID;

	public RemoveObjectFromSelectionAtomic(YBObjectID objectID) {
		if (objectID!=null) this.objectID = objectID;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBObject object = ybGraph.getObjectByID(objectID);
		// When the lookup gives null, the step does nothing.
		if (object!=null) {
			if (!object.isSelected()) {
				object.setSelected(true);
			}
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBObject object = ybGraph.getObjectByID(objectID);
		if (object!=null) {
			if (object.isSelected()) {
				object.setSelected(false);
			}
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBObject object = ybGraph.getObjectByID(objectID);
		if (object!=null) {
			if (object.isSelected()) {
				object.setSelected(false);
			}
		}
	}
}
