package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.DestroySelectedActors;
import com.velbetec.ui.IActorSelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * This class shows a button for destroying the selected actors. The button is 
 * enabled only while at least one actor is selected.
 * 
 */
public class DestroySelectedActorsButton extends JButton  implements IActorSelectionStateListener, ActionListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 3727892890067074404L;

	/** Singleton instance. */	
	private static DestroySelectedActorsButton singletonInstance = null;
	
	/**
	 * Method for creting the singleton instance of the class.
	 * 
	 * @return Singleton instance of the class.
	 */
    public static DestroySelectedActorsButton getInstance() {
    	// Created on first use; every later call returns the same button, so it registers with
    	// UIStateManager only once.
    	if (singletonInstance==null) {
    		singletonInstance = new DestroySelectedActorsButton();
    	}
    	return singletonInstance;
    }

    /**
     * Constructor of the class.
     */
    private DestroySelectedActorsButton() {
		setText("Actor(s)");
		this.addActionListener(this);
		// From here on the enabled state follows actor selection. Until the first notification the
		// button keeps JButton's default enabled state.
		UIStateManager.getInstance().addActorSelectionStateListener(this);
    }
	
	/**
	 * Method that is triggered when the user presses the destroy button.
	 * 
	 * @param event Event parameter that can be used for position a dialog after the action.
	 */
	public void actionPerformed(ActionEvent event) {
		// The active workspace is looked up at press time, so the action applies to whichever
		// workspace is active then.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new DestroySelectedActors();
		actionManager.performAction(action);
	}

	/**
	 * Nothing is prepared before a change; only the resulting state matters.
	 */
	public void notifyBeforeActorSelectionStateChange() {
		
		
	}

	/**
	 * Enables the button when at least one actor is selected.
	 */
	public void notifyActorSelectionStateChange(UIStateManager.ActorSelectionState state) {
		// Only NO_ACTOR_SELECTED disables; every other state, including any added later, enables
		// the button.
		if (state==UIStateManager.ActorSelectionState.NO_ACTOR_SELECTED) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}
	}
}
