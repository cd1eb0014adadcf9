/*
 * Lists every actor of the active workspace's graph against one selected factor, with a checkbox
 * column showing whether the factor holds each actor and a read-only name column. The factor is
 * cached in a field and set by a refresh policy picked once from the mode: the factor list view
 * reads selected facts and nodes, and the graph view reads selected nodes only. Rows, names and
 * checkbox states are read live from the graph, but the factor changes only when refreshModel
 * runs, so the owner must call it after selection changes. Ticking a box performs an assign or
 * unassign action through the workspace's action manager.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.AssignActorToFactor;
import com.velbetec.actions.UnassignActorFromFactor;
import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class ActorAssignmentTableModel extends AbstractRefreshableTableModel {
	private static final long serialVersionUID = 6588226451998489248L;

	/**
	 * Null whenever the selection is not exactly one factor; then the table has no rows and every
	 * cell is null.
	 */
	private Factor factor;

	private interface RefreshModelPolicy {
		void refreshTableModel(ActorAssignmentTableModel model);
	}

	private class FactorListViewRefreshPolicy implements RefreshModelPolicy {
		@Override
		public void refreshTableModel(
			ActorAssignmentTableModel model) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection selection = workspace.getUiSelection();

			Vector<FactorID> factorIDVector = selection
					.getSelectedFactsAndNodes();
			// A null selection leaves the cached factor and the table untouched, and no change
			// event is fired.
			if (factorIDVector != null) {
				// Zero or several selected entries clear the factor; for example, two selected
				// nodes give an empty table rather than one for the first node.
				if (factorIDVector.size() == 1) {
					FactorID factoID = factorIDVector.get(0);
					YBGraph ybGraph = workspace.getYbGraph();
					Factor factor = ybGraph.getFactorByID(factoID);
					model.setFactor(factor);
				} else {
					model.factor = null;
				}

				model.fireTableDataChanged();
			}

		}
	}

	private class GraphViewRefreshPolicy implements RefreshModelPolicy {

		@Override
		public void refreshTableModel(
			ActorAssignmentTableModel model) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection selection = workspace.getUiSelection();

			Vector<FactorID> factorIDVector = selection.getSelectedNodes();
			if (factorIDVector != null) {
				if (factorIDVector.size() == 1) {
					FactorID factoID = factorIDVector.get(0);
					YBGraph ybGraph = workspace.getYbGraph();
					Factor factor = ybGraph.getFactorByID(factoID);
					model.setFactor(factor);
				} else {
					model.factor = null;
				}

				model.fireTableDataChanged();
			}

		}

	}

	private RefreshModelPolicy refreshModelPolicy = null;

	public ActorAssignmentTableModel(FactorActorAssignment.FactorActorAssignmentMode mode) {
		if (mode == FactorActorAssignment.FactorActorAssignmentMode.FACTOR_LIST_VIEW) {
			setRefreshModelPolicy(new FactorListViewRefreshPolicy());
		} else {
			setRefreshModelPolicy(new GraphViewRefreshPolicy());
		}
		// Must follow the policy assignment, since refreshModel calls straight into the policy
		// field.
		refreshModel();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	public String getColumnName(int column) {

		if (column == 0) {
			return "Assigned";
		}
		return "Name";
	}

	@Override
	public Object getValueAt(int row, int column) {
		if (factor == null) {
			return null;
		}
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph graph = workspace.getYbGraph();
		// Row i is the graph's i-th actor, so the row order follows the graph's actor order.
		Actor actor = graph.getActorAt(row);
		if (column == 0) {
			return factor.containsActor(actor);
		}

		return actor.getName();
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		if (column == 0) {
			return true;
		}
		return false;
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorAt(row);
		// The passed value is ignored: the current assignment is read back and flipped, so a
		// ticked row performs an unassign and an unticked one an assign.
		Boolean isAssigned = (Boolean) getValueAt(row, 0);

		boolean assigned = isAssigned;
		
		AggregateAction action;
		if (assigned) {
			action = new UnassignActorFromFactor(actor, factor);
		} else {
			action = new AssignActorToFactor(actor, factor);
		}
		ActionManager actionManager = workspace.getActionManager();
		actionManager.performAction(action);
	}

	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex == 0) {
			return Boolean.class;
		}
		return String.class;
	}

	public int getRowCount() {
		if (factor == null) {
			return 0;
		}
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		return ybGraph.getActorCount();
	}

	private void setFactor(Factor factor) {
		this.factor = factor;
	}

	public void refreshModel() {
		refreshModelPolicy.refreshTableModel(this);

	}

	private void setRefreshModelPolicy(RefreshModelPolicy refreshModelPolicy) {
		this.refreshModelPolicy = refreshModelPolicy;
	}

}
