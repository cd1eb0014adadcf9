/*
 * Provides one shared Swing button, labelled "as Effect", that runs an AddSelectedFactorsAsEffects
 * action in the active workspace. It listens for selection-state changes but ignores the state
 * passed in. Instead it reads UIStateManager's separate factor and node selection states and
 * enables itself only when at least one factor and at least one node are selected together. It
 * keeps no selection of its own.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AddSelectedFactorsAsEffects;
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

public class AddFactorsAsEffectsButton extends JButton implements ActionListener, ISelectionStateListener {

	private static final long serialVersionUID = 6752960549397930800L;

	private static AddFactorsAsEffectsButton singletonInstance = null;
	/**
	 * Lazily created without locking; the constructor's listener registration runs on the first
	 * call only.
	 */
	public static AddFactorsAsEffectsButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new AddFactorsAsEffectsButton();
		}
		return singletonInstance;
	}

	private AddFactorsAsEffectsButton() {
		this.setText("as Effect");
		
		this.addActionListener(this);
		
		UIStateManager.getInstance().addSelectionStateListener(this);
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		// No selection is handed to the action; the button only ensured that factors and nodes
		// were both selected at the last notification.
		AggregateAction action = new AddSelectedFactorsAsEffects();
		actionManager.performAction(action);
	}



	@Override
	public void notifySelectionStateChange(SelectionState state) {
		// The state argument is unused; both finer states are read fresh from UIStateManager on
		// each call.
		FactorSelectionState fState = UIStateManager.getInstance().getFactorSelectionState();
		NodeSelectionState nState = UIStateManager.getInstance().getNodeSelectionState();
		
		// Both halves must hold. For example, one factor with several nodes enables the button,
		// but several factors with any other node state disables it.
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
