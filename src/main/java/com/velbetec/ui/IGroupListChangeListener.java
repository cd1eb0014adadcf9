/*
 * Callback for observers that react to a change in the group list.
 */
package com.velbetec.ui;

public interface IGroupListChangeListener {

	public void notifyGroupListChanged();
	
	
}
