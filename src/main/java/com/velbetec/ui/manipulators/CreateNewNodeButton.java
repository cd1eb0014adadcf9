/*
 * Supplies the single shared Swing button, labelled "Node", that runs a CreateNewNodeInGraph
 * action in the active workspace when clicked. Its constructor subscribes it to selection state
 * changes. Each post-change notification re-enables the button, whatever the new state is.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateNewNodeInGraph;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateNewNodeButton extends JButton implements ActionListener, ISelectionStateListener {

	private static final long serialVersionUID = -6622637706611833085L;
	private static CreateNewNodeButton singletonInstance = null;

	public static CreateNewNodeButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateNewNodeButton();
		}
		return singletonInstance;
	}

	private CreateNewNodeButton() {
		setText("Node");
		addActionListener(this);
		// The subscription is made once, because the private constructor runs only on the first
		// getInstance call.
		UIStateManager.getInstance().addSelectionStateListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The workspace is resolved at click time, so the node goes to the workspace that is
		// active when the button is pressed.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new CreateNewNodeInGraph();
		actionManager.performAction(action);
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		// The state argument is not read; any selection change, including one to an empty
		// selection, enables the button.
		setEnabled(true);
	}

	@Override
	public void notifyBeforeSelctionStateChange() {

	}
}
