package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.GroupID;

/**
 * Undoably adds a group ID to a factor. Undo and redo check membership first, so repeated calls do
 * not change the result.
 */
public class AddGroupToNode extends AtomicAction {
	private Factor factor = null;
	private GroupID Group = null;
	
	public AddGroupToNode(Factor factor, GroupID Group) {
		// With a null factor or group, neither field is assigned.
		if (factor == null || Group == null) {
			return;
		}
		this.factor = factor;
		this.Group = Group;
	}

	@Override
	protected void undoImplementation() {
		if (factor.containsGroup(Group)) {
			factor.removeGroup(Group);
		}
	}

	@Override
	protected void redoImplementation() {
		if (!factor.containsGroup(Group)) {
			factor.addGroup(Group);
		}
	}

	@Override
	protected void actionImplementation() {
		if (!factor.containsGroup(Group)) {
			factor.addGroup(Group);
		}
	}

}
