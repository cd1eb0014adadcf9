/*
 * Swing table that installs its own TimeLineTableModel; refreshTableModel makes that model fire
 * structure-changed and then data-changed events so the view reloads.
 */
package com.velbetec.ui.views.timelinetable;

import javax.swing.JTable;

public class TimeLineTable extends JTable {

	private static final long serialVersionUID = -7111430164561978926L;
	private TimeLineTableModel tableModel = new TimeLineTableModel();
	
	public TimeLineTable() {
		super();
		this.setModel(tableModel);
	}

	public void refreshTableModel() {
		tableModel.refreshModel();		
	}
}
