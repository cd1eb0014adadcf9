/*
 * Marks a group as selected as an undoable step. Every call looks the group up by ID in the active
 * workspace's graph; the first run and redo set its selected flag, and undo clears it.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class AddGroupToSelection extends AtomicAction {
	private GroupID groupID;

	public AddGroupToSelection(GroupID groupID) {
		// A null ID ends construction early and leaves the field null.
		if (groupID == null)
			return;

		this.groupID = groupID;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Group group = ybGraph.getGroupByID(groupID);

		// A missing group is skipped, and checking the current flag first makes a repeated undo do
		// nothing.
		if (group != null && group.isSelected()) {
			group.setSelected(false);
		}

	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Group group = ybGraph.getGroupByID(groupID);
		
		if (group != null && !group.isSelected()) {
			group.setSelected(true);
		}
		
	}
	
	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Group group = ybGraph.getGroupByID(groupID);
		
		if (group != null && !group.isSelected()) {
			group.setSelected(true);
		}
	}
	
}
