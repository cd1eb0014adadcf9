/*
 * Wraps an ObjectAssignmentTableModel in a JTable with cell, row and column selection turned off.
 * refreshTableModel forwards to the model to reload it from the current selection.
 */
package com.velbetec.ui.views.factorview;

import javax.swing.JTable;

public class ObjectAssignmentTable extends JTable {
    private static final long serialVersionUID = -2166570769619385583L;
    private ObjectAssignmentTableModel tableModel;

    /**
     * The mode decides which selection the model reads.
     */
    public ObjectAssignmentTable(FactorObjectAssignment.FactorObjectAssignmentMode mode) {
        tableModel = new ObjectAssignmentTableModel(mode);
        this.setModel(tableModel);

        this.setCellSelectionEnabled(false);
        this.setColumnSelectionAllowed(false);
        this.setRowSelectionAllowed(false);
    }


    public void refreshTableModel() {
        tableModel.refreshModel();
    }

    @Override
    public boolean getColumnSelectionAllowed() {
        return false;
    }
}
