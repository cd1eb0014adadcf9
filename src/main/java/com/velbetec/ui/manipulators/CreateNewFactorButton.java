/*
 * Supplies the single shared Swing button, labelled "Factor", that runs a CreateNewFactorInList
 * action in the active workspace when clicked. It implements the selection state listener with two
 * empty callbacks. Its constructor registers it with no state manager, so no selection change
 * alters its enabled state through this code.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateNewFactorInList;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Responsible button that creates a new factor in the factor list
 * 
 */
public class CreateNewFactorButton extends JButton implements ISelectionStateListener, ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;
	private static CreateNewFactorButton singletonInstance = null;

	public static CreateNewFactorButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateNewFactorButton();
		}
		return singletonInstance;
	}

	private CreateNewFactorButton() {
		setText("Factor");
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// A fresh action is built on each click and handed to the manager of the workspace active
		// at that moment.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateNewFactorInList();
		actionManager.performAction(action);
	}

	/**
	 * The new selection state is ignored, and the button's enabled state is left unchanged.
	 */
	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		
	}

}
