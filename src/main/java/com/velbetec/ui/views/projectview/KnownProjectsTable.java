/*
 * Lists every project the workspace manager knows about in a single-selection table backed by
 * KnownProjectsTableModel. A project change only asks the model to fire a data-changed event,
 * after which the table re-reads rows from the model. Selection changes made through three JTable
 * entry points are reported to UIStateManager, but only after construction has finished. Tooltips
 * appear only over the filename column and show the project's path.
 */
package com.velbetec.ui.views.projectview;

import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 *
 * This class displays information about all known (both locked and not
 * locked) projects.
 *
 */

public class KnownProjectsTable extends JTable implements IProjectChangeListener {

    private static final long serialVersionUID = -9179647309997381349L;

    /**
     * Model that reads each row from WorkspaceManager on demand; refresh only tells it to fire an
     * update.
     */
    private KnownProjectsTableModel tableModel;

    private static KnownProjectsTable singletonInstance = null;

    public static KnownProjectsTable getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new KnownProjectsTable();
        }
        return singletonInstance;
    }

    private KnownProjectsTable() {

        tableModel = new KnownProjectsTableModel();
        setModel(tableModel);

        setRowSelectionAllowed(true);
        setColumnSelectionAllowed(false);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Field initialisers run before this body, so the flag is still false while setModel and
        // the selection setup run and those calls send no notifications; it is enabled only once
        // construction is done.
        updateSemaphore = true;

        // Add this as a project change listener so we can update when a project changes
        UIStateManager.getInstance().addProjectChangeListener(this);

    }

    /**
     * Row count and cell values come live from WorkspaceManager, so firing a data-changed event is
     * enough to show new or removed projects.
     */
    public void refresh() {
        tableModel.refreshModel();
    }

    private boolean updateSemaphore = false;

    @Override
    public void addRowSelectionInterval(int rowStart, int rowEnd) {
        // Each override calls super first so listeners notified afterwards see the updated
        // selection.
        super.addRowSelectionInterval(rowStart, rowEnd);
        if (updateSemaphore)
            UIStateManager.getInstance().notifyProjectSelectionChanged();
    }

    /**
     * Mouse and keyboard selection pass through here; the change is reported after JTable applies
     * it.
     */
    @Override
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle,
            boolean extend) {
        super.changeSelection(rowIndex, columnIndex, toggle, extend);
        if (updateSemaphore)
            UIStateManager.getInstance().notifyProjectSelectionChanged();
    }

    @Override
    public void clearSelection() {
        // Clearing the selection is reported too, so listeners can react to having no project
        // selected.
        super.clearSelection();
        if (updateSemaphore)
            UIStateManager.getInstance().notifyProjectSelectionChanged();
    }


    public void notifyProjectChange() {
        refresh();
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        String tip = null;
        java.awt.Point p = event.getPoint();

        // Locate the cell under the event location
        int rowIndex = rowAtPoint(p);
        int colIndex = columnAtPoint(p);
        // The view index is converted because columns can be moved; FILENAME_COLUMN refers to the
        // model's column order.
        int realColumnIndex = convertColumnIndexToModel(colIndex);

        // Only the filename column yields a tooltip, taken from the model as the project's path; a
        // null result shows none.
        if(realColumnIndex == KnownProjectsTableModel.FILENAME_COLUMN)
            tip = tableModel.getTooltipText(rowIndex, realColumnIndex);
        else
            tip = null;

        return tip;
    }
}
