/*
 * Table model that shows each graph info record read from the database as one row of four text
 * columns: id, title, description and author. refreshModel swaps in a fresh list but fires no
 * event, so the caller must notify the table afterwards, as DBGraphList does.
 */
package com.velbetec.cmldb.gui.dbmanager;

import com.velbetec.cmldb.CDBGraphInfo;
import com.velbetec.cmldb.gui.ErrorWindow;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DBGraphListModel extends AbstractTableModel {

	private static final long serialVersionUID = -1284974301707233085L;
	/**
	 * Must equal the length of columnName, since getColumnName indexes that array directly.
	 */
	private static final int columnCount = 4; 
	private static final String[] columnName = {"ID", "Title", "Description", "Author"};
	private List<CDBGraphInfo> graphInfoList = new Vector<CDBGraphInfo>();
	
	public void refreshModel() throws SQLException {
		graphInfoList = CDBGraphInfo.getAllCDBGraphInfo();	
	}
	
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return String.class;
	}

	@Override
	public int getColumnCount() {
		return columnCount;
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columnName[columnIndex];
	}

	@Override
	public int getRowCount() {
		return graphInfoList.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		CDBGraphInfo graphInfo = graphInfoList.get(rowIndex);
		if (columnIndex == 0) {
			return graphInfo.getGraphInfoGraphId();
		}
		else if(columnIndex == 1) {
			return graphInfo.getGraphInfoTitle();
		}
		else if(columnIndex == 2) {
			return graphInfo.getGraphInfoDescription();
		}
		else /* (columnIndex == 3) */{
			return graphInfo.getGraphInfoAuthor();
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	/**
	 * A negative row, as from a table with nothing selected, shows an error window and returns
	 * null; a row at or past the list size makes List.get throw IndexOutOfBoundsException.
	 */
	public Integer getGraphIDOfRow(int row) {
		if(row < 0) {
			ErrorWindow.displayError("Invalid Selection", "No Row selected0", null);
			return null;
		}
		CDBGraphInfo graphInfoObject = graphInfoList.get(row);
		if(graphInfoObject != null) {
			return graphInfoObject.getGraphInfoGraphId();
		}
		else
			return null;
	}
}
