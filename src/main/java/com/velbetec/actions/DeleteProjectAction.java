/*
 * Deletes the current project through a single DeleteProjectAtomic step. The action opts out of
 * undo/redo. After the deletion it clears the row selection in the known projects table and then
 * notifies that the project selection changed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.DeleteProjectAtomic;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.projectview.KnownProjectsTable;

/**
 * To delete the project; this action is not undoable
 */
public class DeleteProjectAction extends AggregateAction{

	/**
	 * Constructor
	 */
	public DeleteProjectAction() {		
	}


	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		// The atomic step is created without arguments, so it works out for itself which project
		// to delete.
		DeleteProjectAtomic deleteProjectAtomic = new DeleteProjectAtomic();
		actions[0] = deleteProjectAtomic;
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Delete Project";
	}

	@Override
	public boolean isUndoRedoableAction() {
		// Returning false keeps the deletion out of the undo/redo handling, matching the class
		// comment.
		return false;
	}



	@Override
	protected void notifyPreChangeManagers() {
	//no pre change
	}


	@Override
	protected void notifyPostChangeManagers() {
		//refresh know project table
		KnownProjectsTable.getInstance().clearSelection();
		// This notice is sent after the table selection is cleared, so it reflects the emptied
		// selection.
		UIStateManager.getInstance().notifyProjectSelectionChanged();
		
	}
}
