/*
 * Callback with no arguments for observers that react to a project change.
 */
package com.velbetec.ui;

public interface IProjectChangeListener {

	public void notifyProjectChange();
	
}
