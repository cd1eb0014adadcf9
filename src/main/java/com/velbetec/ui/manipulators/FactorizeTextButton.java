package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.FactorizeText;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Button that factorizes the text through the active workspace's ActionManager. Every selection
 * notification enables it, whatever the state.
 */
public class FactorizeTextButton extends JButton implements ActionListener, ISelectionStateListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = -6622637706611833085L;

	/** Singleton instance. */	
	private static FactorizeTextButton singletonInstance = null;
	
	/**
	 * Method for creting the singleton instance of the class.
	 * 
	 * @return Singleton instance of the class.
	 */
    public static FactorizeTextButton getInstance() {
    	// Created on first use; later calls return the same button.
    	if (singletonInstance==null) {
    		singletonInstance = new FactorizeTextButton();
    	}
    	return singletonInstance;
    }

    /**
     * Constructor of the class.
     */
    private FactorizeTextButton() {
		setText("Factorize");
		// The constructor registers no selection listener. Notifications arrive only if the button
		// is registered elsewhere, and until then it keeps the default enabled state.
		this.addActionListener(this);
    }

	/**
	 * Method that is triggered when the user presses the factorize button.
	 */
	public void actionPerformed(ActionEvent event) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new FactorizeText();		
		actionManager.performAction(action);
	}
	
	/**
	 *  Enables the button on any selection state change.
	 */
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		// The state is ignored, so even NO_SELECTION enables the button.
		setEnabled(true);
	}

	public void notifyBeforeSelctionStateChange() {
	
	}
}
