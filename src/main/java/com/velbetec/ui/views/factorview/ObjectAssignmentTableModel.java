/*
 * Lists every object of the active workspace's graph against one selected factor, with checkboxes
 * for direct and indirect assignment and the object's name. A refresh policy, chosen from the mode
 * in the constructor, reads the UI selection, keeps the single selected factor or null, and fires
 * a data change. When no single factor is selected there are no rows. A click on either checkbox
 * column becomes one assign or unassign action, run by the workspace's ActionManager. The two
 * kinds of assignment are read and toggled separately.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.AssignDirectObjectToFactor;
import com.velbetec.actions.AssignIndirectObjectToFactor;
import com.velbetec.actions.UnassignDirectObjectFromFactor;
import com.velbetec.actions.UnassignIndirectObjectFromFactor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class ObjectAssignmentTableModel extends AbstractRefreshableTableModel {
    private static final long serialVersionUID = 6588226451998489248L;

    /**
     * The factor whose object assignments are shown; null hides all rows.
     */
    private Factor factor;

    private ViewRefreshPolicy viewRefreshPolicy;

    /*
     * Interface for two alternative table refresh policies:
     * factor view selection and graph view selection
     */
    private interface ViewRefreshPolicy {

        public void refreshTableModel(ObjectAssignmentTableModel tableModel);
    }

    /**
     * Takes the selection from getSelectedFactsAndNodes.
     */
    private class FactorViewRefreshPolicy implements ViewRefreshPolicy {

        @Override
        public void refreshTableModel(ObjectAssignmentTableModel tableModel) {

            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            UISelection selection = workspace.getUiSelection();
            Vector<FactorID> factorIDVector = selection.getSelectedFactsAndNodes();

            // A null selection leaves the stored factor and the table unchanged.
            if (factorIDVector != null) {

                if (factorIDVector.size() == 1) {

                    // Exactly one factor is selected
                    FactorID factoID = factorIDVector.get(0);
                    YBGraph ybGraph = workspace.getYbGraph();
                    Factor factor = ybGraph.getFactorByID(factoID);
                    tableModel.setFactor(factor);
                } else {
                    // Zero or several selected items clear the factor, so getRowCount drops to 0.
                    tableModel.factor = null;
                }

                // Refresh
                tableModel.fireTableDataChanged();
            }
        }
    }

    /**
     * Same flow as FactorViewRefreshPolicy, but with getSelectedNodes as the source.
     */
    private class GraphViewRefreshPolicy implements ViewRefreshPolicy {

        @Override
        public void refreshTableModel(ObjectAssignmentTableModel tableModel) {

            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            UISelection selection = workspace.getUiSelection();

            Vector<FactorID> factorIDVector = selection.getSelectedNodes();

            if (factorIDVector != null) {
                if (factorIDVector.size() == 1) {
                    // Exactly one factor is selected
                    FactorID factoID = factorIDVector.get(0);
                    YBGraph ybGraph = workspace.getYbGraph();
                    Factor factor = ybGraph.getFactorByID(factoID);
                    tableModel.setFactor(factor);
                } else {
                    tableModel.factor = null;
                }

                // Refresh
                tableModel.fireTableDataChanged();
            }

        }
    }

    /**
     * Modes other than FACTORLIST_VIEW use the graph-view policy, which is set before the first
     * refreshModel call that uses it.
     */
    public ObjectAssignmentTableModel(FactorObjectAssignment.FactorObjectAssignmentMode mode) {

        if (mode == FactorObjectAssignment.FactorObjectAssignmentMode.FACTORLIST_VIEW) {
            this.setViewRefreshPolicy(new FactorViewRefreshPolicy());
        } else {
            this.setViewRefreshPolicy(new GraphViewRefreshPolicy());
        }
        this.refreshModel();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        if (column == 0) {
            return "Direct";
        } else if (column == 1) {
            return "Indirect";
        } else {
            return "Object";
        }
    }

    @Override
    public Object getValueAt(int row, int column) {

        if (factor == null) {
            return null;
        }

        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph graph = workspace.getYbGraph();

        // The row is an index into the graph's object list, from 0 to getObjectCount minus 1.
        YBObject object = graph.getObjectAt(row);

        if (column == 0) {
            // Direct and indirect membership are tested separately by object ID, so each column
            // reflects its own kind of assignment.
            return factor.containsDirectObject(object.getID());
        } else if (column == 1) {
            return factor.containsIndirectObject(object.getID());
        } else {
            return object.getName().getNameString();
        }
    }

    public boolean isCellEditable(int row, int column) {
        // Columns 0 and 1 are the editable checkboxes; the name column is read-only.
        if (column <= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Toggle the direct or indirect assignment of the object in the given row,
     * depending on the column, to the currently selected factor.
     *
     */
    public void setValueAt(Object aValue, int row, int column) {

        // Get the object
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        YBObject object = ybGraph.getObjectAt(row);

        // If object is assigned to factor, un-assign; or, vice versa
        Boolean isDirectObject = (Boolean) this.getValueAt(row, 0);
        Boolean isIndirectObject = (Boolean) this.getValueAt(row, 1);

        boolean directBuf = isDirectObject.booleanValue();
        boolean indirectBuf = isIndirectObject.booleanValue();

        AggregateAction action = null;

        // Column 0 toggles the direct assignment.
        if (directBuf && (column == 0)) {
            action = new UnassignDirectObjectFromFactor(object, factor);
        } else if (column == 0) {
            action = new AssignDirectObjectToFactor(object, factor);
        }

        // Column 1 toggles the indirect assignment. For the editable columns, only one of the two
        // blocks sets the action.
        if (indirectBuf && (column == 1)) {
            action = new UnassignIndirectObjectFromFactor(object, factor);
        } else if (column == 1) {
            action = new AssignIndirectObjectToFactor(object, factor);
        }

        ActionManager actionManager = workspace.getActionManager();
        actionManager.performAction(action);
    }

    /**
     * Both checkbox columns report Boolean, so the table draws them as checkboxes.
     */
    public Class<?> getColumnClass(int columnIndex) {

        if (columnIndex == 0) {
            return Boolean.class;
        } else if (columnIndex == 1) {
            return Boolean.class;
        } else {
            return String.class;
        }
    }

    @Override
    public int getRowCount() {
        // One row per graph object while a factor is selected, and none otherwise.
        if (factor == null)
            return 0;
        else {
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            YBGraph ybGraph = workspace.getYbGraph();
            return ybGraph.getObjectCount();
        }
    }

    private void setFactor(Factor factor) {
        this.factor = factor;
    }

    /**
     * Delegates to the policy chosen in the constructor, which fires the change event.
     */
    public void refreshModel() {
        viewRefreshPolicy.refreshTableModel(this);
    }

    private void setViewRefreshPolicy(ViewRefreshPolicy viewRefreshPolicy) {
        this.viewRefreshPolicy = viewRefreshPolicy;
    }
}
