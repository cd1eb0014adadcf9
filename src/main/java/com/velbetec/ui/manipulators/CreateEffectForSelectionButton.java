/*
 * Provides one shared Swing button, labelled "Effect", that performs a CreateEffectForSelection
 * action through the active workspace's ActionManager. It listens for selection-state changes, and
 * each time reads the node selection state from UIStateManager. It is enabled when one or more
 * nodes are selected, whatever the state argument and the factor selection are.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateEffectForSelection;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.UIStateManager.NodeSelectionState;
import com.velbetec.ui.UIStateManager.SelectionState;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateEffectForSelectionButton extends JButton implements ISelectionStateListener, ActionListener {
	private static final long serialVersionUID = 1674942066096376162L;

	/**
	 * Has no initializer, but a static reference starts as null, so the lazy check below behaves
	 * as in the other buttons.
	 */
	private static CreateEffectForSelectionButton singletonInstance;
	public static CreateEffectForSelectionButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateEffectForSelectionButton();
		}
		return singletonInstance;
	}
	
	private CreateEffectForSelectionButton() {
		this.setText("Effect");
		
		this.addActionListener(this);
		
		UIStateManager.getInstance().addSelectionStateListener(this);
	}
	
	@Override
	public void notifySelectionStateChange(SelectionState state) {
		// Only node selection matters: one or several selected nodes enable the button, and any
		// other node state disables it.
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
	public void actionPerformed(ActionEvent arg0) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		// A new action is built on each click with no arguments; the button stores nothing about
		// the selection.
		AggregateAction action = new CreateEffectForSelection();
		actionManager.performAction(action);
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		
	}

}
