package com.velbetec.ui.views.timelinetable;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.AssignActorToFactor;
import com.velbetec.actions.UnassignActorFromFactor;
import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Timestamp;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.views.factorview.AbstractRefreshableTableModel;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Rows are factors in date-sorted order. Columns are three fixed ones (Factor, Date/Time,
 * Duration) followed by one checkbox column per actor. Every call reads the currently active
 * workspace, so the model follows a workspace switch once it is refreshed.
 */
public class TimeLineTableModel extends AbstractRefreshableTableModel {

	private static final long serialVersionUID = -6346753674833408562L;

	/**
	 * A structure change is needed as well as a data change, because the column count depends on
	 * the number of actors.
	 */
	public void refreshModel() {
		fireTableStructureChanged();
		fireTableDataChanged();
		
	}

	public int getColumnCount() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
        int size =  ybGraph.getActorCount();
		// The first three columns are fixed, so two actors give 5 columns.
		return size+3;
	}
	
	public String getColumnName(int column){
		if(column == 0) {
			return "Factor";
		}
		if(column == 1) {
			return "Date/Time";
		}
		if(column == 2) {
			return "Duration";
		}
		
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		// Column 3 maps to actor 0, column 4 to actor 1, and so on.
		Actor actor = ybGraph.getActorAt(column-3);
		return actor.getName();
	}
	
	

	/**
	 * True iff cell at (row, columnIndex) is editable;
	 * 
	 * @param row
	 *            row of the cell to be checked
	 * @param columnIndex
	 *            index of the cell to be checked
	 * @return true, if cell is editable, false otherwise.
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int columnIndex) {
		// Only the actor columns can be toggled. Factor, date and duration are read-only.
		if(columnIndex <= 2)
		{
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns the number of factors respectively rows.
	 * 
	 * @return the number of rows
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		return (ybGraph.getFactorCount());
	}

	/**
	 * Returns the class of the given column.
	 * 
	 * @return the class of the column
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class<?> getColumnClass(int columnIndex){
		if(columnIndex == 0)
		{
			return String.class;
		}
		else if ( (columnIndex == 1) || (columnIndex == 2) )
		{
			return String.class;
		}
		else
		{
			// The Boolean class makes JTable render and edit actor columns as checkboxes.
			return Boolean.class;
		}
			
	}

	/**
	 * Toggles the assignment of the column's actor to the row's factor.
	 * 
	 * @param aValue
	 *            new value of the chosen cell (not used)
	 * @param rowIndex
	 *            row of the cell whose value should be changed
	 * @param columnIndex
	 *            column of the cell whose value should be changed
	 * @see javax.swing.table.TableModel#setValueAt(Object, int, int)
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		 
        // The new state comes from the current cell value, not from aValue, so each edit inverts
        // the assignment.
        Boolean boolBuf = (Boolean)getValueAt(rowIndex, columnIndex);
        boolean actorIsAssigned = boolBuf.booleanValue();
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // This must use the same date-sorted lookup as getValueAt, or a click would toggle a
        // different factor than the one shown in the row.
        Factor factor = ybGraph.getDateSortedFactorAt(rowIndex);
        Actor actor = ybGraph.getActorAt(columnIndex-3);
        AggregateAction action = null;
        if(actorIsAssigned)
    	{
        	action = new UnassignActorFromFactor(actor, factor);
    	}
    	else
    	{
    		action = new AssignActorToFactor(actor, factor);
    	}
        ActionManager actionManager = workspace.getActionManager();
        // The change goes through the workspace's ActionManager rather than modifying the factor
        // directly.
        actionManager.performAction(action);
	}

	private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	
	/**
	 * Returns the value of the cell identified by row and columnIndex.
	 * 
	 * @param row
	 *            row of the cell whose value should be returned
	 * @param columnIndex
	 *            column of the cell whose value should be returned
	 * @return the value of the chosen cell
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int columnIndex) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGrahp = workspace.getYbGraph();
		Factor factor = ybGrahp.getDateSortedFactorAt(row);
		
		if(columnIndex == 0) {
			String pre = "";
			// A non-empty factor name is shown as a prefix. For example, name "F1" and text "Fire"
			// give "(F1) Fire".
			if(!"".equals(factor.getFactorName().getNameString())) {
				pre = "(" + factor.getFactorName().getNameString() + ") ";
			}
			return pre + factor.getFactorText();
		}
		if(columnIndex == 1) {
			Timestamp t = factor.getTimestamp();
			Date date = t.getStartingPoint();
			// Factors without a starting point show an empty date cell.
			if(date == null) {
				return "";
			}
			return dateFormat.format(date);
		}
		if(columnIndex == 2) {
			// The duration column is always empty.
			return "";
		}
		
		Actor actor = ybGrahp.getActorAt(columnIndex-3);
		if(factor.containsActor(actor)) {
			return true;
		}
		return false;
	}

}
