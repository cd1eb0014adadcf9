/*
 * Serves as a Swing table model over the fact-only list of the active workspace's graph, with one
 * read-only row per fact and six columns. refreshModel caches the size of that list, and
 * getRowCount reports the cached size until the next refresh. getValueAt looks up the fact for a
 * row from the active workspace on every call. Column classes let a table draw column 0 as a
 * checkbox and the other columns as text.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.utils.resources.Resources;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.text.DateFormat;
import java.util.Date;

/*
 *
 * This class represents the view of the table, a model in the MVC sense.
 * It reads the facts that are listed in the fact-only list of the active
 * workspace's graph.
 */
public class FactsOnlyTableModel extends AbstractRefreshableTableModel {

    private static final long serialVersionUID = -8880997023099668526L;

    // Singleton pattern
    private static FactsOnlyTableModel singletonInstance = null;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static FactsOnlyTableModel xgetInstance() {

        if (singletonInstance == null)
            singletonInstance = new FactsOnlyTableModel();

        return singletonInstance;
    }

    /**
     * Cached size of the fact-only list; it keeps the value read by the last refreshModel call
     * even if the list changes afterwards.
     */
    private int rowCount = 0;
    private int colCount = 6;
    /**
     * Header texts, indexed by column number in getColumnName.
     */
    private String[] columnNames = Resources.FACTLIST_FactsOnly_columnNames;

    /**
     * Reads the row count during construction, so an active workspace with a graph must exist when
     * the model is built.
     */
    public FactsOnlyTableModel() {
        refreshModel();
    }


    @Override
    public void refreshModel() {

        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        rowCount = ybGraph.getFactOnlyCount();

    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return colCount;
    }

    /**
     * The row indexes the fact-only list directly, so row 0 is its first fact; a column outside 0
     * to 5 yields null.
     */
    public Object getValueAt(int row, int col) {

        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Factor factor = ybGraph.getFactFromFactOnlyList(row);

        if (col == 0) {
            // Boolean flag for whether the fact is in the graph; it pairs with Boolean.class in
            // getColumnClass, so the table draws it as a checkbox.
            return factor.isFactorInGraph();

        } else if (col == 1) {
            return factor.getFactorName().getNameString();

        } else if (col == 2) {
            return factor.getFactorText();

        } else if (col == 3) {
            return factor.getAnnotation().getText();

        } else if (col == 4) {
            String dateString;
            Date date = factor.getTimestamp().getStartingPoint();
            // DateFormat.getInstance uses the default locale's short date and time style; a
            // missing starting point becomes an empty cell rather than being passed to format.
            if (date != null) {
                dateString = DateFormat.getInstance().format(date);
            } else {
                dateString = "";
            }
            return dateString;

        } else if (col == 5) {
            String dateString;
            Date date = factor.getTimestamp().getStartingPoint();
            if (date != null) {
                dateString = DateFormat.getInstance().format(date);
            } else {
                dateString = "";
            }
            return dateString;
        }

        return null;
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Matches getValueAt: column 0 yields Boolean, columns 1 to 5 yield String, and any other
     * index yields Object.
     */
    public Class<?> getColumnClass(int col) {
        if (col == 0) {
            return Boolean.class;
        } else if (col == 1) {
            return String.class;
        } else if (col == 2) {
            return String.class;
        } else if (col == 3) {
            return String.class;
        } else if (col == 4) {
            return String.class;
        } else if (col == 5) {
            return String.class;
        }
        return Object.class;
    }
}
