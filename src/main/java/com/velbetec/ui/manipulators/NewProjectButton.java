/*
 * Provides one shared "New" button. It performs a NewProjectAction through the active workspace's
 * action manager and then refreshes the project view. It registers with no state listener, so
 * nothing in this class ever disables it.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.NewProjectAction;
import com.velbetec.ui.views.ProjectView;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class NewProjectButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -3176372731661268022L;

	private static NewProjectButton singletonInstance = null;

	public static NewProjectButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new NewProjectButton();
		}
		return singletonInstance;
	}

	private NewProjectButton() {
		super();
		setText("New");
		this.addActionListener(this);
	}

	public void actionPerformed(ActionEvent arg0) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new NewProjectAction();
		actionManager.performAction(action);
		// The view is refreshed after performAction so that ProjectView shows whatever the action
		// changed.
		ProjectView.getInstance().updateView();
	}

}
