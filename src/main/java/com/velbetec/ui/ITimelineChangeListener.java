/*
 * Callback with no arguments for observers that react to a timeline change.
 */
package com.velbetec.ui;

public interface ITimelineChangeListener {

	public void notifyTimelineChange();
	
}
