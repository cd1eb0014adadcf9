/*
 * Checks that editing a DB annotation's value in the FactDBAnnotationView table changes the
 * annotation, keeps the row selected, and is undone by the factor list's undo button. setUpClass
 * builds the MainFrame before the view's table is used. The test creates a factor, adds an
 * annotation to it through the button, and edits row 0, column 1.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.application.MainFrame;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.manipulators.AddDBAnnotationButton;
import com.velbetec.ui.manipulators.CreateNewFactorButton;
import com.velbetec.ui.manipulators.UndoButton;
import com.velbetec.ui.views.FactDBAnnotationView;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.nio.file.Files;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBAnnotationEditTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("db-annotation-home").toString());
		WorkspaceManager.init();
		MainFrame.getInstance();
	}

	@Test
	public void anEditOfTheSelectedAnnotationIsUndone() {
		CreateNewFactorButton.getInstance().doClick();
		AddDBAnnotationButton.getInstance().doClick();
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		// The new factor is the first id in the UI selection; its first annotation is the one just
		// added.
		Factor factor = workspace.getYbGraph().getFactorByID(workspace.getUiSelection().getSelectedFactsAndNodes().get(0));
		DBAnnotation annotation = factor.getDBAnnotationAt(0);
		String value = annotation.getDbAttributeValue();
		// The table is reached by position: child 1 of the view's component is a scroll pane whose
		// viewport holds it.
		JTable table = (JTable) ((JScrollPane) FactDBAnnotationView.getInstance().getComponent().getComponent(1)).getViewport().getView();

		// Selecting a cell in row 0 must also mark the annotation selected in the model.
		table.changeSelection(0, 1, false, false);
		Assert.assertTrue(annotation.getSelected());
		table.setValueAt("Crane", 0, 1);
		Assert.assertEquals("Crane", annotation.getDbAttributeValue());
		// The edit must not drop the table's row selection.
		Assert.assertEquals(0, table.getSelectedRow());

		UndoButton.getFactListViewInstance().doClick();
		// Undo must restore the value read before the edit.
		Assert.assertEquals(value, annotation.getDbAttributeValue());
	}
}
