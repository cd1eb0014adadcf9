/*
 * Callbacks for before and after a group selection change, with the new state.
 */
package com.velbetec.ui;

public interface IGroupSelectionStateListener {

	public void notifyBeforeGroupSelectionStateChange();
	public void notifyGroupSelectionStateChange(UIStateManager.GroupSelectionState newState);
	
}
