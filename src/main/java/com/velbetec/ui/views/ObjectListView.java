/*
 * Shows the active graph's objects in a scrolling table backed by an ObjectListTableModel that
 * this view owns. It follows UIStateManager object events. A selection event sets each row's mark
 * from the matching object's isSelected flag. A list change refreshes the model and swaps a newly
 * built table, on the same model, into the scroll pane.
 */
package com.velbetec.ui.views;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.IObjectListChangeListener;
import com.velbetec.ui.IObjectSelectionStateListener;
import com.velbetec.ui.IView;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.objectview.ObjectListTable;
import com.velbetec.ui.views.objectview.ObjectListTableModel;
import com.velbetec.workspace.WorkspaceManager;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class ObjectListView implements IView, IObjectSelectionStateListener,
		IObjectListChangeListener {
	private ObjectListTable table;
	private JScrollPane scrollPane;
	private Box mainBox;
	private static ObjectListView singletonInstance = null;
	/**
	 * The model is held separately so it can be reused when notifyObjectListChanged replaces the
	 * table.
	 */
	private ObjectListTableModel tableModel;

	public static ObjectListView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ObjectListView();
		}
		return singletonInstance;
	}

	private ObjectListView() {
		table = new ObjectListTable();
		scrollPane = new JScrollPane(table);
		mainBox = Box.createVerticalBox();
		mainBox.add(scrollPane);
		tableModel = new ObjectListTableModel();
		table.setModel(tableModel);
		UIStateManager.getInstance().addObjectSelectionStateListener(this);
		UIStateManager.getInstance().addObjectListChangeListener(this);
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
		return "Objects";
	}

	@Override
	public void notifyBeforeObjectSelectionStateChange() {

	}

	@Override
	public void notifyObjectSelectionStateChange(
			UIStateManager.ObjectSelectionState objectSelectionState) {
		// Row i is paired with getObjectAt(i), so the table's row order has to match the graph's
		// object order. For example, with objects 0 and 2 selected out of three, rows 0 and 2 are
		// added and row 1 is removed.
		table.clearSelection();
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		int size = ybGraph.getObjectCount();
		YBObject object;
		for (int i = 0; i < size; i++) {
			object = ybGraph.getObjectAt(i);
			if (object.isSelected()) {
				table.addRowSelectionInterval(i, i);
			} else {
				table.removeRowSelectionInterval(i, i);
			}
		}
	}

	@Override
	public void notifyObjectListChanged() {
		tableModel.refreshModel();
		// The refreshed model is attached to the new table, and setViewportView makes it the
		// visible table. The field now refers to that table, so later selection events act on what
		// is on screen.
		table = new ObjectListTable();
		table.setModel(tableModel);
		scrollPane.setViewportView(table);
	}
}
