/*
 * Callback with no arguments for a change in DB attribute selection.
 */
package com.velbetec.ui;

public interface IDBAttributeSelectionChangeListener {

	public void notifyDBAttributeSelectionStateChange();
	
	
}
