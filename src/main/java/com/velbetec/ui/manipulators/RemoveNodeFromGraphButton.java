/*
 * Supplies two "from Graph" buttons, one for the graph view and one for the fact list, each
 * created lazily and kept in its own static field. Pressing either one performs a
 * RemoveNodeFromGraph action through the active workspace's action manager. Both register as
 * selection-state listeners and are enabled whenever at least one node or edge is selected.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.RemoveNodeFromGraph;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class RemoveNodeFromGraphButton extends JButton  implements ActionListener, ISelectionStateListener {

	private static final long serialVersionUID = 1831060229797053563L;
	
	private static RemoveNodeFromGraphButton graphViewInstance = null;

	public static RemoveNodeFromGraphButton getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new RemoveNodeFromGraphButton();
		}
		return graphViewInstance;
	}
	
	
	private static RemoveNodeFromGraphButton factListInstance = null;
	
	public static RemoveNodeFromGraphButton getFactListInstance() {
		if (factListInstance == null) {
			factListInstance = new RemoveNodeFromGraphButton();
		}
		return factListInstance;
	}

	
	private RemoveNodeFromGraphButton() {
		this.setText("from Graph");
		this.addActionListener(this);
		UIStateManager.getInstance().addSelectionStateListener(this);
	}
	
	public void actionPerformed(ActionEvent e) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new RemoveNodeFromGraph();
		actionManager.performAction(action);
	}


	public void notifyBeforeSelctionStateChange() {
		
	}


	/**
	 * The passed state is not read. The decision comes from UIStateManager's separate node and
	 * edge selection states. The button is disabled only when neither a node nor an edge is
	 * selected, so a lone edge selection, for example, enables it.
	 */
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		UIStateManager.NodeSelectionState nState = UIStateManager.getInstance().getNodeSelectionState();
		UIStateManager.EdgeSelectionState eState = UIStateManager.getInstance().getEdgeSelectionState();
		if (nState == UIStateManager.NodeSelectionState.NO_NODE_SELECTED
				&& eState == UIStateManager.EdgeSelectionState.NO_EDGE_SELECTED) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}	
	}
	
	

}
