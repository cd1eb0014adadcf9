/*
 * Callbacks for before and after a selection change, with the new SelectionState.
 */
package com.velbetec.ui;

public interface ISelectionStateListener {
	
	public void notifyBeforeSelctionStateChange();
	public void notifySelectionStateChange(UIStateManager.SelectionState newState);
	
	
}
