/*
 * Shows the active workspace's reporter factorized items as a table and keeps the table's row
 * selection in step with each item's selected flag. When the user changes the selection,
 * changeSelection records the old rows and lets JTable apply the change. It then compares old and
 * new rows and issues one toggle action for each row that entered or left the selection, through
 * the workspace's action manager. When the reporter view changes, the listener callback reloads
 * the model and rebuilds the selection from the items' flags. The oldSelection field is shared
 * between changeSelection and the two comparison helpers, so the helpers only give a correct
 * result right after it is set.
 */
package com.velbetec.ui.views.reporterview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ToggleFactorizedItemSelectionState;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.ui.IReporterViewListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JTable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FactorizedItemListTable extends JTable implements IReporterViewListener{

	private static final long serialVersionUID = 8327477451145538561L;
	/**
	 * Rows selected just before the latest user selection change, read by both comparison helpers;
	 * it is null until changeSelection first runs.
	 */
	private int[]oldSelection;
	private FactorizedItemListTableModel 
	tableModel = new FactorizedItemListTableModel();
	
	private Logger logger;
	
	public FactorizedItemListTable() {
		super();
		setModel(tableModel);
		setCellSelectionEnabled(false);
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(true);
		
		// Registers for reporter view changes so that notifyReporterChange reloads this table.
		UIStateManager.getInstance().addReporterViewChangeListener(this);
		logger = Logger.getLogger(FactorizedItemListTable.class);
		logger.setLevel(Level.DEBUG);
	}
	
	/**
	 * reload the model and restore the row selection 
	 * from the selection state of the factorized items
	 */
	public void refreshTableModel(){
		
		tableModel.refreshModel();
		// Clearing first means the loop only has to add rows, so rows whose items are no longer
		// selected drop out. addRowSelectionInterval goes straight to the selection model and not
		// through changeSelection, so rebuilding the selection issues no toggle actions.
		this.clearSelection();
		// update selection
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		int size = reporter.getFactorizedItemCount();
		// Row i is assumed to show factorized item i, because selection is mapped by index;
		// changeSelection relies on the same mapping.
		for (int i = 0; i < size; i++) {
			FactorizedItem factorizedItem = reporter.getFactorizedItemAt(i);
			if(factorizedItem.isSelected()){
				this.addRowSelectionInterval(i, i);
			}
		}
	}
	
	
	@Override
	public void addRowSelectionInterval(int index0, int index1) {
		super.addRowSelectionInterval(index0, index1);
	}
	
	@Override
	public void changeSelection(int rowindex, int columnindex, boolean toggle, boolean extend) {
		// This snapshot must be taken before super.changeSelection alters the selection model;
		// taken afterwards, the comparison would find no difference.
		oldSelection = getSelectedRows();
		logger.info("Row: " + rowindex + ", Col: " + columnindex + ", Toggle:" + toggle + ", Extend:" + extend);
		super.changeSelection(rowindex, columnindex, toggle, extend);
		
		// Example: old rows {1, 3} and new rows {3, 4} give added {4} and removed {1}, so items 4
		// and 1 are toggled once each and item 3 is left alone.
		int[] rowsAddedToSelection = getRowsAddedToSelection();
		int[] rowsRemovecFromSelection = getRowsRemovedFromSelection();
		
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		
		for (int i = 0; i < rowsAddedToSelection.length; i++) {
			int pos = rowsAddedToSelection[i];
			FactorizedItem factorizedItem = reporter.getFactorizedItemAt(pos);
			logger.debug(factorizedItem.getFactorizedItemString());
			// A toggle is used, not an explicit set, so the result is correct only while each
			// item's flag matches the old row selection, which refreshTableModel establishes.
			AggregateAction action = new ToggleFactorizedItemSelectionState(factorizedItem);
		    actionManager.performAction(action);
		}
		
		for (int i = 0; i < rowsRemovecFromSelection.length; i++) {
			FactorizedItem factorizedItem = reporter.getFactorizedItemAt(rowsRemovecFromSelection[i]);
			logger.debug(factorizedItem.getFactorizedItemString());
			AggregateAction action = new ToggleFactorizedItemSelectionState(factorizedItem);
			actionManager.performAction(action);
		}
		
	}

	@Override
	public void clearSelection() {
		super.clearSelection();
	}

	/**
	 * Reports column selection as off whatever the column model holds, so selection stays
	 * row-based.
	 */
	@Override
	public boolean getColumnSelectionAllowed() {
		return false;
	}

	@Override
	public void removeRowSelectionInterval(int index0, int index1) {
		super.removeRowSelectionInterval(index0, index1);
	}

	@Override
	public void setRowSelectionInterval(int index0, int index1) {
		super.setRowSelectionInterval(index0, index1);
	}
	
	/**
	 * Returns the currently selected rows that are absent from oldSelection, in the order
	 * getSelectedRows lists them; the nested linear search costs old count times new count.
	 */
	private int[] getRowsAddedToSelection(){
		
		boolean rowInOldSelection;
		int oldSelectionCount;
		
		Vector<Integer> addedRows = new Vector<Integer>();
		
		oldSelectionCount = oldSelection.length;
		
		int newSelectionCount  = this.getSelectedRowCount();
		// for each row in the new selection check if it was
		// in the old selection
		for (int newI = 0; newI < newSelectionCount; newI++) {
			int newRowIndex = this.getSelectedRows()[newI];
			rowInOldSelection = false;
			for (int oldI = 0; oldI < oldSelectionCount; oldI++) {
				int oldRowIndex = oldSelection[oldI];
				if(oldRowIndex == newRowIndex){
					rowInOldSelection = true;
					break;
				}
			}
			if(!rowInOldSelection){
				addedRows.add(newRowIndex);
			}
		}
		
		// Unboxes the collected Integers into a primitive array, which is empty when no row was
		// added.
		int addedRowsArray[] = new int[addedRows.size()];
		for (int i = 0; i < addedRows.size(); i++) {
			Integer iBuf = addedRows.get(i);
			addedRowsArray[i] = iBuf;
		}
		
		return addedRowsArray;
	}
	
	
/**
 * Mirror of getRowsAddedToSelection: returns the rows of oldSelection that no longer appear among
 * the selected rows, in oldSelection order.
 */
private int[] getRowsRemovedFromSelection(){
		
		boolean rowInNewSelection;
		int oldSelectionCount, newSelectionCount;
		
		Vector<Integer> removedRows = new Vector<Integer>();
		
		oldSelectionCount = oldSelection.length;
		
		newSelectionCount  = this.getSelectedRowCount();
		// for each row in the old selection
		// check if it is in the new selection
		for (int iOld = 0; iOld < oldSelectionCount; iOld++) {
			int rowIndexOld = oldSelection[iOld];
			rowInNewSelection = false;
			for (int iNew = 0; iNew < newSelectionCount; iNew++) {
				int rowIndexNew = this.getSelectedRows()[iNew];
				if(rowIndexNew == rowIndexOld){
					rowInNewSelection = true;
					break;
				}
			}
			if(!rowInNewSelection){
				removedRows.add(rowIndexOld);
			}
		}
		
		int removedRowsArray[] = new int[removedRows.size()];
		for (int i = 0; i < removedRows.size(); i++) {
			Integer iBuf = removedRows.get(i);
			removedRowsArray[i] = iBuf;
		}
		
		return removedRowsArray;
	}

	/**
	 * Reporter view callback that reloads the model and resyncs the selection from the item flags.
	 */
	public void notifyReporterChange() {
		this.refreshTableModel();
	}

}
