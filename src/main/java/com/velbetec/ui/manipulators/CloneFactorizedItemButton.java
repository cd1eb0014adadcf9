/*
 * Provides one shared Swing button, labelled "Clone Items", whose click performs a new
 * CloneFactorizedItems action through the active workspace's ActionManager. It subscribes to
 * UIStateManager as a reporter-selection listener, but both callbacks are empty, so reporter
 * selection changes never alter its enabled state.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CloneFactorizedItems;
import com.velbetec.ui.IReporterSelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CloneFactorizedItemButton extends JButton implements ActionListener, IReporterSelectionStateListener {
	private static final long serialVersionUID = 3727892890067074404L;

	private static CloneFactorizedItemButton singletonInstance = null;
	/**
	 * Lazily built on the first call without locking; that call also registers the listener.
	 */
	public static CloneFactorizedItemButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CloneFactorizedItemButton();
		}
		return singletonInstance;
	}
	
	private CloneFactorizedItemButton() {
		this.setText("Clone Items");
		
		this.addActionListener(this);
		
		UIStateManager.getInstance().addReporterSelectionChangeListener(this);
		
	}
	

	@Override
	public void actionPerformed(ActionEvent arg0) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		// The button holds no state, so each click builds a fresh action with no arguments.
		AggregateAction action = new CloneFactorizedItems();
		actionManager.performAction(action);
	}



	@Override
	public void notifyReporterPreSelectionChange() {
		// do nothing		
	}


	@Override
	public void notifyReporterSelectionChange() {
		// do nothing		
	}

}
