/*
 * Supplies the single shared Swing button that runs a CreateGroup action in the active workspace
 * when clicked. It implements the group selection listener, but both callbacks leave the button
 * untouched. The constructor registers it with no state manager.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateGroup;
import com.velbetec.ui.IGroupSelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Responsible button that creates a new group
 * 
 */
public class CreateGroupButton extends JButton implements IGroupSelectionStateListener, ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;
	private static CreateGroupButton singletonInstance = null;

	public static CreateGroupButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateGroupButton();
		}
		return singletonInstance;
	}

	/**
	 * Only the text and the click handler are set here, so the group selection callbacks run only
	 * if other code registers this button.
	 */
	private CreateGroupButton() {
		setText("Group");
		addActionListener(this);
	}

	/**
	 * Neither group selection callback changes the button's enabled state, before or after the
	 * change.
	 */
	@Override
	public void notifyBeforeGroupSelectionStateChange() {

	}

	@Override
	public void notifyGroupSelectionStateChange(UIStateManager.GroupSelectionState state) {

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The workspace is resolved at click time, so the new group goes to whichever workspace is
		// active then.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateGroup();
		actionManager.performAction(action);
	}

}
