package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class CreateGroup extends AtomicAction {

	private Group group;

	/**
	 * A null group is ignored, and the field stays null.
	 */
	public CreateGroup(Group group) {
		if (group == null) {
			return;
		}
		this.group = group;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		// remove group in graph only if group exists
		if (ybGraph.getGroupByID(group.getGroupID()) != null) {
			ybGraph.removeGroup(group);
		}
	}

	@Override
	protected void redoImplementation() {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		// add group in graph only if it does not exist
		if (ybGraph.getGroupByID(group.getGroupID()) == null) {
			ybGraph.addGroup(group);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		// add group in graph only if it does not exist
		if (ybGraph.getGroupByID(group.getGroupID()) == null) {
			ybGraph.addGroup(group);
		}

	}

}
