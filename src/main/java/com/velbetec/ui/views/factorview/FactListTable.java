/*
 * Lists the graph's factors and mirrors the user's row selection into the graph's node selection.
 * Each changeSelection call takes a snapshot of the selected rows, lets JTable apply the click,
 * then compares the old and new selection and performs a ToggleNodeSelectionState action for each
 * factor that entered or left it, additions first. Row indexes are used directly as factor indexes
 * in the graph. Only changeSelection produces these actions; the selection interval and clear
 * overrides just pass through to JTable.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ToggleNodeSelectionState;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.utils.table.ColourTableCellRenderer;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

public class FactListTable extends JTable {
	private static final long serialVersionUID = 8327477451145538561L;

	private FactListTableModel tableModel = new FactListTableModel();
	private int[] oldSelection;
	private Logger logger;

	public FactListTable() {
		setModel(tableModel);
		setCellSelectionEnabled(false);
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(true);
		logger = Logger.getLogger(FactListTable.class);
	}

	public void refreshTableModel() {
		tableModel.refreshModel();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JTable#addRowSelectionInterval(int, int)
	 */
	public void addRowSelectionInterval(int start, int end) {
		super.addRowSelectionInterval(start, end);
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JTable#changeSelection(int, int, boolean, boolean)
	 */
	public void changeSelection(int rowindex, int columnindex, boolean toggle,
			boolean extend) {

		// The snapshot has to be taken before super.changeSelection, since both comparison helpers
		// check the new selection against it afterwards.
		oldSelection = getSelectedRows();
		logger.info("Row: " + rowindex + ", Col: " + columnindex + ", Toggle:"
				+ toggle + ", Extend:" + extend);
		// For example, with rows 1 and 3 selected, a plain click on row 5 leaves only row 5
		// selected: row 5 is added and rows 1 and 3 are removed, giving three toggle actions. A
		// toggle click on row 3 instead removes only row 3 and gives one action.
		super.changeSelection(rowindex, columnindex, toggle, extend);
		int[] rowsAddedToSelection = getRowsAddedToSelection();
		int[] rowsRemovecFromSelection = getRowsRemovedFromSelection();

		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		Factor factor;
		AggregateAction action;
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace()
				.getActionManager();
		// Each action toggles rather than sets the factor's state, so the result depends on the
		// state the factor had before the click.
		for (int i = 0; i < rowsAddedToSelection.length; i++) {
			int pos = rowsAddedToSelection[i];
			factor = ybGraph.getFactorAt(pos);
			action = new ToggleNodeSelectionState(factor.getFactorID());
			actionManager.performAction(action);
		}

		for (int i = 0; i < rowsRemovecFromSelection.length; i++) {
			factor = ybGraph.getFactorAt(rowsRemovecFromSelection[i]);
			action = new ToggleNodeSelectionState(factor.getFactorID());
			actionManager.performAction(action);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JTable#clearSelection()
	 */
	public void clearSelection() {
		super.clearSelection();
		
	}

	/**
	 * Column selection is always disabled for this table.
	 */
	public boolean getColumnSelectionAllowed() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JTable#removeRowSelectionInterval(int, int)
	 */
	public void removeRowSelectionInterval(int start, int end) {
		super.removeRowSelectionInterval(start, end);
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JTable#setRowSelectionInterval(int, int)
	 */
	public void setRowSelectionInterval(int start, int end) {
		super.setRowSelectionInterval(start, end);
		
	}

	/**
	 * Returns the rows in the new selection that were not in the snapshot, in the ascending order
	 * getSelectedRows gives; an empty result means nothing was added.
	 */
	private int[] getRowsAddedToSelection() {
		Vector<Integer> addedRows = new Vector<Integer>();
		int oldSelectionCount = oldSelection.length;
		int newSelectionCount = getSelectedRowCount();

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
				addedRows.add(newRowIndex);
			}
		}

		int[] addedRowsArray = new int[addedRows.size()];
		for (int i = 0; i < addedRows.size(); i++) {
			Integer rowIndex = addedRows.get(i);
			addedRowsArray[i] = rowIndex.intValue();
		}

		return addedRowsArray;
	}

	/**
	 * Works like the added-rows check in reverse: it returns the rows in the snapshot that no
	 * longer appear in the current selection, in snapshot order.
	 */
	private int[] getRowsRemovedFromSelection() {
		Vector<Integer> removedRows = new Vector<Integer>();
		int oldSelectionCount = oldSelection.length;
		int newSelectionCount = getSelectedRowCount();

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
				removedRows.add(rowIndexOld);
			}
		}

		int[] removedRowsArray = new int[removedRows.size()];
		for (int i = 0; i < removedRows.size(); i++) {
			Integer rowIndex = removedRows.get(i);
			removedRowsArray[i] = rowIndex.intValue();
		}

		return removedRowsArray;
	}

	/* (non-Javadoc)
	 * @see javax.swing.JTable#getCellRenderer(int, int)
	 */
	public TableCellRenderer getCellRenderer(int row, int column) {
		// Column 5 holds the factor's group colour, so it gets a colour renderer, built anew on
		// each call; the other columns use the default renderers for their class.
		if (column == 5) {
			return new ColourTableCellRenderer();
		}
		return super.getCellRenderer(row, column);
	}

}
