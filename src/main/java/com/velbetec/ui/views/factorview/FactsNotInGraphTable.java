package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ToggleNodeSelectionState;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.views.graphview.FactsNotInGraphTableModel;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JTable;

/**
 * Row-selection table of the facts not in the graph. Each row the user adds to or removes from the
 * selection toggles that fact's selection state through an action.
 */
public class FactsNotInGraphTable extends JTable  {

	private static final long serialVersionUID = 8327477451145538561L;

	/**
	 * Rows selected just before the current changeSelection call. They are compared with the new
	 * selection to find the changed rows.
	 */
	private int[] oldSelection;
	
	private FactsNotInGraphTableModel tableModel;
	
	public FactsNotInGraphTable() {
		super();
		tableModel = new FactsNotInGraphTableModel();
		setModel(tableModel);
		setCellSelectionEnabled(false);
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(true);
	}
	
	public void refreshTableModel() {
		tableModel.refreshModel();
	}
	
	
	/**
	 * Adds the rows from <code>rowFrom</code> to <code>rowTo</code> to
	 * the current selection. 
	 */
	@Override
	public void addRowSelectionInterval(int rowFrom, int rowTo) {
		super.addRowSelectionInterval(rowFrom, rowTo);
	}

	/** 
	 * Updates the selection models of the {@link JTable} and toggles the
	 * selection state of the facts whose rows were added to or removed
	 * from the selection.
	 */
	@Override
	public void changeSelection(
			int rowIndex, 
			int columnIndex, 
			boolean toggle, 
			boolean extend) 
	{
		// save old selection
		oldSelection = getSelectedRows();
		// oldSelection must be captured before this call, because the added and removed rows are
		// computed against it.
		super.changeSelection(rowIndex, columnIndex, toggle, extend);
		
		// getting elements added to and removed from selection
		int[] rowsAddedToSelection = this.getRowsAddedToSelection();
		int[] rowsRemovecFromSelection = this.getRowsRemovedFromSelection();
		
		YBGraph ybGraph = 
			WorkspaceManager.getActiveWorkspace().getYbGraph();
		ActionManager actionManager = 
			WorkspaceManager.getActiveWorkspace().getActionManager();
		// Row index r maps to position r in the graph's fact-only list. For example, if old {1,3}
		// becomes new {2}, row 2 is toggled, then rows 1 and 3. Rows in both selections cause no
		// action.
		for(int i = 0; i < rowsAddedToSelection.length; i++){
			Factor factor = ybGraph.getFactFromFactOnlyList(rowsAddedToSelection[i]);
			AggregateAction action = new ToggleNodeSelectionState(factor.getFactorID());
			// adding factor to selection
			actionManager.performAction(action);
		}
		
		// Removal uses the same toggle action, because the fact's state is flipped back.
		for(int i = 0; i < rowsRemovecFromSelection.length; i++){
			Factor factor = ybGraph.getFactFromFactOnlyList(rowsRemovecFromSelection[i]);
			AggregateAction action = new ToggleNodeSelectionState(factor.getFactorID());
			// removing factor from selection
			actionManager.performAction(action);
		}
	}
	
	/**
	 * Clears the selection.
	 */
	@Override
	public void clearSelection() {
		super.clearSelection();
	}

	/**
	 * Returns false, indicating that {@link FactsNotInGraphTable} cannot
	 * select columns.
	 */
	@Override
	public boolean getColumnSelectionAllowed() {
		// Always false, regardless of any setColumnSelectionAllowed call.
		return false;
	}
	
	/**
	 * Removes from the current selection the rows from 
	 * <code>rowFrom</code> to <code>rowTo</code>.
	 */
	@Override
	public void removeRowSelectionInterval(int rowFrom, int rowTo) {
		super.removeRowSelectionInterval(rowFrom, rowTo);
	}
	
	/**
	 * Selects the rows from <code>rowFrom</code> to <code>rowTo</code>.
	 */
	@Override
	public void setRowSelectionInterval(int rowFrom, int rowTo)  {
		super.setRowSelectionInterval(rowFrom, rowTo);
	}
	
	/**
	 * Rows in the new selection that are absent from oldSelection. This compares every new row
	 * with every old row, and getSelectedRows is called again on each outer pass.
	 */
	private int[] getRowsAddedToSelection() {

		Vector<Integer> addedRows = new Vector<Integer>();

		int oldSelectionCount = oldSelection.length;
		int newSelectionCount = getSelectedRowCount();

		// Searching for added rows
		for (int newI = 0; newI < newSelectionCount; newI++) {

			int newRowIndex = getSelectedRows()[newI];

			boolean rowInOldSelection = false;

			for (int oldI = 0; oldI < oldSelectionCount; oldI++) {

				int oldRowIndex = oldSelection[oldI];

				if (oldRowIndex == newRowIndex) {
					rowInOldSelection = true;
					break;
				}
			}

			if (!rowInOldSelection) {
				addedRows.add(Integer.valueOf(newRowIndex));
			}

		}

		int[] addedRowsArray = new int[addedRows.size()];

		for (int i = 0; i < addedRows.size(); i++) {
			Integer iBuf = addedRows.get(i);
			addedRowsArray[i] = iBuf.intValue();
		}

		return addedRowsArray;
	}

	/**
	 * Rows in oldSelection that are absent from the new selection, found with the same pairwise
	 * comparison as getRowsAddedToSelection.
	 */
	private int[] getRowsRemovedFromSelection() {

		Vector<Integer> removedRows = new Vector<Integer>();

		int oldSelectionCount = oldSelection.length;
		int newSelectionCount = getSelectedRowCount();

		// Searching for removed rows.
		for (int iOld = 0; iOld < oldSelectionCount; iOld++) {

			int rowIndexOld = oldSelection[iOld];

			boolean rowInNewSelection = false;

			for (int iNew = 0; iNew < newSelectionCount; iNew++) {
				int rowIndexNew = getSelectedRows()[iNew];
				if (rowIndexNew == rowIndexOld) {
					rowInNewSelection = true;
					break;
				}
			}

			if (!rowInNewSelection) {
				removedRows.add(Integer.valueOf(rowIndexOld));
			}
		}

		int[] removedRowsArray = new int[removedRows.size()];

		for (int i = 0; i < removedRows.size(); i++) {
			Integer iBuf = removedRows.get(i);
			removedRowsArray[i] = iBuf.intValue();
		}

		return removedRowsArray;
	}

}
