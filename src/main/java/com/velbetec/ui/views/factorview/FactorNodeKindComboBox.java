/*
 * Shows and sets the node kind of the single selected factor, with one instance for the factor
 * list view and one for the graph view. A selection change runs the mode's policy, which passes
 * the one selected factor, or null, to setFactor. setFactor maps the factor's kind string to a
 * fixed index and raises dontFireEvent so that change is not sent back as an edit. A user choice
 * reaches actionPerformed, which maps the index back to a kind string and performs a SetNodeKind
 * action on the held factor.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetNodeKind;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.NodeKindID;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.utils.resources.Settings;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;

public class FactorNodeKindComboBox extends JComboBox implements
		ActionListener, ISelectionStateListener {

	private static final long serialVersionUID = 3160632338614793740L;

	private enum FactorNodeKindComboBoxMode {
		GRAPH_VIEW, 
		FACTOR_LIST_VIEW
	}

	private interface StateChangePolicy {
		void changeState(FactorNodeKindComboBox te);
	}
	
	/**
	 * Enables the box only when exactly one fact or node is selected; otherwise it disables the
	 * box and clears its factor.
	 */
	private class FactorListViewChangePolicy implements StateChangePolicy {
		public void changeState(FactorNodeKindComboBox te) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();

			UISelection selection = workspace.getUiSelection();

			Vector<FactorID> fidVector = selection.getSelectedFactsAndNodes();

			if (fidVector.size() == 1) { 
				te.setEnabled(true);
				YBGraph ybGraph = workspace.getYbGraph();
				FactorID fid = fidVector.get(0);
				Factor f = ybGraph.getFactorByID(fid);
				te.setFactor(f);
			} else {
				te.setEnabled(false);
				te.setFactor(null);
			}
		}
	}
	
	/**
	 * Like the list policy, but counts only selected nodes, so a lone selected fact disables the
	 * box.
	 */
	private class GraphViewChangePolicy implements StateChangePolicy {
		public void changeState(FactorNodeKindComboBox te) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();

			UISelection selection = workspace.getUiSelection();

			Vector<FactorID> fidVector = selection.getSelectedNodes();

			if (fidVector.size() == 1) {
				te.setEnabled(true);
				YBGraph ybGraph = workspace.getYbGraph();
				FactorID fid = fidVector.get(0);
				Factor f = ybGraph.getFactorByID(fid);
				te.setFactor(f);
			} else {
				te.setEnabled(false);
				te.setFactor(null);
			}
		}
	}
	

	private static FactorNodeKindComboBox factorListViewInstance = null;

	public static FactorNodeKindComboBox getFactorListViewInstance() {
		if (factorListViewInstance == null) {
			factorListViewInstance = new FactorNodeKindComboBox(
					FactorNodeKindComboBoxMode.FACTOR_LIST_VIEW);
		}
		return factorListViewInstance;
	}

	private static FactorNodeKindComboBox graphViewInstance = null;

	public static FactorNodeKindComboBox getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = 
				new FactorNodeKindComboBox(FactorNodeKindComboBoxMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	private Factor factor = null;
	
	private StateChangePolicy stateChangePolicy;

	private FactorNodeKindComboBox(FactorNodeKindComboBoxMode mode) {
		// resolveNodeKindID and setFactor assume that each index of this array stands for the kind
		// they map it to.
		super(Settings.NODE_KIND_STRING_ARRAY);
		if(mode == FactorNodeKindComboBoxMode.FACTOR_LIST_VIEW) {
			setStateChangePolicy(new FactorListViewChangePolicy());
		} else {
			setStateChangePolicy(new GraphViewChangePolicy());
		}
		UIStateManager.getInstance().addSelectionStateListener(this);
		addActionListener(this);
	}

	/**
	 * Raised while setFactor changes the selection. setSelectedIndex fires actionPerformed, which
	 * would otherwise record a SetNodeKind action for a value that was only loaded.
	 */
	private boolean dontFireEvent = false;

	@Override
	public void actionPerformed(ActionEvent e) {
		if (dontFireEvent)
			return;
		// For example, index 4 resolves to "Process" and becomes the NodeKindID passed to
		// SetNodeKind.
		int selectedIndex = getSelectedIndex();
		String nodeKindIDString = resolveNodeKindID(selectedIndex);
		NodeKindID nodeKindID = new NodeKindID(nodeKindIDString);

		Workspace workspace = WorkspaceManager.getActiveWorkspace();

		ActionManager actionManager = workspace.getActionManager();

		AggregateAction action = new SetNodeKind(this.factor, nodeKindID);

		actionManager.performAction(action);
	}

	// Maps a combo box index to its node kind ID string.
	private String resolveNodeKindID(int selectedIndex) {
		String nodeKindIDString;
		// Any index outside 1 to 7, including 0 and the -1 of an empty selection, falls to
		// "Unspecified".
		switch (selectedIndex) {
		case 1:
			nodeKindIDString = "Event";
			break;
		case 2:
			nodeKindIDString = "UnEvent";
			break;
		case 3:
			nodeKindIDString = "State";
			break;
		case 4:
			nodeKindIDString = "Process";
			break;
		case 5:
			nodeKindIDString = "Assumption";
			break;
		case 6:
			nodeKindIDString = "Countermeasure";
			break;
		case 7:
			nodeKindIDString = "Contraindication";
			break;
		default:
			nodeKindIDString = "Unspecified";
		}
		return nodeKindIDString;
	}

	/**
	 * Is the inverse of resolveNodeKindID. For example, "State" selects index 3, and any kind
	 * string not listed selects 0, which resolves back to "Unspecified".
	 */
	private void setFactor(Factor factor) {
		dontFireEvent = true;
		this.factor = factor;
		if (this.factor != null) {
			NodeKindID nkID = this.factor.getNodeKindID();
			String nodeKindIDString = nkID.getIdString();

			if (nodeKindIDString.equals("Assumption")) {
				setSelectedIndex(5);
			} else if (nodeKindIDString
					.equals("Countermeasure")) {
				setSelectedIndex(6);
			} else if (nodeKindIDString
					.equals("Event")) {
				setSelectedIndex(1);
			} else if (nodeKindIDString
					.equals("Process")) {
				setSelectedIndex(4);
			} else if (nodeKindIDString
					.equals("State")) {
				setSelectedIndex(3);
			} else if (nodeKindIDString
					.equals("UnEvent")) {
				setSelectedIndex(2);
			} else if (nodeKindIDString
					.equals("Contraindication")) {
				setSelectedIndex(7);
			} else {
				setSelectedIndex(0);
			}
			dontFireEvent = false;
		}
	}

	/**
	 * Nothing is pending here, because each choice is applied at once in actionPerformed.
	 */
	public void notifyBeforeSelctionStateChange() {
	}

	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		stateChangePolicy.changeState(this);
	}
	
	private void setStateChangePolicy(StateChangePolicy stateChangePolicy) {
		this.stateChangePolicy = stateChangePolicy;
	}

}
