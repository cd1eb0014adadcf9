/*
 * Read-only table of stored graphs, one row selectable at a time, backed by DBGraphListModel.
 * refreshTable reloads the model from the database and tells the table to redraw, and
 * getSelectedGraphId maps the selected row to its graph id through the model.
 */
package com.velbetec.cmldb.gui.dbmanager;

import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class DBGraphList extends JTable {

	private static DBGraphList singletonInstance = null;
	
	public static DBGraphList getInstance() {
		if(singletonInstance == null) {
			singletonInstance = new DBGraphList();
		}
		return singletonInstance;
	}
	
	private static final long serialVersionUID = -8831175848289773917L;
	private DBGraphListModel graphListModel = new DBGraphListModel();
	
	private DBGraphList() {
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.setColumnSelectionAllowed(false);
		this.setModel(this.graphListModel);
		// Creating the shared instance therefore already queries the database.
		this.refreshTable();
	}

	/**
	 * Refresh the Table data
	 */
	public void refreshTable() {
		try {
			this.graphListModel.refreshModel();
			this.graphListModel.fireTableDataChanged();;
		} catch (SQLException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Database error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * With no row selected, getSelectedRow returns -1, and the model then shows an error window and
	 * gives null.
	 */
	public Integer getSelectedGraphId() {
		int selectedRow = getSelectedRow();
		return this.graphListModel.getGraphIDOfRow(selectedRow);
	}

}
