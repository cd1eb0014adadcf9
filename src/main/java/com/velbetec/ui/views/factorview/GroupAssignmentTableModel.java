/*
 * Lists every group of the active workspace's graph against one selected factor, showing whether
 * the group is assigned, its name and its colour. A click in the first column becomes an assign or
 * unassign action. A refresh policy, picked once from the mode in the constructor, reads the
 * current UI selection, stores the single selected factor or null, and fires a data change. When
 * no single factor is selected the table has zero rows. Edits never write cell values directly;
 * they are run through the workspace's ActionManager.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.AssignGroupToFactor;
import com.velbetec.actions.UnassignGroupFromFactor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Color;
import java.util.Vector;

public class GroupAssignmentTableModel extends AbstractRefreshableTableModel {
    private static final long serialVersionUID = 6588226451998489248L;

    /**
     * The factor whose group assignments are shown; null means zero rows and null cell values.
     */
    private Factor factor;

    private ViewRefreshPolicy viewRefreshPolicy;

    /*
     * Interface for two alternative table refresh policies:
     * factor view selection and graph view selection
     */
    private interface ViewRefreshPolicy {

        public void refreshTableModel(GroupAssignmentTableModel tableModel);
    }

    /**
     * Takes the selection from getSelectedFactsAndNodes.
     */
    private class FactorViewRefreshPolicy implements ViewRefreshPolicy {

        @Override
        public void refreshTableModel(GroupAssignmentTableModel tableModel) {

            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            UISelection selection = workspace.getUiSelection();
            Vector<FactorID> factorIDVector = selection.getSelectedFactsAndNodes();

            // When the selection vector is null, the stored factor stays as it was and no change
            // event is fired.
            if (factorIDVector != null) {

                if (factorIDVector.size() == 1) {

                    // Exactly one factor is selected
                    FactorID factoID = factorIDVector.get(0);
                    YBGraph ybGraph = workspace.getYbGraph();
                    Factor factor = ybGraph.getFactorByID(factoID);
                    tableModel.setFactor(factor);
                } else {
                    // Writes the outer class's private field directly. Example: two selected items
                    // give size 2, so factor becomes null and getRowCount returns 0.
                    tableModel.factor = null;
                }

                // Refresh
                tableModel.fireTableDataChanged();
            }
        }
    }

    /**
     * Same flow as FactorViewRefreshPolicy, but it takes the selection from getSelectedNodes.
     */
    private class GraphViewRefreshPolicy implements ViewRefreshPolicy {

        @Override
        public void refreshTableModel(GroupAssignmentTableModel tableModel) {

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
     * Any mode other than FACTORLIST_VIEW gets the graph-view policy. The policy must be set
     * before refreshModel runs, because refreshModel calls it.
     */
    public GroupAssignmentTableModel(FactorGroupAssignment.FactorGroupAssignmentMode mode) {

        if (mode == FactorGroupAssignment.FactorGroupAssignmentMode.FACTORLIST_VIEW) {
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
            return "Assigned";
        } else if (column == 1) {
            return "Name";
        } else {
            // Any column index of 2 or above falls into this branch.
            return "Colour";
        }
    }

    @Override
    public Object getValueAt(int row, int column) {


        if (factor == null) {
            return null;
        }

        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph graph = workspace.getYbGraph();

        // The row is an index into the graph's group list, valid from 0 to getGroupCount minus 1.
        Group group = graph.getGroupAt(row);

        if (column == 0) {
            // Membership is checked by the group's ID against the factor's groups.
            return factor.containsGroup(group.getGroupID());
        } else if (column == 1) {
            return group.getName();
        } else {
            return group.getColor();
        }
    }

    /**
     * Only the Assigned checkbox is editable; name and colour are read-only.
     */
    public boolean isCellEditable(int row, int column) {
        if (column == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Toggle the assignment of the group in the given row
     * to the currently selected factor.
     *
     */
    public void setValueAt(Object aValue, int row, int column) {

        // Get the group
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Group group = ybGraph.getGroupAt(row);

        // If group is assigned to factor, un-assign; or, vice versa
        Boolean isAssigned = (Boolean) this.getValueAt(row, 0);
        boolean assigned = isAssigned.booleanValue();

        AggregateAction action;

        if (assigned) {
            action = new UnassignGroupFromFactor(group, factor);
        } else {
            action = new AssignGroupToFactor(group, factor);
        }

        // The action carries out the change through the ActionManager; this model does not modify
        // the factor itself.
        ActionManager actionManager = workspace.getActionManager();
        actionManager.performAction(action);
    }

    /**
     * Boolean for column 0 gives a checkbox; column 2 reports Color, which the table draws with
     * its colour renderer.
     */
    public Class<?> getColumnClass(int columnIndex) {

        if (columnIndex == 0)
            return Boolean.class;
        else if (columnIndex == 1)
            return String.class;
        else
            return Color.class;
    }

    @Override
    public int getRowCount() {
        // Rows exist only while a single factor is selected, and then there is one row per group
        // in the graph.
        if (factor == null)
            return 0;
        else {
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            YBGraph ybGraph = workspace.getYbGraph();
            return ybGraph.getGroupCount();
        }
    }

    private void setFactor(Factor factor) {
        this.factor = factor;
    }

    /**
     * Delegates to the policy chosen in the constructor, which also fires the change event.
     */
    public void refreshModel() {
        viewRefreshPolicy.refreshTableModel(this);
    }

    private void setViewRefreshPolicy(ViewRefreshPolicy viewRefreshPolicy) {
        this.viewRefreshPolicy = viewRefreshPolicy;
    }
}
