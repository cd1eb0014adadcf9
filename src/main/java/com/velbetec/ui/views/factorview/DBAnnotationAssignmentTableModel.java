/*
 * Lists the database annotations of one selected factor as name and value rows, and both columns
 * are editable. Which factor is shown is decided by a refresh policy chosen once from the mode:
 * the factor list view uses selected facts and nodes, and the graph view uses selected nodes only.
 * Anything but exactly one entry clears the factor. The factor is cached until refreshModel runs,
 * while the annotation count and contents are read live from it. Edits are not written to the
 * annotation directly but are sent as an action through the workspace's action manager.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetDBAnnotationAttribute;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.views.FactDBAnnotationView;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class DBAnnotationAssignmentTableModel extends AbstractRefreshableTableModel {
	private static final long serialVersionUID = 6588226451998489248L;

	/**
	 * Null whenever the selection is not exactly one factor, which gives zero rows and null cells.
	 */
	private Factor factor;

	private interface RefreshModelPolicy {
		public void refreshTableModel(DBAnnotationAssignmentTableModel model);
	}

	private class FactorListViewRefreshPolicy implements RefreshModelPolicy {
		public void refreshTableModel(DBAnnotationAssignmentTableModel model) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection selection = workspace.getUiSelection();

			Vector<FactorID> factorIDVector = selection.getSelectedFactsAndNodes();
			// A null selection vector leaves the cached factor in place and fires no change event.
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

	private class GraphViewRefreshPolicy implements RefreshModelPolicy {

		public void refreshTableModel(DBAnnotationAssignmentTableModel model) {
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

	public DBAnnotationAssignmentTableModel(FactDBAnnotationView.DBAttributeAssignmentMode mode) {
		if (mode == FactDBAnnotationView.DBAttributeAssignmentMode.FACTOR_LIST_VIEW) {
			setRefreshModelPolicy(new FactorListViewRefreshPolicy());
		} else {
			setRefreshModelPolicy(new GraphViewRefreshPolicy());
		}
		// Runs after the policy is set, since refreshModel dereferences the policy field.
		refreshModel();
	}

	public int getColumnCount() {
		return 2;
	}

	public String getColumnName(int column) {

		if (column == 0) {
			return "Attribute";
		}
		return "Value";
	}

	public Object getValueAt(int row, int column) {
		if (factor == null) {
			return null;
		}
		DBAnnotation dbAttribute = factor.getDBAnnotationAt(row);
		if (column == 0) {
			return dbAttribute.getDbAttributeName();
		}

		return dbAttribute.getDbAttributeValue();
	}

	/**
	 * Every column is editable: the method returns true both for the name column and for any other
	 * column.
	 */
	public boolean isCellEditable(int row, int column) {
		if (column == 0) {
			return true;
		}
		return true;
	}

	/**
	 * The edit goes through a SetDBAnnotationAttribute action on the annotation selected in the
	 * view, so it is undoable and saved. Column 0 sets the name, column 1 the value.
	 */
	public void setValueAt(Object aValue, int row, int column) {
		// The row's annotation supplies the half that is not being edited; for example, typing "x"
		// into column 1 keeps that annotation's name and pairs it with the value "x".
		DBAnnotation dbAttribute = factor.getDBAnnotationAt(row);
		String name = (column == 0) ? (String) aValue : dbAttribute.getDbAttributeName();
		String value = (column == 0) ? dbAttribute.getDbAttributeValue() : (String) aValue;
		AggregateAction action = new SetDBAnnotationAttribute(FactDBAnnotationView.getInstance(), name, value);
		WorkspaceManager.getActiveWorkspace().getActionManager().performAction(action);
	}

	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex == 0) {
			return String.class;
		}
		return String.class;
	}

	public int getRowCount() {
		if (factor == null) {
			return 0;
		}
		// The row count comes straight from the factor, so annotations added to it are counted
		// without a refresh, though a change event is still needed to redraw.
		return factor.getDBAnnotationCount();
	}

	private void setFactor(Factor factor) {
		this.factor = factor;
	}

	public Factor getFactor() {
		return factor;
	}

	public void refreshModel() {
		refreshModelPolicy.refreshTableModel(this);

	}

	private void setRefreshModelPolicy(RefreshModelPolicy refreshModelPolicy) {
		this.refreshModelPolicy = refreshModelPolicy;
	}

	/**
	 * Returns the DB attribute belonging to the given row.
	 * 
	 * @param rowIndex
	 *            Index of the row to get the DB attribute for.
	 * @return DBAttribute for the given row.
	 */
	public DBAnnotation getSelectedDBAttribute(int rowIndex) {
		// Needs a non-null factor, so it can only be used while the table has rows.
		return factor.getDBAnnotationAt(rowIndex);
	}
}
