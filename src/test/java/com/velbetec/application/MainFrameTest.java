/*
 * Builds the main window and checks that each tab exists under its resource title and contains the
 * buttons of each of its groups. setUpClass only moves user.home to a temporary directory; the
 * test sets the application and resource directories itself, then initialises the workspace and
 * builds the frame. The panes table drives one loop over all tabs.
 */
package com.velbetec.application;

import com.velbetec.ui.manipulators.CreateCoverPartButton;
import com.velbetec.ui.manipulators.CreateFactorizedItemButton;
import com.velbetec.ui.manipulators.CreateGroupButton;
import com.velbetec.ui.manipulators.CreateNewActorButton;
import com.velbetec.ui.manipulators.CreateNewFactorButton;
import com.velbetec.ui.manipulators.CreateNewNodeButton;
import com.velbetec.ui.manipulators.CreateObjectButton;
import com.velbetec.ui.manipulators.DeleteReportDocumentPartButton;
import com.velbetec.ui.manipulators.DestroySelectedActorsButton;
import com.velbetec.ui.manipulators.DestroySelectedElementsButton;
import com.velbetec.ui.manipulators.DestroySelectedGroupsButton;
import com.velbetec.ui.manipulators.DestroySelectedObjectsButton;
import com.velbetec.ui.manipulators.FactorizeButton;
import com.velbetec.ui.manipulators.GraphBitmapButton;
import com.velbetec.ui.manipulators.ImportProjectButton;
import com.velbetec.ui.manipulators.InsertFactorIntoGraphButton;
import com.velbetec.ui.manipulators.LockProjectButton;
import com.velbetec.ui.manipulators.MarkNodeAsSubgraphHeadButton;
import com.velbetec.ui.manipulators.MoveUpReportPartButton;
import com.velbetec.ui.manipulators.NewProjectButton;
import com.velbetec.ui.manipulators.PreviewReportButton;
import com.velbetec.ui.manipulators.RedoButton;
import com.velbetec.ui.manipulators.RemoveNodeFromGraphButton;
import com.velbetec.ui.manipulators.UndoButton;
import com.velbetec.ui.manipulators.ZoomToFitButton;
import com.velbetec.utils.resources.Resources;
import com.velbetec.utils.resources.Settings;
import com.velbetec.workspace.WorkspaceManager;

import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainFrameTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("main-frame-home").toString());
	}

	/**
	 * The window Main shows holds every pane, and each pane the buttons of each of its groups.
	 */
	@Test
	public void everyPaneHoldsItsButtons() throws Exception {
		// The application and resource directories are set before init, so they are in place when
		// init and the frame construction run.
		WorkspaceManager.setApplicationDir(System.getProperty("user.dir"));
		WorkspaceManager.setResourceRelDir(Settings.DIRECTORY_RESOURCES);
		WorkspaceManager.init();
		MainFrame frame = MainFrame.getInstance();
		// pack lays out the whole component tree before the containment checks.
		frame.pack();

		// Each row starts with a tab title and lists the buttons that must sit under that tab. For
		// the project row, the New, Lock and Import buttons must all be inside the tab titled
		// PROJECT_PaneName. The last three rows hold only a title, so for them only the tab's
		// existence is checked. Views with several undo or redo buttons are checked through the
		// instance that belongs to that view.
		Object[][] panes = {
			{Resources.PROJECT_PaneName, NewProjectButton.getInstance(), LockProjectButton.getInstance(), ImportProjectButton.getInstance()},
			{Resources.REPORTER_PaneName, FactorizeButton.getInstance(), CreateFactorizedItemButton.getInstance(), UndoButton.getReporterViewInstance()},
			{Resources.FACTLIST_PaneName, CreateNewFactorButton.getInstance(), DestroySelectedElementsButton.getFactListInstance(),
				RedoButton.getFactListViewViewInstance()},
			{Resources.GRAPH_PaneName, CreateNewNodeButton.getInstance(), InsertFactorIntoGraphButton.getInstance(),
				RemoveNodeFromGraphButton.getGraphViewInstance(), MarkNodeAsSubgraphHeadButton.getInstance(), ZoomToFitButton.getInstance(),
				UndoButton.getGraphViewInstance()},
			{Resources.ACTORLIST_PaneName, CreateNewActorButton.getInstance(), DestroySelectedActorsButton.getInstance(), UndoButton.getActorsViewInstance()},
			{Resources.GROUPLIST_PaneName, CreateGroupButton.getInstance(), DestroySelectedGroupsButton.getInstance(), RedoButton.getGroupViewInstance()},
			{Resources.OBJECTLIST_PaneName, CreateObjectButton.getInstance(), DestroySelectedObjectsButton.getInstance(), UndoButton.getObjectViewInstance()},
			{Resources.TIMELINE_PaneName, UndoButton.getTimeLineViewInstance(), RedoButton.getTimeLineViewInstance()},
			{Resources.REPORT_Panel_Name, PreviewReportButton.getInstance(), GraphBitmapButton.getInstance(), CreateCoverPartButton.getInstance(),
				MoveUpReportPartButton.getInstance(), DeleteReportDocumentPartButton.getInstance(), UndoButton.getReportingViewInstance()},
			{Resources.DOTSOURCE_PaneName},
			{Resources.CMLSOURCE_PaneName},
			{Resources.HELP_PaneName},
		};
		// The tabbed pane must be the first child of the content pane; anything else fails the
		// cast.
		JTabbedPane tabs = (JTabbedPane) frame.getContentPane().getComponent(0);
		for (Object[] pane : panes) {
			int index = tabs.indexOfTab((String) pane[0]);
			// indexOfTab returns -1 for an unknown title; the assertion message is the missing
			// title.
			Assert.assertTrue((String) pane[0], index >= 0);
			for (int i = 1; i < pane.length; i++) {
				JButton button = (JButton) pane[i];
				// isDescendingFrom also holds if the button is the tab component itself; the
				// message names the pane and the button's text.
				Assert.assertTrue(pane[0] + ": " + button.getText(), SwingUtilities.isDescendingFrom(button, tabs.getComponentAt(index)));
			}
		}
	}
}
