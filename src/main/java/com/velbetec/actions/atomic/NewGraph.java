/*
 * Creates a new project, saves its project file and selects the last row of the known projects
 * table.
 */
package com.velbetec.actions.atomic;

import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.workspace.WorkspaceManager;

import java.io.IOException;

import javax.swing.JOptionPane;

public class NewGraph extends AtomicAction {

	@Override
	protected void actionImplementation() {
		try {
			WorkspaceManager.createNewProject(null);
			WorkspaceManager.saveProjectFile();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed save shows a dialog, and the row selection below still runs.
			JOptionPane.showMessageDialog(null, "The project file could not be saved: " + e.getMessage(),
					"Save failed", JOptionPane.ERROR_MESSAGE);
		}
		int size = WorkspaceManager.getProjectCount();
		KnownProjectsTable.getInstance().clearSelection();
		// The index is size-1. With three projects, row 2, the last row, is selected.
		KnownProjectsTable.getInstance().addRowSelectionInterval(size-1, size-1);
	}

	@Override
	protected void redoImplementation() {
	}

	@Override
	protected void undoImplementation() {
	}

}
