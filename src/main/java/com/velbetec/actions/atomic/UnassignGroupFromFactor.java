/*
 * Removes a group from a factor as one reversible step. The action and redo steps both remove it,
 * and undo adds it back. The factor is always given the group's getGroupID value, never the Group
 * object itself.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;

import org.apache.log4j.Logger;

/**
 * An action to unassign a group from a factor */
 public class UnassignGroupFromFactor extends AtomicAction {
	
		private Group group;
		private Factor factor;
		
		private static Logger logger = Logger.getLogger(UnassignGroupFromFactor.class);

		public UnassignGroupFromFactor(Group group, Factor factor) {
			this.group = group;
			this.factor = factor;
		}

		@Override
		protected void undoImplementation() {
			// If the factor or the group is null, the step logs a warning and changes nothing. The
			// same guard repeats in all three steps.
			if(factor!=null && group!=null)
				factor.addGroup(group.getGroupID());
			else
				logger.warn("Unassignment did nothing due to Null Reference");
		}

		@Override
		protected void redoImplementation() {
			if(factor!=null && group!=null)
				factor.removeGroup(group.getGroupID());
			else
				logger.warn("Unassignment did nothing due to Null Reference");
		
		}

		@Override
		protected void actionImplementation() {
			if(factor!=null && group!=null)
				factor.removeGroup(group.getGroupID());
			else
				logger.warn("Unassignment did nothing due to Null Reference");

		}

	}
