/*
 * Supplies the single shared Swing button, labelled "Actor", that runs a CreateActor action in the
 * active workspace when clicked. It implements the actor selection listener, but both callbacks
 * leave the button as it is. The constructor subscribes it to no state manager.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateActor;
import com.velbetec.ui.IActorSelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Responsible button that creates a new actor
 * 
 */
public class CreateNewActorButton extends JButton implements IActorSelectionStateListener, ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;
	private static CreateNewActorButton singletonInstance = null;

	public static CreateNewActorButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateNewActorButton();
		}
		return singletonInstance;
	}

	private CreateNewActorButton() {
		setText("Actor");
		addActionListener(this);
	}

	/**
	 * Neither actor selection callback touches the button, so its enabled state is not tied to
	 * actor selection here.
	 */
	@Override
	public void notifyBeforeActorSelectionStateChange() {

	}

	@Override
	public void notifyActorSelectionStateChange(UIStateManager.ActorSelectionState state) {

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The workspace is looked up on each click, so the new actor goes to whichever workspace
		// is active then.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateActor();
		actionManager.performAction(action);
	}

}
