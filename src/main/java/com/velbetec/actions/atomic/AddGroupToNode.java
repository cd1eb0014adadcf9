/*
 * Adds a group ID to a factor as an undoable step. Each direction checks membership first, so it
 * adds or removes only when needed and repeated calls change nothing.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.GroupID;

public class AddGroupToNode extends AtomicAction {
	private Factor factor = null;
	/**
	 * Only the ID is kept; no Group object is looked up.
	 */
	private GroupID groupID = null;
	
	public AddGroupToNode(Factor factor, GroupID groupID) {
		if (factor == null || groupID == null) {
			return;
		}
		this.factor = factor;
		this.groupID = groupID;
	}

	@Override
	protected void undoImplementation() {
		if (factor.containsGroup(groupID)) {
			factor.removeGroup(groupID);
		}
	}

	@Override
	protected void redoImplementation() {
		if (!factor.containsGroup(groupID)) {
			factor.addGroup(groupID);
		}
	}

	@Override
	protected void actionImplementation() {
		if (!factor.containsGroup(groupID)) {
			factor.addGroup(groupID);
		}
	}

}
