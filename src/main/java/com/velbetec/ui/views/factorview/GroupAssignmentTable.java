/*
 * Wraps a GroupAssignmentTableModel in a JTable with selection turned off and a colour renderer
 * for the third column. refreshTableModel forwards to the model so that owners can reload it after
 * the selection changes.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.utils.table.ColourTableCellRenderer;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class GroupAssignmentTable extends JTable {
    private static final long serialVersionUID = -2166570769619385583L;
    private GroupAssignmentTableModel tableModel;

    /**
     * The mode is passed on to the model, which uses it to pick which selection feeds the table.
     */
    public GroupAssignmentTable(FactorGroupAssignment.FactorGroupAssignmentMode mode) {
        tableModel = new GroupAssignmentTableModel(mode);
        this.setModel(tableModel);

        this.setCellSelectionEnabled(false);
        this.setColumnSelectionAllowed(false);
        this.setRowSelectionAllowed(false);


    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        // Only the last column should be coloured
        if (column == 2) {
            // Builds a new renderer on each call, so no renderer state is shared between cells.
            return new ColourTableCellRenderer();
        }
        return super.getCellRenderer(row, column);
    }

    public void refreshTableModel() {
        tableModel.refreshModel();
    }

    @Override
    public boolean getColumnSelectionAllowed() {
        return false;
    }
}
