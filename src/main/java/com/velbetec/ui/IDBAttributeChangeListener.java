/*
 * Callback with no arguments, run when a DB attribute changes.
 */
package com.velbetec.ui;

public interface IDBAttributeChangeListener {

	public void notifyDBAttributeChange();
	
}
