/*
 * Lists the active workspace's report parts as table rows and keeps the row selection in step with
 * each part's selected flag. A user click goes through changeSelection, which compares the rows
 * selected before and after the Swing update and performs one ToggleReportPartSelecion action for
 * each part whose row entered or left the selection. When the report generator announces a change,
 * refreshTableModel reloads the model and rebuilds the selection from the parts' flags with
 * addRowSelectionInterval. That path does not go through changeSelection, so it performs no toggle
 * actions. Row i is read as document.getPartAt(i) both here and in the model.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ToggleReportPartSelecion;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JTable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ReportGeneratorTable extends JTable implements
								IReportGeneratorListener {

	private static final long serialVersionUID = 8327477451145538561L;
	
	private ReportGeneratorTableModel tableModel;
	/**
	 * Rows selected just before the latest changeSelection call. It is null until the first call,
	 * so the two diff helpers may only run after changeSelection has set it.
	 */
	private int[] oldSelection;
	private Logger logger;
	 
	
	public ReportGeneratorTable() {
		tableModel = new ReportGeneratorTableModel();
		this.setModel(tableModel);
		this.setCellSelectionEnabled(false);
		this.setColumnSelectionAllowed(false);
		this.setRowSelectionAllowed(true);
		
		// Registered so that notifyReportGeneratorChange refreshes rows and selection; the model
		// built above registers itself as well.
		UIStateManager.getInstance().addReportListener(this);
		
		logger = Logger.getLogger(ReportGeneratorTable.class);
		logger.setLevel(Level.DEBUG);
	}
	
	public void refreshTableModel() {
		tableModel.refreshModel();
		
		// Clearing first stops parts that are no longer selected from staying highlighted. Rows
		// are then added one by one because selected parts need not be contiguous.
		clearSelection();
		Workspace workspace = WorkspaceManager.getActiveWorkspace(); 
		YBGraph ybGraph = workspace.getYbGraph();
		YBDocument document = ybGraph.getYBDocument();
		int size = document.getPartCount();
		for(int i=0;i<size;i++) {
			ReportDocumentPart part = document.getPartAt(i);
			if(part.isSelected()) {
				addRowSelectionInterval(i,i);
			}
		}
	}
	
	@Override public void addRowSelectionInterval(int firstRow, int lastRow) {
		super.addRowSelectionInterval(firstRow,lastRow);
	}

	@Override public void changeSelection(int rowindex, int columnindex, boolean toggle, boolean extend) {
		// Taken before super applies the click, so it is the baseline for the added and removed
		// sets below.
		oldSelection = getSelectedRows();
		logger.info("Row: "+rowindex+", Col: "+columnindex+", Toggle:"+toggle+", Extend:"+extend);
		super.changeSelection(rowindex,columnindex, toggle, extend);
		
		// Example: an old selection of {1,3} that becomes {3,4} after the click gives added {4}
		// and removed {1}, so parts 4 and 1 each get one toggle action.
		int[] rowsAddedToSelection = getRowsAddedToSelection();
		int[] rowsRemovecFromSelection = getRowsRemovedFromSelection();
		
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBDocument document = ybGraph.getYBDocument();
		AggregateAction action = null;
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		//notify all parts whose rows got added
		for(int i=0;i<rowsAddedToSelection.length;i++) {
			int pos = rowsAddedToSelection[i];
			ReportDocumentPart part = document.getPartAt(pos);
			// Every changed row goes through the action manager as its own action, so a click that
			// swaps the selection produces one action per affected part.
			action = new ToggleReportPartSelecion(part);
			actionManager.performAction(action);
			
		}
		
		//notify all parts whose rows got removed.
		for(int i=0;i<rowsRemovecFromSelection.length;i++) {
			ReportDocumentPart part = document.getPartAt(rowsRemovecFromSelection[i]);
			action = new ToggleReportPartSelecion(part);
			actionManager.performAction(action);			
		}

	}

	@Override public void clearSelection() {
		super.clearSelection();		
	}

	/**
	 * Always false, whatever setColumnSelectionAllowed received, so selection stays row-based.
	 */
	@Override public boolean getColumnSelectionAllowed() {
		return false;
	}

	@Override public void removeRowSelectionInterval(int firstRow, int lastRow) {
		super.removeRowSelectionInterval(firstRow,lastRow);
	}

	@Override public void setRowSelectionInterval(int firstRow, int lastRow) {
		super.setRowSelectionInterval(firstRow, lastRow);
	}

	/**
	 * For each currently selected row, scans oldSelection linearly and keeps the row if it is
	 * absent. The result follows getSelectedRows order. getRowsRemovedFromSelection is the mirror
	 * image.
	 */
	private int[] getRowsAddedToSelection() {
		Vector<Integer> addedRows = new Vector<Integer>();
		int oldSelectionCount = oldSelection.length;
		int newSelectionCount = getSelectedRowCount();
		for(int newI=0;newI<newSelectionCount;newI++) {
			int newRowIndex = this.getSelectedRows()[newI];
			
			boolean rowInOldSelection = false;
			for(int oldI=0;oldI<oldSelectionCount;oldI++) {
				int oldRowIndex = oldSelection[oldI];
				if(oldRowIndex==newRowIndex) {
					rowInOldSelection = true;
					break;
				}				
			}
			
			if(!rowInOldSelection) {
				addedRows.add(newRowIndex);
			}

		}
		
		int addedRowsArray[] = new int[addedRows.size()];
		for(int i=0;i<addedRows.size();i++) {
			Integer iBuf = addedRows.get(i);
			addedRowsArray[i]=iBuf.intValue();
		}
		
		return addedRowsArray;
	}
	
	/**
	 * Rows in oldSelection that are missing from the current selection, in oldSelection order; an
	 * empty old selection gives an empty array.
	 */
	private int[] getRowsRemovedFromSelection() {
		Vector<Integer> removedRows = new Vector<Integer>();
		int oldSelectionCount = oldSelection.length;
		int newSelectionCount = getSelectedRowCount();
		
		for(int iOld=0;iOld<oldSelectionCount;iOld++) {
			int rowIndexOld = oldSelection[iOld];
			boolean rowInNewSelection = false;
			for(int iNew=0;iNew<newSelectionCount;iNew++) {
				int rowIndexNew = this.getSelectedRows()[iNew];
				if(rowIndexNew==rowIndexOld) {
					rowInNewSelection = true;
					break;
				}
			}
			if(!rowInNewSelection) {
				removedRows.add(rowIndexOld);
			}
		}
		
		int removedRowsArray[] = new int[removedRows.size()];
		for(int i=0;i<removedRows.size();i++) {
			Integer iBuf = removedRows.get(i);
			removedRowsArray[i]=iBuf.intValue();
		}
		
		return removedRowsArray;
	}

	@Override public void notifyReportGeneratorChange() {
		refreshTableModel();
	}
	

}
