/*
 * Removes the project in the first selected row of the known-projects table from the workspace
 * manager, then saves the project file. The undo and redo bodies are empty.
 */
package com.velbetec.actions.atomic;

import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.workspace.WorkspaceManager;

import java.io.IOException;

public class DeleteProjectAtomic extends AtomicAction {

	public DeleteProjectAtomic() {
	}

	@Override
	protected void actionImplementation() {
		int[] selRows = KnownProjectsTable.getInstance().getSelectedRows();
		// With no rows selected, nothing is removed or saved; with several selected, only the
		// first index is used.
		if (selRows.length == 0) { return; }
		int selectedProj = selRows[0];
		WorkspaceManager.removeProject(selectedProj);
		try {
			WorkspaceManager.saveProjectFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void redoImplementation() {
		
	}

	@Override
	protected void undoImplementation() {
		
	}

}
