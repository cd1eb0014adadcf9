/*
 * Imports the given project as a workspace through one ImportWorkspace atomic action. Listeners
 * receive a pre-selection-change notice before the import and a workspace-change notice after it.
 * The action reports itself as neither undoable nor redoable.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.ImportWorkspace;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.YBT2Project;

/**
 * Imports a workspace as triggered by the user.
 * 
 */
public class ImportWorkspaceAction extends AggregateAction {	
	/**
	 * Project supplied at construction and passed unchanged to the import action whenever the
	 * atomic actions are built.
	 */
	private YBT2Project project;

	/**
	 * Imports a workspace as triggered by the user.
	 */
	public ImportWorkspaceAction(YBT2Project project) {
		this.project = project;
	}

	@Override
	protected void notifyPreChangeManagers() {
		UIStateManager.getInstance().notifyPreSelectionChange();
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyWorkspaceChange();
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new ImportWorkspace(project);
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Import";
	}
	
	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

}
