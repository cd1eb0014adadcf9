package com.velbetec.ui.views.groupview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ToggleGroupSelectionState;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.utils.table.ColourTableCellRenderer;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The table of groups in the groups view.
 */
public class GroupListTable extends JTable
{

	private static final long serialVersionUID = -1710439184312462509L;

	/**
	 * The rows selected before the current selection change.
	 */
	private int[] oldSelection;

	
	/**
	 * Returns the cell renderer for the specified cell. This method is to return the ColourTableCellRenderer to render a 
	 * colour display cell.
	 */
	@Override
	public TableCellRenderer getCellRenderer(int row, int column)
	{
		if (column == 1)
		{
			// Column 1 holds Color values from the model; a new renderer is created on every call.
			return new ColourTableCellRenderer();
		}
		else
		{
			return super.getCellRenderer(row, column);
		}
	}
	
	
	/**
	 * This and the other plain overrides only delegate; only changeSelection issues toggle
	 * actions, so programmatic selection changes do not toggle groups.
	 */
	@Override
	public void addRowSelectionInterval(int startIndex, int endIndex)
	{
		super.addRowSelectionInterval(startIndex, endIndex);
	}

	/**
	 * Changes the selection and toggles the selection state of every group whose row was added to or removed from the
	 * selection.
	 */
	@Override
	public void changeSelection(int row, int column, boolean toggle, boolean extend)
	{
		// Must be taken before super.changeSelection so the two diffs below compare the old
		// selection with the new one.
		oldSelection = this.getSelectedRows();
		

		super.changeSelection(row, column, toggle, extend);
		int[] rowsAddedToSelection = this.getRowsAddedToSelection();
		int[] rowsRemovecFromSelection = this.getRowsRemovedFromSelection();

		YBGraph ybgraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();

		// Each row only in the new selection toggles once, as does each row only in the old one;
		// rows in both are untouched. Example: old {1, 3}, new {3, 4} gives added {4}, removed
		// {1}, two toggle actions.
		for (int i = 0; i < rowsAddedToSelection.length; i++)
		{
			// Row indices go to getGroupAt unchanged, so table rows must stay in graph order with
			// no sorter or filter.
			Group newlySelectedGroup = ybgraph.getGroupAt(rowsAddedToSelection[i]);

			// now create a selection action for the group
			AggregateAction action = new ToggleGroupSelectionState(newlySelectedGroup.getGroupID());
			actionManager.performAction(action);
		}

		for (int i = 0; i < rowsRemovecFromSelection.length; i++)
		{
			Group removedSelectionGroup = ybgraph.getGroupAt(rowsRemovecFromSelection[i]);

			// now create a selection action for the group
			AggregateAction action = new ToggleGroupSelectionState(removedSelectionGroup.getGroupID());
			actionManager.performAction(action);
		}

	}


	@Override
	public void clearSelection()
	{
		super.clearSelection();
	}


	@Override
	public boolean getColumnSelectionAllowed()
	{
		return super.getColumnSelectionAllowed();
	}


	@Override
	public void removeRowSelectionInterval(int startIndex, int endIndex)
	{
		super.removeRowSelectionInterval(startIndex, endIndex);

	}

	@Override
	public void setRowSelectionInterval(int startIndex, int endIndex)
	{
		super.setRowSelectionInterval(startIndex, endIndex);
		

	}

	/**
	 * Returns the rows which are selected and didn't exist in the old selection
	 * 
	 * @return The additional selected rows
	 */
	private int[] getRowsAddedToSelection()
	{
		// Nested comparison of new against old rows; order follows the new selection.
		Vector<Integer> addedRows = new Vector<Integer>();

		// for each row in the new selection, check to see if it existed in the old selection
		

		int numOldRows = oldSelection.length;
		int numNewRows = this.getSelectedRowCount();

		for (int iNew = 0; iNew < numNewRows; iNew++)
		{
			int rowIndexNew = this.getSelectedRows()[iNew];

			boolean existedInOldSelection = false;

			for (int iOld = 0; iOld < numOldRows; iOld++)
			{
				int rowIndexOld = oldSelection[iOld];

				if (rowIndexOld == rowIndexNew)
				{
					// the row existed in both the new and old selection, so it's not a selection addition
					existedInOldSelection = true;
					// A match is enough; the row is not an addition.
					break; // out of inner loop over other rows in old selection
				}
			}

			if (!existedInOldSelection)
			{
				// the row is only in the new selection, so it was added
				addedRows.add(rowIndexNew);
			}

		}
		// Copies the boxed list into an int array; empty when no rows were added.
		int[] additionalRowsArray = new int[addedRows.size()];

		for (int i = 0; i < addedRows.size(); i++)
		{
			Integer iBuf = addedRows.get(i);
			additionalRowsArray[i] = iBuf;
		}

		return additionalRowsArray;

	}

	/**
	 * Returns the rows which were previously in the selection and now are missing
	 * 
	 * @return The rows removed from the selection
	 */
	private int[] getRowsRemovedFromSelection()
	{
		Vector<Integer> removedRows = new Vector<Integer>();

		// for each row in the old selection, check to see if it existed in the new selection
		

		int numOldRows = oldSelection.length;
		int numNewRows = this.getSelectedRowCount();

		for (int iOld = 0; iOld < numOldRows; iOld++)
		{
			int rowIndexOld = oldSelection[iOld];
			boolean existedInNewSelection = false;

			for (int iNew = 0; iNew < numNewRows; iNew++)
			{
				int rowIndexNew = this.getSelectedRows()[iNew];
				if (rowIndexNew == rowIndexOld)
				{
					// the row existed in both the old and new selection, so it's not a selection removal
					existedInNewSelection = true;
					break;
				}
			}

			if (!existedInNewSelection)
			{
				// the row is only in the old selection, so it was removed
				removedRows.add(rowIndexOld);
			}
		}

		// Empty when no rows were removed.
		int[] missingRowsArray = new int[removedRows.size()];

		for (int i = 0; i < removedRows.size(); i++)
		{
			Integer iBuf = removedRows.get(i);
			missingRowsArray[i] = iBuf;
		}
		return missingRowsArray;
	}
}
