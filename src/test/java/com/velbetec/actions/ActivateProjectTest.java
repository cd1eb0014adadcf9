/*
 * Switches the active project through the main window's buttons and checks that the object table,
 * the report generator table and the object view's undo button follow the new project. The first
 * project gets an object and a cover part before a new project is created, selected in the
 * known-projects table and loaded. setUpClass points user.home at a fresh temporary directory,
 * then runs WorkspaceManager.init and builds the frame, so every button and view exists before the
 * test clicks. The table helper finds the table inside a view's component tree.
 */
package com.velbetec.actions;

import com.velbetec.application.MainFrame;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.manipulators.CreateCoverPartButton;
import com.velbetec.ui.manipulators.CreateObjectButton;
import com.velbetec.ui.manipulators.LoadProjectButton;
import com.velbetec.ui.manipulators.NewProjectButton;
import com.velbetec.ui.manipulators.UndoButton;
import com.velbetec.ui.views.ObjectListView;
import com.velbetec.ui.views.ReportGeneratorView;
import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;

import javax.swing.JTable;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class ActivateProjectTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		// The property is set before WorkspaceManager.init so it is already in force when init
		// runs.
		System.setProperty("user.home", Files.createTempDirectory("activate-home").toString());
		WorkspaceManager.init();
		MainFrame.getInstance();
	}

	@Test
	public void activatingAProjectRefreshesObjectsReportsAndUndo() {
		CreateObjectButton.getInstance().doClick();
		YBDocument document = WorkspaceManager.getActiveWorkspace().getYbGraph().getYBDocument();
		// The first document part is selected and the report generator notified before the cover
		// part is created, so the old project has report content when the switch happens.
		document.getPartAt(0).setSelected(true);
		UIStateManager.getInstance().notifyReportGeneratorChanged();
		CreateCoverPartButton.getInstance().doClick();
		String previous = WorkspaceManager.getActiveProject().getProjectPath();

		NewProjectButton.getInstance().doClick();
		// The new project is expected at the end of the known-projects list, so row count - 1
		// selects it for the Load button.
		KnownProjectsTable.getInstance().changeSelection(WorkspaceManager.getProjectCount() - 1, 0, false, false);
		LoadProjectButton.getInstance().doClick();

		Assert.assertNotEquals(previous, WorkspaceManager.getActiveProject().getProjectPath());
		// After the switch the new project shows no objects, the report table row count matches
		// the new document's part count, and undo in the object view has nothing to undo.
		Assert.assertEquals(0, table(ObjectListView.getInstance().getComponent()).getRowCount());
		Assert.assertEquals(WorkspaceManager.getActiveWorkspace().getYbGraph().getYBDocument().getPartCount(),
				table(ReportGeneratorView.getInstance().getComponent()).getRowCount());
		Assert.assertFalse(UndoButton.getObjectViewInstance().isEnabled());
	}

	/**
	 * Depth-first search: returns the argument if it is a JTable, otherwise the first JTable among
	 * its descendants in child order, or null if there is none. Any argument that is not a JTable
	 * must be a Container because of the cast.
	 */
	private static JTable table(Component component) {
		if (component instanceof JTable) {
			return (JTable) component;
		}
		for (Component child : ((Container) component).getComponents()) {
			JTable table = (child instanceof Container) ? table(child) : null;
			if (table != null) {
				return table;
			}
		}
		return null;
	}
}
