/*
 * Serves the active graph's factors as read-only rows of six columns: whether the factor is in the
 * graph, name, text, annotation text, start timestamp and group colour. Only the row count is
 * cached. refreshModel reloads it and fires a data change, and it must run after factors are added
 * or removed, because cell values are looked up live by row index.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.utils.resources.Resources;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FactListTableModel extends AbstractRefreshableTableModel {
	private static final long serialVersionUID = -8880997023099668526L;
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd.MM.yyyy HH:mm:ss");
	/**
	 * Lazily created shared instance; instances built with new, as FactListTable does, are
	 * separate from it.
	 */
	private static FactListTableModel singletonInstance = null;

	public static FactListTableModel xgetInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactListTableModel();
		}

		return singletonInstance;
	}

	private int rowCount = 0;
	private int colCount = 6;
	/**
	 * getColumnName indexes this array directly, so it needs at least colCount entries.
	 */
	private String[] columnNames = Resources.FACTLIST_columnNames;

	public FactListTableModel() {
		refreshModel();
	}

	public void refreshModel() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		rowCount = ybGraph.getFactorCount();
		fireTableDataChanged();

	}

	public int getRowCount() {
		return rowCount;
	}

	public int getColumnCount() {
		return colCount;
	}

	public Object getValueAt(int row, int col) {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Factor factor = ybGraph.getFactorAt(row);
		if (col == 0) {
			return factor.isFactorInGraph();
		}
		if (col == 1) {
			return factor.getFactorName().getNameString();
		}
		if (col == 2) {
			return factor.getFactorText();
		}
		if (col == 3) {
			return factor.getAnnotation().getText();
		}
		if (col == 4) {
			Date date = factor.getTimestamp().getStartingPoint();
			String dateString;

			if (date != null) {
				// The pattern is day, month and four-digit year, then 24-hour time; a timestamp
				// without a starting point shows as an empty string.
				dateString = dateFormat.format(date);
			} else {
				dateString = "";
			}
			return dateString;
		}
		if (col == 5) {
			// A factor with no group gives null, and one whose first group id is not found in the
			// graph gives white; only the first group's colour is shown.
			if (factor.getGroupCount() == 0) {
				return null;
			}
			GroupID groupID = factor.getGroupAt(0);
			Group group = ybGraph.getGroupByID(groupID);
			if (group == null) {
				return Color.WHITE;
			}
			return group.getColor();
		}

		return null;
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public boolean isCellEditable(int row, int col) {

		return false;
	}

	public Class<?> getColumnClass(int col) {
		if (col == 0) {
			return Boolean.class;
		}
		if (col == 1) {
			return String.class;
		}
		if (col == 2) {
			return String.class;
		}
		if (col == 3) {
			return String.class;
		}
		if (col == 4) {
			return String.class;
		}
		if (col == 5) {
			return Color.class;
		}
		return Object.class;
	}

}
