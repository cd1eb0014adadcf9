/*
 * Callback with no arguments for a change in the selected project.
 */
package com.velbetec.ui;

public interface IProjectChangeSelectionListener {

	public void notifyProjectSelectionChange();
	
}
