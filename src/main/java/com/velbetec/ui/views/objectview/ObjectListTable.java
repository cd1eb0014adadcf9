/*
 * A table that turns the user's row-selection changes into actions on the model. changeSelection
 * snapshots the selected rows, lets JTable apply the change, and then diffs the old and new row
 * sets. Each row found in only one of the two sets gets a ToggleObjectSelectionState action for
 * the graph object at that row index. Row indices are passed directly to getObjectAt, so row order
 * must match the order of objects in the active workspace's graph.
 */
package com.velbetec.ui.views.objectview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ToggleObjectSelectionState;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JTable;

public class ObjectListTable extends JTable {

	private static final long serialVersionUID = -1710439184312462509L;

	/**
	 * Snapshot taken at the start of each changeSelection; both diff helpers read it, so they are
	 * valid only after that snapshot.
	 */
	private int[] oldSelection; 
	
	/**
	 * This and the other plain overrides only delegate; JTable applies these calls to the
	 * selection model without going through changeSelection, so they perform no actions.
	 */
	@Override
	public void addRowSelectionInterval(int index0, int index1) {
		super.addRowSelectionInterval(index0, index1);
	}

	@Override
	public void changeSelection(int rowIndex, int columnIndex, boolean toggle,
			boolean extend) {
		
		//Get old selection before calling super
		this.oldSelection = this.getSelectedRows();
			
		
		super.changeSelection(rowIndex, columnIndex, toggle, extend);

		// Example: an old selection of {1, 2} and a new one of {2, 5} give added {5} and removed
		// {1}, so objects 5 and 1 are toggled and object 2 is left alone.
		int[] rowsAddedToSelection = this.getRowsAddedToSelection();
		int[] rowsRemovecFromSelection = this.getRowsRemovedFromSelection();
		
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		
		// Every row whose selection changed toggles the selection state of its object
		AggregateAction action;
		YBObject object;
		for (int i = 0; i < rowsAddedToSelection.length; i++) {
			object = ybGraph.getObjectAt(rowsAddedToSelection[i]);
			action = new ToggleObjectSelectionState(object.getID());
			actionManager.performAction(action);
		}
		
		// Rows that left the selection get the same toggle action as added rows; only rows whose
		// membership changed are touched.
		for(int i = 0; i < rowsRemovecFromSelection.length; i++) {
			object = ybGraph.getObjectAt(rowsRemovecFromSelection[i]);
			action = new ToggleObjectSelectionState(object.getID());
			actionManager.performAction(action);
		}
		
	}

	@Override
	public void clearSelection() {
		super.clearSelection();
	}

	@Override
	public boolean getColumnSelectionAllowed() {
		return super.getColumnSelectionAllowed();
	}

	@Override
	public void removeRowSelectionInterval(int index0, int index1) {
		super.removeRowSelectionInterval(index0, index1);
	}

	@Override
	public void setRowSelectionInterval(int index0, int index1) {
		super.setRowSelectionInterval(index0, index1);
	}
	
	private int[] getRowsAddedToSelection() {
		Vector<Integer> addedRows = new Vector<Integer>();
		int oldRowIndex;
		int oldSelectionCount = this.oldSelection.length;
		// A currently selected row counts as added only if no entry of oldSelection equals it.
		for (int newI = 0, newSelectionCount = this.getSelectedRowCount(), newRowIndex; newI < newSelectionCount; newI++) {
			newRowIndex = this.getSelectedRows()[newI];
			boolean rowInOldSelection = false;
			for (int oldI = 0; oldI < oldSelectionCount; oldI++) {
				oldRowIndex = this.oldSelection[oldI];
				if (oldRowIndex == newRowIndex) {
					rowInOldSelection = true;
					break; // Inner for
				}
			}
			if (!rowInOldSelection) {
				addedRows.add(newRowIndex);
			}
		}
		
		// The boxed list is copied into an int array, keeping the order in which rows appear in
		// getSelectedRows.
		int[] addedRowsArray = new int[addedRows.size()];
		for (int i = 0; i < addedRows.size(); i++) {
			Integer iBuf = addedRows.get(i);
			addedRowsArray[i] = iBuf.intValue();
		}
		
		return addedRowsArray;
	}
	
	private int[] getRowsRemovedFromSelection() {
		int newRowIndex;
		Vector<Integer> removedRows = new Vector<Integer>();
		int oldSelectionCount = this.oldSelection.length;
		// Mirrors the added-rows scan: an old row is reported as removed only if no currently
		// selected row equals it.
		for (int iOld = 0, newSelectionCount = this.getSelectedRowCount(), rowIndexOld; iOld < oldSelectionCount; iOld++) {
			rowIndexOld = this.oldSelection[iOld];
			boolean rowInNewSelection = false;
			for (int iNew = 0; iNew < newSelectionCount; iNew++) {
				newRowIndex = this.getSelectedRows()[iNew];
				if (newRowIndex == rowIndexOld) {
					rowInNewSelection = true;
					break; // Inner for
				}
			}
			if (!rowInNewSelection) {
				removedRows.add(rowIndexOld);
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
