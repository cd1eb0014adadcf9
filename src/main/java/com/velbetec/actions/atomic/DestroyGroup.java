/*
 * Removes a group from the active graph; undo adds it back and redo removes it again. Each step
 * first looks the group up by its group ID. Removing an absent group or adding one already present
 * is therefore skipped, which lets undo and redo repeat without double changes.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class DestroyGroup extends AtomicAction {

	/**
	 * Kept by reference, so undo re-adds the same instance that was removed.
	 */
	private Group group;
	
	public DestroyGroup(Group group) {
        if (group != null) { this.group = group; }
	}
	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getGroupByID(group.getGroupID()) == null) {
			ybGraph.addGroup(group);
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getGroupByID(group.getGroupID()) != null) {
			ybGraph.removeGroup(group);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getGroupByID(group.getGroupID()) != null) {
			ybGraph.removeGroup(group);
		}
	}

}
