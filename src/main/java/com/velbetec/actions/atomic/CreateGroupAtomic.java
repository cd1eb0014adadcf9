package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Adds a new group, then removes the group's ID from every factor currently listed in it. Undo
 * gives those factors the ID back.
 */
public class CreateGroupAtomic extends AtomicAction {

	private Group group;
	/**
	 * Filled by action and redo with the factors found in the group. Undo reads it to add the
	 * group ID back.
	 */
	private Vector<Factor> factorVector = null;

	public CreateGroupAtomic() {
		group = new Group();
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		// remove group in graph only if group exists
		if (ybGraph.getGroupByID(group.getGroupID()) != null) {
			ybGraph.removeGroup(group);
		}

		// add factors to group
		int size = factorVector.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVector.get(i);
			factor.addGroup(group.getGroupID());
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

		// Collected after the group is in the graph. Redo collects the list again instead of
		// reusing the old one.
		factorVector = ybGraph.getFactorsByGroup(group);

		// remove factors from group
		int size = factorVector.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVector.get(i);
			factor.removeGroup(group.getGroupID());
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

		factorVector = ybGraph.getFactorsByGroup(group);

		// remove factors from group
		int size = factorVector.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVector.get(i);
			factor.removeGroup(group.getGroupID());
		}

	}

	public Group getGroup() {
		return this.group;
	}
}
