/*
 * Callback for observers that react when the actor list changes.
 */
package com.velbetec.ui;

public interface IActorListChangeListener {
	public void notifyActorListChanged();
}
