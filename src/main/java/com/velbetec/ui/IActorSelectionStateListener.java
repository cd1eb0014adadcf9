/*
 * Callbacks for before and after an actor selection state change.
 */
package com.velbetec.ui;

public interface IActorSelectionStateListener {

	public void notifyBeforeActorSelectionStateChange();
	public void notifyActorSelectionStateChange(UIStateManager.ActorSelectionState newState);
	
}
