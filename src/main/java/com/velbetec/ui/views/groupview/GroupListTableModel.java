package com.velbetec.ui.views.groupview;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Color;

import javax.swing.table.AbstractTableModel;

/**
 * The model for the table of groups in the groups view.
 */
public class GroupListTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = -8880997023099668526L;

	/**
	 * Singleton pattern.
	 */
	private static GroupListTableModel singletonInstance = null;

	/**
	 * Returns the singleton instance.
	 * 
	 * @return the singleton instance
	 */
	public static GroupListTableModel getInstance()
	{
		if (singletonInstance == null)
		{
			singletonInstance = new GroupListTableModel();
		}

		return singletonInstance;
	}

	/**
	 * The number of rows.
	 */
	private int rowCount = 0;

	/**
	 * The number of columns.
	 */
	private int colCount = 3;

	/**
	 * The names of the columns.
	 */
	private String[] columnNames = { "Name", "Colour", "Description" };

	/**
	 * Constructor.
	 */
	public GroupListTableModel()
	{
		// The active workspace must exist when the model is created, since the row count is read
		// here.
		refreshModel();
	}

	/**
	 * Recalculates the number of rows in the table.
	 */
	public void refreshModel()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph YBgraph = workspace.getYbGraph();
		// The row count is cached; it changes only when refreshModel is called, so callers must
		// refresh after groups are added or removed.
		rowCount = YBgraph.getGroupCount();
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
		YBGraph YBgraph = workspace.getYbGraph();
		Group group = null;
		// Guards against a cached row count larger than the current group count between refreshes;
		// such rows show null.
		if (row < YBgraph.getGroupCount())
		{
			group = YBgraph.getGroupAt(row);
		} else
		{
			return null;
		}

		if (col == 0)
		{
			return group.getName();
		} else if (col == 1)
		{
			return group.getColor();
		} else if (col == 2)
		{
			return group.getDescription();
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
		// A column outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		return columnNames[col];
	}
	
	/**
	 * the list of groups is never edited directly in the table
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
        // Every cell is read-only.
        return false;
    }

	
	/**
	 * gets the column class so the table uses a matching renderer
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex == 0)
		{
			return String.class;
		}else if (columnIndex == 1)
		{
			// Declaring Color lets the table pick a colour renderer for this column;
			// GroupListTable also forces ColourTableCellRenderer there.
			return Color.class;
		}else if (columnIndex == 2){
			
			return String.class;
		} else return Object.class;
		
	}
}
