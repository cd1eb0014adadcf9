package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.LoadWorkspace;
import com.velbetec.actions.atomic.LockWorkspaceActionAtomic;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.YBT2Project;

import java.util.Date;

/**
 * Loads a workspace as triggered by the user.
 * 
 */
public class LoadWorkspaceAction extends AggregateAction {	
	private YBT2Project project;

	/**
	 * Loads a workspace as triggered by the user.
	 */
	public LoadWorkspaceAction(YBT2Project project) {
		this.project = project;
		// update the lastOpened time
		this.project.setLastOpened(new Date());
	}

	@Override
	protected void notifyPreChangeManagers() {
		UIStateManager.getInstance().notifyPreSelectionChange();	
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		// Loading replaces the workspace, so every view's listeners are notified.
		UIStateManager.getInstance().notifyWorkspaceChange();
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		// The lock action is queued ahead of the load.
		AtomicAction[] actions = new AtomicAction[2];
		actions[0] = new LockWorkspaceActionAtomic(project);
		actions[1] = new LoadWorkspace(project);
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Load";
	}

	@Override
	public boolean isUndoRedoableAction() {
		// A load cannot be undone or redone.
		return false;
	}
}
