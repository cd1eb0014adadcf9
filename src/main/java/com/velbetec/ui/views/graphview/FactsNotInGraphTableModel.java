/*
 * Shows, as a read-only five-column table, the factors in the active workspace graph's "fact only"
 * list. refreshModel reads the list's size once and caches it as the row count, then fires a full
 * data-change event. getValueAt instead fetches the factor for a row live from the graph on every
 * call. So refreshModel must run whenever that list changes, or the cached count and the list can
 * disagree. The constructor already calls refreshModel, which means an active workspace with a
 * graph must exist when an instance is first built.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.views.factorview.AbstractRefreshableTableModel;
import com.velbetec.utils.resources.Resources;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.text.DateFormat;
import java.util.Date;

public class FactsNotInGraphTableModel extends AbstractRefreshableTableModel
{
	/** serial version uid */
	private static final long serialVersionUID = -8880997023099668526L;

	/**
	 * Created on the first getInstance call; the constructor stays public, so other instances can
	 * still be built directly.
	 */
	private static FactsNotInGraphTableModel singletonInstance = null; 	
	public static FactsNotInGraphTableModel getInstance()
	{
		if(singletonInstance == null)
			singletonInstance = new FactsNotInGraphTableModel();
		
		return singletonInstance;
	}

		
	/**
	 * Stays 0 until refreshModel runs, so a table bound before that shows no rows.
	 */
	private int rowCount = 0;
	/**
	 * Five columns, matching branches 0 to 4 in getValueAt and getColumnClass; columnNames must
	 * have at least five entries for getColumnName.
	 */
	private int colCount = 5;
	
	private String[] columnNames = Resources.FACTLIST_NotInGraph_columnNames;
	
	public FactsNotInGraphTableModel()
	{
		super();
		refreshModel();
	}

	public void refreshModel()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		
		rowCount = ybGraph.getFactOnlyCount();
		// Makes every listening JTable re-query the row count and all cells.
		fireTableDataChanged();
	}
	
	public int getRowCount()
	{
		return rowCount;
	}

	public int getColumnCount()
	{
		return colCount;
	}

	public Object getValueAt(int row, int col)
	{
		String dateString = "";
		Date date = null;
		
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		
		// The row index is used directly as a position in the graph's fact-only list.
		Factor factor = ybGraph.getFactFromFactOnlyList(row);
		
		if(col == 0)
		{
			return factor.getFactorName().getNameString();
		}
		else if(col == 1)
			return factor.getFactorText();
		else if(col == 2)
			return factor.getAnnotation().getText();
		else if(col == 3)
		{
			// Only a non-null starting point is formatted, using DateFormat's default short date
			// and time style for the default locale; otherwise the cell holds the empty string.
			date = factor.getTimestamp().getStartingPoint();
			
			if(date != null)
			{
				DateFormat dateFormat = DateFormat.getInstance();
				dateString = dateFormat.format(date);
			}
			
			// Column 4 falls through to the initial empty dateString.
			return dateString;
		}
		else if(col == 4)
			return dateString;
		
		// Any column outside 0 to 4 yields null.
		return null;
	}
	
	public String getColumnName(int col) 
    { 
        return columnNames[col]; 
    }	
	
	public boolean isCellEditable(int row, int column) 
	{ 
		// No cell can be edited, whatever the row or column.
		return false;
	}
	
	public Class<?> getColumnClass(int col)
	{
		if(col == 0)
			return String.class;
		else if(col == 1)
			return String.class;
		else if(col == 2)
			return String.class;
		else if(col == 3)
			return String.class;
		else if(col == 4)
			return String.class;
		
		// Columns 0 to 4 all report String, and only an out-of-range index gets Object.
		return Object.class;
	}
}
