package com.velbetec.ui.views.factorview;

import com.velbetec.ui.IActorListChangeListener;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.ITimelineChangeListener;
import com.velbetec.ui.UIStateManager;

import javax.swing.JScrollPane;

/**
 * This Class is a GUI view for the assignment of existing actors to factors.
 * 
 * The view wraps an ActorAssignmentTable in a JScrollPane and refreshes it
 * whenever the actor list, the selection or the timeline changes.
 * 
 * One instance exists for the GraphView and one for the FactListView.
 */
public class FactorActorAssignment extends JScrollPane implements
		IActorListChangeListener, ISelectionStateListener,
		ITimelineChangeListener {
	private static final long serialVersionUID = -2166570769619385583L;

	/**
	 * Used for the construction of the singleton classes used for this purpose.
	 */
	public static enum FactorActorAssignmentMode {
		GRAPH_VIEW, FACTOR_LIST_VIEW
	}

	/**
	 * Holds the FACTOR_LIST_VIEW instance. The GRAPH_VIEW instance is kept in graphViewInstance.
	 */
	private static FactorActorAssignment singletonInstance = null;

	public static FactorActorAssignment getFactorListViewInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorActorAssignment(
					FactorActorAssignmentMode.FACTOR_LIST_VIEW);
		}

		return singletonInstance;
	}

	private static FactorActorAssignment graphViewInstance = null;
	private ActorAssignmentTable table = null;

	public static FactorActorAssignment getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new FactorActorAssignment(
					FactorActorAssignmentMode.GRAPH_VIEW);
		}

		return graphViewInstance;
	}

	/**
	 * Registers for actor list, selection and timeline events. Each of them can change which
	 * factor is shown or which actors it has.
	 */
	private FactorActorAssignment(FactorActorAssignmentMode mode) {
		UIStateManager.getInstance().addActorListChangeListener(this);
		UIStateManager.getInstance().addSelectionStateListener(this);
		UIStateManager.getInstance().addTimelineChangeListener(this);
		table = new ActorAssignmentTable(mode);
		setViewportView(table);
	}

	@Override
	public void notifyActorListChanged() {
		table.refreshTableModel();
	}

	/**
	 * Nothing to do before the change: the table is refreshed afterwards from the new selection.
	 */
	@Override
	public void notifyBeforeSelctionStateChange() {
		// Do nothing here.

	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState selectionState) {
		table.refreshTableModel();

	}

	@Override
	public void notifyTimelineChange() {
		table.refreshTableModel();
	}
}
