/*
 * Provides one shared Swing button, labelled "as Cause", that runs an
 * AddSelectedFactorsToSelectedNodes action through the active workspace's ActionManager. On every
 * selection-state notification it ignores the argument and queries UIStateManager for the factor
 * and node selection states. It is enabled only while one or more factors and one or more nodes
 * are selected at the same time. No selection data is kept on the button.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AddSelectedFactorsToSelectedNodes;
import com.velbetec.actions.AggregateAction;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.UIStateManager.FactorSelectionState;
import com.velbetec.ui.UIStateManager.NodeSelectionState;
import com.velbetec.ui.UIStateManager.SelectionState;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class AddFactorsAsNCFButton extends JButton implements ActionListener, ISelectionStateListener {
	private static final long serialVersionUID = 6868161464705714519L;

	private static AddFactorsAsNCFButton singletonInstance = null;
	/**
	 * The first call builds the button and subscribes it; later calls return that object. There is
	 * no locking.
	 */
	public static AddFactorsAsNCFButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new AddFactorsAsNCFButton();
		}
		return singletonInstance;
	}

	private AddFactorsAsNCFButton() {
		this.setText("as Cause");
		
		this.addActionListener(this);
		
		UIStateManager.getInstance().addSelectionStateListener(this);
		
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		// Built with no arguments; the button passes no selection and relies only on its enabled
		// state having checked that factors and nodes are both selected.
		AggregateAction action = new AddSelectedFactorsToSelectedNodes();
		actionManager.performAction(action);
		
	}
	
	@Override
	public void notifySelectionStateChange(SelectionState state) {
		// The passed-in state is ignored in favour of these two separately tracked states.
		FactorSelectionState fState = UIStateManager.getInstance().getFactorSelectionState();
		NodeSelectionState nState = UIStateManager.getInstance().getNodeSelectionState();
		
		// Requires a factor state and a node state that are each ONE or MULTIPLE. For example,
		// multiple factors with one node enables the button, and one factor with any other node
		// state disables it.
		if ((( fState == FactorSelectionState.ONE_FACTOR_SELECTED ) || 
			 ( fState == FactorSelectionState.MULTIPLE_FACTORS_SELECTED ))
				&&
			(( nState == NodeSelectionState.ONE_NODE_SELECTED ) || 
			 ( nState == NodeSelectionState.MULTIPLE_NODES_SELECTED )))
		{
			this.setEnabled(true);
		} else {
			this.setEnabled(false);
		}
		
	}


	@Override
	public void notifyBeforeSelctionStateChange() {
		
	}


}
