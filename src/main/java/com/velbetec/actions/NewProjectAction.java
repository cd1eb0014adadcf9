/*
 * Starts a new project by running one NewGraph atomic action and then sending a
 * project-selection-changed notice. The action is marked as neither undoable nor redoable, and it
 * sends no pre-change notice.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.NewGraph;
import com.velbetec.ui.UIStateManager;

/**
 * Creates a new project
 * 
 *
 */
public class NewProjectAction extends AggregateAction {

	/**
	 * Creates a new project
	 */
	public NewProjectAction() {
		super();
	}
	
	@Override
	protected void notifyPreChangeManagers() {
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyProjectSelectionChanged();
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new NewGraph();
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "New Project";
	}

	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

}
