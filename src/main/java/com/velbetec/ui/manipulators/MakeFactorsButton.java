/*
 * Button that runs a MakeFactorsFromFactoredItems action on the active workspace. The project
 * selection callback is empty and the button never registers for it, so its enabled state is never
 * changed here.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.MakeFactorsFromFactoredItems;
import com.velbetec.ui.IProjectChangeSelectionListener;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class MakeFactorsButton extends JButton implements ActionListener, IProjectChangeSelectionListener {
	
	private static final long serialVersionUID = -3176372731661268022L;

	private static MakeFactorsButton singletonInstance = null;

	public static MakeFactorsButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new MakeFactorsButton();
		}
		return singletonInstance;
	}
	
	private MakeFactorsButton() {
		setText("Make Factors");
		addActionListener(MakeFactorsButton.this);
	}

	/**
	 * The action works from the active workspace's own state; the button passes it nothing.
	 */
	public void actionPerformed(ActionEvent event) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new MakeFactorsFromFactoredItems();
		actionManager.performAction(action);
	}

	/**
	 * Empty: project selection changes leave the button as it is.
	 */
	public void notifyProjectSelectionChange() {
	}

}
