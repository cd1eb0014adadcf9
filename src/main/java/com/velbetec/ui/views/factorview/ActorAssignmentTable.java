/*
 * Shows the actor assignment model in a table that allows no row, column or cell selection, so the
 * only interaction is editing the model's editable cells; refreshTableModel lets the owning view
 * re-read the current factor selection.
 */
package com.velbetec.ui.views.factorview;

import javax.swing.JTable;

public class ActorAssignmentTable extends JTable {
	private static final long serialVersionUID = -2166570769619385583L;
	
	private ActorAssignmentTableModel tableModel = null;

	public ActorAssignmentTable(FactorActorAssignment.FactorActorAssignmentMode mode) {
		tableModel = new ActorAssignmentTableModel(mode);
		setModel(tableModel);
		setCellSelectionEnabled(false);
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(false);
	}

	public void refreshTableModel() {
		tableModel.refreshModel();
	}

	/**
	 * Column selection is always disabled for this table.
	 */
	@Override
	public boolean getColumnSelectionAllowed() {
		return false;
	}
}
