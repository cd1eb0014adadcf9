package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.DestroySelectedGroups;
import com.velbetec.ui.IGroupSelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * This class shows a button for destroying the selected groups. The button is 
 * enabled only while at least one group is selected.
 */
public class DestroySelectedGroupsButton extends JButton  implements IGroupSelectionStateListener, ActionListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 3727892890067074404L;

	/** Singleton instance. */	
	private static DestroySelectedGroupsButton singletonInstance = null;
	
	/**
	 * Method for creting the singleton instance of the class.
	 * 
	 * @return Singleton instance of the class.
	 */
    public static DestroySelectedGroupsButton getInstance() {
    	// Created on first use; later calls return the same button, so it registers as a group
    	// listener only once.
    	if (singletonInstance==null) {
    		singletonInstance = new DestroySelectedGroupsButton();
    	}
    	return singletonInstance;
    }

    /**
     * Constructor of the class.
     */
    private DestroySelectedGroupsButton() {
		setText("Group(s)");
		this.addActionListener(this);
		// The enabled state follows group selection from here on. Until the first notification the
		// button stays enabled by default.
		UIStateManager.getInstance().addGroupSelectionStateListener(this);
    }
	
	/**
	 * Method that is triggered when the user presses the destroy button.
	 * 
	 * @param event Event parameter that can be used for position a dialog after the action.
	 */
	public void actionPerformed(ActionEvent event) {
		// The active workspace is looked up when the button is pressed, so the action targets
		// whichever workspace is active then.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new DestroySelectedGroups();
		actionManager.performAction(action);
	}

	public void notifyBeforeGroupSelectionStateChange() {		
	}

	/**
	 * Enables the button when at least one group is selected.
	 */
	public void notifyGroupSelectionStateChange(UIStateManager.GroupSelectionState state) {
		// Only NO_GROUP_SELECTED disables; every other state enables.
		if (state==UIStateManager.GroupSelectionState.NO_GROUP_SELECTED) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}	
	}
}
