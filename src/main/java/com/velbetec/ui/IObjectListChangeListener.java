/*
 * Callback for observers that react to a change in the object list.
 */
package com.velbetec.ui;

public interface IObjectListChangeListener {

	public void notifyObjectListChanged();
	
}
