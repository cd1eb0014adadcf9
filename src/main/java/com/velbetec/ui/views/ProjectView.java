/*
 * Wraps the shared known-projects table in a scroll pane inside a horizontal row, placed below a
 * 5-pixel strut in the vertical box that getComponent exposes. updateView reloads the table and
 * repaints the box.
 */
package com.velbetec.ui.views;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.projectview.KnownProjectsTable;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Shows the table of known projects.
 */
public class ProjectView implements IView {

	private Box mainBox = Box.createVerticalBox();
	private static ProjectView singletonInstance = null;
	public static ProjectView getInstance() {
		if (singletonInstance == null)
			singletonInstance = new ProjectView();
		return singletonInstance;
	}

	private ProjectView() {
		Box projectOverviewBox = Box.createHorizontalBox();
		KnownProjectsTable table = KnownProjectsTable.getInstance();
		// The scroll pane provides scrolling and also displays the table's column header.
		JScrollPane scrollPane = new JScrollPane(table);
		projectOverviewBox.add(scrollPane);

		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(projectOverviewBox);	

	}

	public void setReadOnly() {
	}

	public void setReadWrite() {
	}

	public boolean isReadWrite() {
		return false;
	}

	public void updateView() {
		// Refreshes the same table instance that ProjectDetails refreshes, since both obtain it
		// through getInstance.
		KnownProjectsTable.getInstance().refresh();
		mainBox.repaint();
	}

	public JComponent getComponent() {
		return mainBox;
	}

	public String getName() {
		return "Projects";
	}

}
