package com.velbetec.ui.views.projectview;

import com.velbetec.ui.views.factorview.AbstractRefreshableTableModel;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

/**
 *
 * This class is a table model that contains information about
 * all known (both locked and not locked) projects.
 *
 */

public class KnownProjectsTableModel extends AbstractRefreshableTableModel {

	private static final long serialVersionUID = 2865297226412657507L;

	private final static int COLUMN_TITLE =0;
    private final static int COLUMN_CONTENT=1;
    private final static int COLUMN_DISPLAY_TOOLTIP = 2;
    /**
     * Must equal the index of fileCol in columnsArray; KnownProjectsTable uses it to decide which
     * cells get tooltips.
     */
    public final static int FILENAME_COLUMN = 2;

    /**
     * Each descriptor holds the header text, the component index passed to
     * YBT2Project.getComponent, and whether the column has a tooltip. Their order in columnsArray
     * is the column order.
     */
    private static Object[] projectNameCol = {"Project Name", YBT2Project.GET_DISPLAY_NAME_ID, false};
    private static Object[] lastOpenedCol = {"Last Opened", YBT2Project.GET_LAST_OPENED_ID, false};
    private static Object[] fileCol = {"Filename", YBT2Project.GET_FILE_NAME_ID, true};
    private static Object[] createdCol = {"Created", YBT2Project.GET_DATE_OF_CREATION_ID, false};
    private static Object[] fileFoundCol = {"File Found", YBT2Project.GET_FILE_EXISTS_ID, false};
    private static Object[] lockedByCol = {"Locked By", YBT2Project.GET_FILE_LOCKED_BY, false};
    private static Object[] currentProjectCol ={"Current Project", YBT2Project.GET_IS_ACTIVE_PROJECT_ID, false};

    private final static Object[][] columnsArray = { projectNameCol, lastOpenedCol,  fileCol, createdCol, fileFoundCol, lockedByCol, currentProjectCol};

    /**
     * Nothing is cached; each cell is read from WorkspaceManager when requested.
     */
    @Override
    public void refreshModel() {
        fireTableDataChanged();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        return columnsArray.length;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        // Row i is the project returned by WorkspaceManager.getProjectAt(i).
        return WorkspaceManager.getProjectCount();
    }

    @Override
    public String getColumnName(int column) {
        if (columnsArray.length > column) {
            return columnsArray[column][COLUMN_TITLE].toString();
        }
        return null;
    }

    /**
     * Taken from the row 0 value, so each column's class follows what getComponent returns for the
     * first project.
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return getValueAt(0, columnIndex).getClass();
    }
    /**
     * Returns the tooltip text that should be associated with the row and col combination. If none, returns "".
     * @param row The selected row
     * @param col the selected column.
     * @return the tooltip text
     */
    public String getTooltipText(int row, int col) {
        // Only fileCol has true here, so only the filename column returns the project path as its
        // tooltip.
        if((Boolean)columnsArray[col][COLUMN_DISPLAY_TOOLTIP]) {
            YBT2Project p = WorkspaceManager.getProjectAt(row);
            return p.getProjectPath();
        }else {
            return "";
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column) {
        YBT2Project p = WorkspaceManager.getProjectAt(row);

        if (columnsArray.length > column) {
        	return p.getComponent((Integer) columnsArray[column][COLUMN_CONTENT]);
        }
        return null;
    }
}
