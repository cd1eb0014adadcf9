/*
 * Shows the ID string of the single selected factor, with one lazily created label for the factor
 * list view and one for the graph view. Each label registers as a selection listener at
 * construction and runs its policy on every selection change. The policy reads the active
 * workspace's selection, sets the text when exactly one entry is selected, and otherwise blanks
 * and disables the label. It holds no editing state, so it does nothing before a selection change.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JLabel;

public class FactorIDLabel extends JLabel implements ISelectionStateListener {
	private static final long serialVersionUID = 6431791429486753002L;

	/**
	 * Counts selected facts and nodes together; with exactly one entry its ID string is shown.
	 */
	private class FactorListStateChangePolicy implements StateChangePolicy {

		@Override
		public void changeState(FactorIDLabel factorIDLabel) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection uiSelection = workspace.getUiSelection();
			Vector<FactorID> fidVector = uiSelection.getSelectedFactsAndNodes();

			if (fidVector.size() == 1) {
				FactorID factorID = fidVector.get(0);
				factorIDLabel.setText(factorID.getIdString());
				factorIDLabel.setEnabled(true);
			} else {
				factorIDLabel.setEnabled(false);
				factorIDLabel.setText("");
			}

		}
	}

	/**
	 * Counts only selected nodes, so the graph-view label stays blank while only facts are
	 * selected.
	 */
	private class GraphViewStateChangePolicy implements StateChangePolicy {

		@Override
		public void changeState(FactorIDLabel factorIDLabel) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection uiSelection = workspace.getUiSelection();
			Vector<FactorID> fidVector = uiSelection.getSelectedNodes();

			if (fidVector.size() == 1) {
				FactorID factorID = fidVector.get(0);
				factorIDLabel.setText(factorID.getIdString());
				factorIDLabel.setEnabled(true);
			} else {
				factorIDLabel.setEnabled(false);
				factorIDLabel.setText("");
			}

		}

	}

	private enum FactorIDLabelMode {
		GRAPH_VIEW, FACTOR_LIST_VIEW
	}

	/**
	 * Factor list view instance, created on first request.
	 */
	private static FactorIDLabel singletonInstance = null;

	public static FactorIDLabel getFactorListViewInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorIDLabel(
					FactorIDLabelMode.FACTOR_LIST_VIEW);
		}
		return singletonInstance;
	}

	private static FactorIDLabel graphViewInstance = null;

	private StateChangePolicy stateChangePolicy;

	public static FactorIDLabel getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new FactorIDLabel(FactorIDLabelMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	/**
	 * The mode only picks the policy and is not stored.
	 */
	private FactorIDLabel(FactorIDLabelMode mode) {
		if (mode == FactorIDLabelMode.FACTOR_LIST_VIEW) {
			this.setStateChangePolicy(new FactorListStateChangePolicy());
		} else {
			this.setStateChangePolicy(new GraphViewStateChangePolicy());
		}
		UIStateManager.getInstance().addSelectionStateListener(this);
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState newSelectionState) {

		this.stateChangePolicy.changeState(this);
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		// nothing here
	}

	private void setStateChangePolicy(StateChangePolicy stateChangePolicy) {
		this.stateChangePolicy = stateChangePolicy;
	}

	/**
	 * Strategy with one call that takes the label to update; set once in the constructor.
	 */
	private interface StateChangePolicy {
		void changeState(FactorIDLabel factorIDLabel);
	}

}
