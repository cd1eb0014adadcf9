package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.FactorizeNarrative;
import com.velbetec.ui.IReporterViewListener;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * This class implements a button that factorizes the narrative of the 
 * active workspace.
 * 
 */
public class FactorizeButton extends JButton implements IReporterViewListener, ActionListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 3727892890067074404L;

	/** Singleton instance. */	
	private static FactorizeButton singletonInstance = null;
	
	/**
	 * Method for creting the singleton instance of the class.
	 * 
	 * @return Singleton instance of the class.
	 */
    public static FactorizeButton getInstance() {
    	// Created on first use; later calls return the same button.
    	if (singletonInstance==null) {
    		singletonInstance = new FactorizeButton();
    	}
    	return singletonInstance;
    }

    /**
     * Constructor of the class.
     */
    private FactorizeButton() {
		setText("Factorize");
		// No listener registration happens here. notifyReporterChange is reached only if the
		// button is added as a listener elsewhere, and the button stays enabled by default.
		this.addActionListener(this);
    }
	
	/**
	 * Reporter changes do not affect the button.
	 */
	public void notifyReporterChange() {
	}

	/**
	 * Method that is triggered when the user presses the factorize button.
	 */
	public void actionPerformed(ActionEvent event) {
		// The active workspace is read at press time, so the narrative of whichever workspace is
		// active then is factorized.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new FactorizeNarrative();		
		actionManager.performAction(action);
	}
}
