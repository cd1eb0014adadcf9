/*
 * Callback with no arguments for observers that react to a reporter change.
 */
package com.velbetec.ui;

public interface IReporterViewListener {

	public void notifyReporterChange();
	
}
