/*
 * Clears the selected flag of a group found by ID in the active graph. Undo sets the flag again
 * and redo clears it. Each step checks the current flag before changing it.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class RemoveGroupFromSelection extends AtomicAction {
	/**
	 * The ID is stored instead of the Group, so every call resolves the group in the workspace
	 * active at that time.
	 */
	private GroupID groupID;

	public RemoveGroupFromSelection(GroupID groupID) {
		if (groupID!=null) this.groupID = groupID;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Group group = ybGraph.getGroupByID(groupID);
		// A null lookup result makes the step do nothing.
		if (group!=null) {
			if (!group.isSelected()) {
				group.setSelected(true);
			}
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Group group = ybGraph.getGroupByID(groupID);
		if (group!=null) {
			if (group.isSelected()) {
				group.setSelected(false);
			}
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Group group = ybGraph.getGroupByID(groupID);
		if (group!=null) {
			if (group.isSelected()) {
				group.setSelected(false);
			}
		}
	}
}
