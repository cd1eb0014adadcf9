/*
 * Provides one shared Swing button, labelled "Actor", whose click performs a new CreateActor
 * action through the active workspace's ActionManager.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateActor;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager.SelectionState;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateActorButton extends JButton implements ISelectionStateListener, ActionListener {
	private static final long serialVersionUID = 3727892890067074404L;

	private static CreateActorButton singletonInstance = null;
	/**
	 * The first call constructs the button; later calls return the same instance. There is no
	 * locking.
	 */
	public static CreateActorButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateActorButton();
		}
		return singletonInstance;
	}
	
	/**
	 * Only the click handler is wired; this constructor does not subscribe to UIStateManager, and
	 * nothing here changes the enabled state.
	 */
	private CreateActorButton() {
		this.setText("Actor");
		
		this.addActionListener(this);
	}

	/**
	 * Ignores every selection state, so enablement is left as it is.
	 */
	@Override
	public void notifySelectionStateChange(SelectionState state) {
		// do nothing
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateActor();
		actionManager.performAction(action);
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		
	}
	
}
