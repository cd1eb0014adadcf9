/*
 * Callbacks for before and after an object selection change, with the new state.
 */
package com.velbetec.ui;

public interface IObjectSelectionStateListener {
	
	public void notifyBeforeObjectSelectionStateChange();
	public void notifyObjectSelectionStateChange(UIStateManager.ObjectSelectionState newState);
	
	
}
