/*
 * Scroll pane around an ObjectAssignmentTable, with one lazily created instance for the factor
 * list view and one for the graph view; the mode is passed on to the table. It listens to the UI
 * state manager and reloads the table's model whenever the object list or the selection changes.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.ui.IObjectListChangeListener;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;

import javax.swing.JScrollPane;

public class FactorObjectAssignment 
	extends JScrollPane 
	implements IObjectListChangeListener, ISelectionStateListener {

	private static final long serialVersionUID = -2166570769619385583L;

	public enum FactorObjectAssignmentMode {
		GRAPH_VIEW, 
		FACTORLIST_VIEW
	}

	/**
	 * Holds the factor list view instance.
	 */
	private static FactorObjectAssignment singletonInstance = null;

	public static FactorObjectAssignment getFactorListViewInstance() {
		if (singletonInstance == null) {
			singletonInstance = 
				new FactorObjectAssignment(FactorObjectAssignmentMode.FACTORLIST_VIEW);
		}
		return singletonInstance;
	}

	private static FactorObjectAssignment graphViewInstance = null;

	public static FactorObjectAssignment getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = 
				new FactorObjectAssignment(FactorObjectAssignmentMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	private ObjectAssignmentTable table;

	/**
	 * Registers with the UI state manager before building the table; both notifications only
	 * refresh the table's model.
	 */
	private FactorObjectAssignment(FactorObjectAssignmentMode mode) {
		UIStateManager.getInstance().addObjectListChangeListener(this);
		UIStateManager.getInstance().addSelectionStateListener(this);
		table = new ObjectAssignmentTable(mode);
		setViewportView(table);
	}

	public void notifyObjectListChanged() {
		table.refreshTableModel();
	}

	public void notifyBeforeSelctionStateChange() {
		// no action
	}

	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		table.refreshTableModel();
	}

}
