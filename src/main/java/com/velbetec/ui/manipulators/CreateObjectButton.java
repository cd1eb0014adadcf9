/*
 * Supplies the single shared Swing button, labelled "Object", that runs a CreateObject action in
 * the active workspace when clicked. It implements the object selection listener, but both
 * callbacks are empty. Its constructor registers it nowhere, so its enabled state is not driven by
 * object selection in this code.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateObject;
import com.velbetec.ui.IObjectSelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Responsible button that creates a new object
 * 
 */
public class CreateObjectButton extends JButton implements IObjectSelectionStateListener, ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;
	private static CreateObjectButton singletonInstance = null;

	public static CreateObjectButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateObjectButton();
		}
		return singletonInstance;
	}

	private CreateObjectButton() {
		setText("Object");
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The action manager comes from the workspace active at click time, so the new object
		// lands there.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateObject();
		actionManager.performAction(action);
	}

	/**
	 * The object selection callbacks, before and after the change, leave the button unchanged.
	 */
	@Override
	public void notifyObjectSelectionStateChange(UIStateManager.ObjectSelectionState state) {

	}

	@Override
	public void notifyBeforeObjectSelectionStateChange() {

	}

}
