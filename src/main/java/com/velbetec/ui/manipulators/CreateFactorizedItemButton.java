/*
 * Supplies the single shared Swing button that runs a CreateFactorizedItem action in the active
 * workspace when clicked. It registers no state listener, so nothing in this code changes whether
 * it is enabled.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateFactorizedItem;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Responsible button that creates a new factorized item
 * 
 */
public class CreateFactorizedItemButton extends JButton implements ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;
	private static CreateFactorizedItemButton singletonInstance = null;

	/**
	 * The button is built lazily on the first call and reused afterwards, so every caller gets the
	 * same button and the listener is added once.
	 */
	public static CreateFactorizedItemButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateFactorizedItemButton();
		}
		return singletonInstance;
	}

	private CreateFactorizedItemButton() {
		setText("Create Item");
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// A fresh action is built on each click and given to the manager of the workspace active
		// at that moment.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateFactorizedItem();
		actionManager.performAction(action);
	}

}
