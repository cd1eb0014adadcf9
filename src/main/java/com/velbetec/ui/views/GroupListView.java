/*
 * Shows the active graph's groups in a scrolling table backed by a GroupListTableModel that this
 * view owns. It keeps the table's rows and selection in step with UIStateManager group events. A
 * selection event marks or unmarks each row from its group's isSelected flag. A list change
 * refreshes the model, builds a new table on the same model and shows that table in the scroll
 * pane.
 */
package com.velbetec.ui.views;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IGroupListChangeListener;
import com.velbetec.ui.IGroupSelectionStateListener;
import com.velbetec.ui.IView;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.groupview.GroupListTable;
import com.velbetec.ui.views.groupview.GroupListTableModel;
import com.velbetec.workspace.WorkspaceManager;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class GroupListView implements IView, IGroupSelectionStateListener,
		IGroupListChangeListener {
	private GroupListTable table;
	private JScrollPane scrollPane;
	private Box mainBox;
	private static GroupListView singletonInstance = null;
	/**
	 * The model is kept in its own field so it survives when notifyGroupListChanged replaces the
	 * table.
	 */
	private GroupListTableModel tableModel;

	public static GroupListView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new GroupListView();
		}
		return singletonInstance;
	}

	private GroupListView() {
		table = new GroupListTable();
		scrollPane = new JScrollPane(table);
		mainBox = Box.createVerticalBox();
		mainBox.add(scrollPane);
		tableModel = new GroupListTableModel();
		table.setModel(tableModel);
		UIStateManager.getInstance().addGroupSelectionStateListener(this);
		UIStateManager.getInstance().addGroupListChangeListener(this);
	}

	@Override
	public void setReadOnly() {

	}

	@Override
	public void setReadWrite() {

	}

	@Override
	public boolean isReadWrite() {
		return false;
	}

	@Override
	public void updateView() {

	}

	@Override
	public JComponent getComponent() {
		return mainBox;
	}

	@Override
	public String getName() {
		return "Groups";
	}

	@Override
	public void notifyBeforeGroupSelectionStateChange() {

	}

	@Override
	public void notifyGroupSelectionStateChange(
			UIStateManager.GroupSelectionState groupSelectionState) {
		// Row i is paired with getGroupAt(i), so the table rows have to follow the graph's group
		// order. For example, with three groups of which only group 1 is selected, row 1 is added
		// and rows 0 and 2 are removed.
		table.clearSelection();
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		int size = ybGraph.getGroupCount();
		Group group;
		for (int i = 0; i < size; i++) {
			group = ybGraph.getGroupAt(i);
			if (group.isSelected()) {
				table.addRowSelectionInterval(i, i);
			} else {
				table.removeRowSelectionInterval(i, i);
			}
		}
	}

	@Override
	public void notifyGroupListChanged() {
		tableModel.refreshModel();
		// The new table is given the refreshed model, and setViewportView puts it into the scroll
		// pane in place of the old one. The table field then points at the table on screen, which
		// later selection events work on.
		table = new GroupListTable();
		table.setModel(tableModel);
		scrollPane.setViewportView(table);
	}
}
