/*
 * Shows the factor's database annotations in a single-cell-selection table, and turns a row picked
 * by the user into selecting that annotation through the workspace's action manager.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SelectDBAnnotation;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.ui.views.FactDBAnnotationView;
import com.velbetec.workspace.WorkspaceManager;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class DBAnnotationAssignmentTable extends JTable {
	private static final long serialVersionUID = -2166570769619385583L;

	private DBAnnotationAssignmentTableModel tableModel = null;

	public DBAnnotationAssignmentTable(FactDBAnnotationView.DBAttributeAssignmentMode mode) {
		tableModel = new DBAnnotationAssignmentTableModel(mode);
		setModel(tableModel);
		setCellSelectionEnabled(true);
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public void refreshTableModel() {
		tableModel.refreshModel();
	}

	/**
	 * A row picked by the user selects its annotation through a SelectDBAnnotation action, unless
	 * that annotation is selected already.
	 */
	@Override
	public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
		// The table's own selection is updated before the action runs, so it matches the clicked
		// cell even when the annotation is already selected and no action is performed.
		super.changeSelection(rowIndex, columnIndex, toggle, extend);
		DBAnnotation dbAnnotation = getSelectedDBAttribute(rowIndex);
		if (!dbAnnotation.getSelected()) {
			AggregateAction action = new SelectDBAnnotation(tableModel.getFactor(), dbAnnotation);
			WorkspaceManager.getActiveWorkspace().getActionManager().performAction(action);
		}
	}

	/**
	 * Column selection is always disabled for this table.
	 */
	@Override
	public boolean getColumnSelectionAllowed() {
		return false;
	}

	/**
	 * Delegates to the model, which needs a current factor and a row inside its annotation count.
	 */
	public DBAnnotation getSelectedDBAttribute(int rowIndex) {
		return tableModel.getSelectedDBAttribute(rowIndex);
	}
}
