/*
 * Two callbacks, one for a reporter pre-selection change and one for a selection change.
 */
package com.velbetec.ui;

public interface IReporterSelectionStateListener 
{
	public void notifyReporterSelectionChange();
	
	public void notifyReporterPreSelectionChange();
}
