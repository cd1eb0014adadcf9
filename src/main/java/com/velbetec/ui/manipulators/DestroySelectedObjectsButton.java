package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.DestroySelectedObjects;
import com.velbetec.ui.IObjectSelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * This class provides a button for removing the selected objects 
 * from the workspace.
 */
public class DestroySelectedObjectsButton extends JButton  implements IObjectSelectionStateListener, ActionListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 3727892890067074404L;

	/** Singleton instance. */	
	private static DestroySelectedObjectsButton singletonInstance = null;
	
	/**
	 * Method for creting the singleton instance of the class.
	 * 
	 * @return Singleton instance of the class.
	 */
    public static DestroySelectedObjectsButton getInstance() {
    	// Created on first use; later calls return the same button, so it registers as an object
    	// listener only once.
    	if (singletonInstance==null) {
    		singletonInstance = new DestroySelectedObjectsButton();
    	}
    	return singletonInstance;
    }

    /**
     * Constructor of the class.
     */
    private DestroySelectedObjectsButton() {
		setText("Object(s)");
		this.addActionListener(this);
		// The enabled state follows object selection from here on. Until the first notification
		// the button stays enabled by default.
		UIStateManager.getInstance().addObjectSelectionStateListener(this);
    }
	
	/**
	 * Method that is triggered when the user presses the destroy button.
	 * 
	 * @param event Event parameter that can be used for position a dialog after the action.
	 */
	public void actionPerformed(ActionEvent event) {
		// The active workspace is looked up when the button is pressed, not when the button is
		// built.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new DestroySelectedObjects();
		actionManager.performAction(action);
	}

	public void notifyBeforeObjectSelectionStateChange() {		
	}

	/**
	 * Enables the button when at least one object is selected.
	 */
	public void notifyObjectSelectionStateChange(UIStateManager.ObjectSelectionState state) {
		// Only NO_OBJECT_SELECTED disables; every other state enables.
		if (state==UIStateManager.ObjectSelectionState.NO_OBJECT_SELECTED) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}	
	}
}
