/*
 * Scroll pane wrapping a GroupAssignmentTable, with one lazily created instance for the factor
 * list view and one for the graph view. The mode is handed to the table at construction, and the
 * pane rebuilds the table model whenever the group list changes or after the selection has
 * changed.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.ui.IGroupListChangeListener;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;

import javax.swing.JScrollPane;

public class FactorGroupAssignment extends JScrollPane implements
		IGroupListChangeListener, ISelectionStateListener {

	private static final long serialVersionUID = -2166570769619385583L;

	public enum FactorGroupAssignmentMode {
		GRAPH_VIEW, FACTORLIST_VIEW
	}

	private static FactorGroupAssignment singletonInstance = null;

	public static FactorGroupAssignment getFactorListViewInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorGroupAssignment(
					FactorGroupAssignmentMode.FACTORLIST_VIEW);
		}
		return singletonInstance;
	}

	public static FactorGroupAssignment getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new FactorGroupAssignment(
					FactorGroupAssignmentMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	private static FactorGroupAssignment graphViewInstance = null;

	/**
	 * Created once per instance with that instance's mode; both notifications refresh its model.
	 */
	private GroupAssignmentTable table;

	private FactorGroupAssignment(FactorGroupAssignmentMode mode) {
		UIStateManager.getInstance().addGroupListChangeListener(this);
		UIStateManager.getInstance().addSelectionStateListener(this);
		table = new GroupAssignmentTable(mode);
		this.setViewportView(table);

	}

	@Override
	public void notifyGroupListChanged() {
		table.refreshTableModel();
	}

	/**
	 * No edit is held here, so nothing needs saving before a selection change; the table is
	 * refreshed only afterwards.
	 */
	@Override
	public void notifyBeforeSelctionStateChange() {
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState newSelectionState) {
		table.refreshTableModel();
	}
}
