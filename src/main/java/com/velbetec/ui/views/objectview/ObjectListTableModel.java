package com.velbetec.ui.views.objectview;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.views.factorview.AbstractRefreshableTableModel;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

/**
 * The model for the table of objects in the objects view. Row i is graph object i, since the
 * table maps selected rows to objects by index.
 */
public class ObjectListTableModel extends AbstractRefreshableTableModel
{

	private static final long serialVersionUID = -2403954431126795180L;

	/**
	 * The number of rows, cached by refreshModel.
	 */
	private int rowCount = 0;

	/**
	 * The number of columns.
	 */
	private int colCount = 2;

	/**
	 * The names of the columns.
	 */
	private String[] columnNames = { "Name", "Description" };

	/**
	 * Constructor. The active workspace must exist, since the row count is read here.
	 */
	public ObjectListTableModel()
	{
		refreshModel();
	}

	/**
	 * Recalculates the number of rows in the table.
	 */
	public void refreshModel()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		rowCount = ybGraph.getObjectCount();
		fireTableDataChanged();
	}

	/**
	 * Returns the number of rows.
	 */
	public int getRowCount()
	{
		return rowCount;
	}

	/**
	 * Returns the number of columns.
	 */
	public int getColumnCount()
	{
		return colCount;
	}

	/**
	 * Returns the value at a given row and column.
	 */
	public Object getValueAt(int row, int col)
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBObject object = null;
		// Rows beyond the current object count, possible between refreshes, show null.
		if (row < ybGraph.getObjectCount())
		{
			object = ybGraph.getObjectAt(row);
		} else
		{
			return null;
		}

		if (col == 0)
		{
			return object.getName().getNameString();
		} else if (col == 1)
		{
			return object.getDescription();
		} else
		{
			return null;
		}

	}

	/**
	 * Returns the name of a given column.
	 */
	@Override
	public String getColumnName(int col)
	{
		return columnNames[col];
	}
	
	/**
	 * the list of objects is never edited directly in the table
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex == 0 || columnIndex == 1)
		{
			return String.class;
		} else return Object.class;
	}
}
