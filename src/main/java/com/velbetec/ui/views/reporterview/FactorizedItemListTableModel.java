package com.velbetec.ui.views.reporterview;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.ui.views.factorview.AbstractRefreshableTableModel;
import com.velbetec.utils.resources.Resources;
import com.velbetec.utils.resources.Settings;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

/**
 * The model for the table of factorized items of the reporter. Row i is
 * reporter.getFactorizedItemAt(i), since the table maps selected rows to items by index.
 */
public class FactorizedItemListTableModel extends AbstractRefreshableTableModel
{

	private static final long serialVersionUID = 6012474587930245641L;

	/**
	 * The number of rows, cached by refreshModel.
	 */
	private int rowCount = 0;

	/**
	 * The number of columns.
	 */
	private int colCount = 2;

	/**
	 * The names of the columns: item text and type.
	 */
	private String[] columnNames = Resources.FACTORIZED_ITEMS_columnNames;

	/**
	 * Constructor. The active workspace must exist, since the row count is read here.
	 */
	public FactorizedItemListTableModel()
	{
		refreshModel();
	}

	/**
	 * Recalculates the number of rows and tells the table, which is kept and not rebuilt.
	 */
	public void refreshModel()
	{
		rowCount = getReporter().getFactorizedItemCount();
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
		Reporter reporter = getReporter();
		FactorizedItem factorizedItem = null;
		// Rows beyond the current item count, possible between refreshes, show null.
		if (row < reporter.getFactorizedItemCount())
		{
			factorizedItem = reporter.getFactorizedItemAt(row);
		} else
		{
			return null;
		}

		if (col == 0)
		{
			return factorizedItem.getFactorizedItemString();
		} else if (col == 1)
		{
			return getTypeString(factorizedItem.getType());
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
	 * the items are edited in the reporter view, never directly in the table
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

	private Reporter getReporter()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		return ybGraph.getReporter();
	}

	/**
	 * The display string of a type. FACTORIZED_ITEM_TYPE_ARRAY and
	 * Settings.FACTORIZED_ITEMS_TYPE_STRING_ARRAY list the types in the same order; the enum's
	 * ordinal differs from that order.
	 */
	private String getTypeString(FactorizedItem.FACTORIZED_ITEM_TYPE type)
	{
		for (int i = 0; i < FactorizedItem.FACTORIZED_ITEM_TYPE_ARRAY.length; i++)
		{
			if (FactorizedItem.FACTORIZED_ITEM_TYPE_ARRAY[i] == type)
			{
				return Settings.FACTORIZED_ITEMS_TYPE_STRING_ARRAY[i];
			}
		}
		return null;
	}
}
