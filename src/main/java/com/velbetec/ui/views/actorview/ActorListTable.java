/*
 * Mirrors row selection changes in a table of actors into actor selection actions. changeSelection
 * records the selected rows, lets JTable update the selection, then compares the rows before and
 * after. Each newly selected row and each deselected row is mapped by index to the actor at that
 * position in the active workspace's graph, and a ToggleActorSelectionState action is performed
 * for it. Because row indices are used directly as graph actor positions, the rows must follow the
 * graph's actor order.
 */
package com.velbetec.ui.views.actorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ToggleActorSelectionState;
import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JTable;

/**
 * The table of actors; changes of the row selection toggle the
 * selection state of the corresponding actors.
 */
public class ActorListTable extends JTable{

	private static final long serialVersionUID = -1710439184312462509L;
	/**
	 * Rows selected just before the current changeSelection call; both diff methods read it, so it
	 * must be set before they run.
	 */
	private int[] oldSelection;

	public void addRowSelectionInterval(int index0, int index1) {
		super.addRowSelectionInterval(index0, index1);
	}

	/**
	 * Example: with rows {1,2} selected, a plain click on row 4 (toggle and extend false) leaves
	 * {4}, so row 4 counts as added and rows 1 and 2 as removed, and three toggle actions run.
	 */
	public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend){
		oldSelection = this.getSelectedRows();
		super.changeSelection(rowIndex, columnIndex, toggle, extend);
		int[] rowsAddedToSelection = getRowsAddedToSelection();
		int[] rowsRemovecFromSelection = getRowsRemovedFromSelection();
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();

		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action;
		// Added rows are handled first, then removed rows, each as a separate action through the
		// action manager.
		for (int i=0;i<rowsAddedToSelection.length;i++){
			Actor actor = ybGraph.getActorAt(rowsAddedToSelection[i]);
			action = new ToggleActorSelectionState(actor.getId());    		
			actionManager.performAction(action);
		}
		for (int i=0;i<rowsRemovecFromSelection.length;i++){
			Actor actor = ybGraph.getActorAt(rowsRemovecFromSelection[i]);
			action = new ToggleActorSelectionState(actor.getId());    		
			actionManager.performAction(action);
		}    
	}

	public void clearSelection(){
		super.clearSelection();
	}

	public boolean getColumnSelectionAllowed(){
		return super.getColumnSelectionAllowed();
	}

	public void removeRowSelectionInterval(int index0, int index1){
		super.removeRowSelectionInterval(index0, index1);
	}

	public void setRowSelectionInterval(int index0, int index1){
		super.setRowSelectionInterval(index0, index1);
	}

	/**
	 * Returns the rows in the new selection that are missing from oldSelection, in the order
	 * JTable lists them; for example, old {1,2} and new {2,3} give {3}. With nothing now selected,
	 * the result is empty.
	 */
	private int[] getRowsAddedToSelection(){
		Vector<Integer> addedRows = new Vector<Integer>();

		int oldSelectionCount = oldSelection.length;
		int newSelectionCount = this.getSelectedRowCount();
		for (int newI = 0; newI < newSelectionCount;newI++){
			int newRowIndex = this.getSelectedRows()[newI];
			boolean rowInOldSelection = false; 
			for (int oldI = 0; oldI<oldSelectionCount;oldI++){
				int oldRowIndex = oldSelection[oldI];
				if (oldRowIndex == newRowIndex) 
				{
					rowInOldSelection = true;
					break;
				}
			}
			if (!rowInOldSelection)
				addedRows.add(newRowIndex);
		}    	

		// Copies the Vector into a primitive array for the index loops in changeSelection.
		int[] addedRowsArray = new int[addedRows.size()];

		for (int i=0;i<addedRows.size();i++){
			Integer iBuf = addedRows.get(i);
			addedRowsArray[i]= iBuf.intValue();
		}
		return  addedRowsArray;
	}

	/**
	 * The reverse check returns the rows of oldSelection that are missing from the new selection;
	 * for example, old {1,2} and new {2,3} give {1}. An empty old selection gives an empty array.
	 */
	private int[] getRowsRemovedFromSelection(){
		Vector<Integer> removedRows = new Vector<Integer>();
		int oldSelectionCount = oldSelection.length;
		int newSelectionCount = this.getSelectedRowCount();
		for (int iOld=0; iOld<oldSelectionCount; iOld++){

			int rowIndexOld = oldSelection[iOld];
			boolean rowInNewSelection  = false; 
			for (int iNew =0; iNew < newSelectionCount;iNew++){
				int rowIndexNew = this.getSelectedRows()[iNew];
				if (rowIndexNew == rowIndexOld)
				{
					rowInNewSelection = true;
					break;
				}
			}
			if (!rowInNewSelection)
				removedRows.add(rowIndexOld);
		}    	

		int[] removedRowsArray = new int[removedRows.size()];

		for (int i=0;i<removedRows.size();i++){
			Integer iBuf = removedRows.get(i);
			removedRowsArray[i]= iBuf.intValue();
		}
		return removedRowsArray;
	}
}
