/*
 * Adds a group's ID to a factor, and undo removes it. The Group object is held and its ID is read
 * on each call, with no membership check, unlike AddGroupToNode.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;

public class AssignGroupToFactorAtomic extends AtomicAction {
	private Group group;
	private Factor factor;

	public AssignGroupToFactorAtomic(Group group, Factor factor) {
		this.group = group;
		this.factor = factor;
	}

	@Override
	protected void undoImplementation() {
		factor.removeGroup(group.getGroupID());
	}

	@Override
	protected void redoImplementation() {
		factor.addGroup(group.getGroupID());
	}

	@Override
	protected void actionImplementation() {
		factor.addGroup(group.getGroupID());
	}

}
