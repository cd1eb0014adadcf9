/*
 * Callback for observers that react to a change of the report generator.
 */
package com.velbetec.ui;

public interface IReportGeneratorListener {

	public void notifyReportGeneratorChange();
	
}
