/*
 * Provides one shared Swing button, labelled "Cause", that performs a
 * CreateCausalFactorForSelection action through the active workspace's ActionManager. It
 * subscribes to selection-state changes, and on each one reads only the node selection state from
 * UIStateManager. It enables itself whenever one or more nodes are selected, whatever is selected
 * among factors.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateCausalFactorForSelection;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.UIStateManager.NodeSelectionState;
import com.velbetec.ui.UIStateManager.SelectionState;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateCausalFactorForSelectionButton extends JButton implements ActionListener, ISelectionStateListener {
	private static final long serialVersionUID = -6600994867024932663L;

	private static CreateCausalFactorForSelectionButton singletonInstance = null;
	/**
	 * The first call creates and subscribes the button; later calls reuse it. There is no locking.
	 */
	public static CreateCausalFactorForSelectionButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateCausalFactorForSelectionButton();
		}
		return singletonInstance;
	}
	
	private CreateCausalFactorForSelectionButton() {
		this.setText("Cause");
		
		this.addActionListener(this);
		
		UIStateManager.getInstance().addSelectionStateListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		// No selection is passed in; the button keeps no state and only gates clicks by its
		// enabled flag.
		AggregateAction action = new CreateCausalFactorForSelection();
		actionManager.performAction(action);
		
	}

	
	@Override
	public void notifySelectionStateChange(SelectionState state) {
		// The state argument and the factor selection are not consulted. For example, one node
		// plus several factors enables the button, and no node disables it.
		NodeSelectionState nState = UIStateManager.getInstance().getNodeSelectionState();
		
		if (( nState == NodeSelectionState.ONE_NODE_SELECTED ) || 
			( nState == NodeSelectionState.MULTIPLE_NODES_SELECTED ))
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
