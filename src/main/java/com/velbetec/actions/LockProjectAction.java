/*
 * Locks the given project by running a single LockWorkspaceActionAtomic, then sends a
 * project-change notice. No pre-change notice is sent, and the action is marked as neither
 * undoable nor redoable.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.LockWorkspaceActionAtomic;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.YBT2Project;

/**
 * Locks a project.
 * 
 *
 */
public class LockProjectAction extends AggregateAction {
	/**
	 * Project received at construction and handed to the lock action each time getAtomicActions is
	 * called.
	 */
	private YBT2Project project;
	
	/**
	 * Locks a project.
	 */
	public LockProjectAction(YBT2Project project) {
		this.project = project;
	}
	
	@Override
	protected void notifyPreChangeManagers() {
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyProjectChange();
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new LockWorkspaceActionAtomic(project);
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Lock";
	}

	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

}
