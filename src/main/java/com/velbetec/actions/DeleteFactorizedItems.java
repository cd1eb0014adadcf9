package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.DeleteFactorizedItemAtomic;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Aggregate class of deleting a factorized item in the reporter
 * 
 */
public class DeleteFactorizedItems extends AggregateAction {

	private Vector<FactorizedItem> factorizedItems;

	/**
	 * The selected items are read when the action is constructed, not when getAtomicActions runs.
	 */
	public DeleteFactorizedItems() {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
		factorizedItems = selection.getSelectedFactorizedItems();

	}

	@Override
	protected AtomicAction[] getAtomicActions() {
		int size = factorizedItems.size();
		
		// One delete per item. An empty selection gives an empty action array.
		AtomicAction[] actions = new AtomicAction[size];

		for (int i = 0; i < size; i++) {
			FactorizedItem factorizedItem = factorizedItems.get(i);
			actions[i] = new DeleteFactorizedItemAtomic(factorizedItem);
		}

		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Delete Factorized Item";
	}

	@Override
	protected void notifyPreChangeManagers() {
		// There is no pre chance for now
		// this is a method doesn't need anything before action is taken
	}

	@Override
	protected void notifyPostChangeManagers() {
		//refresh reporter view
		UIStateManager.getInstance().notifyReporterChanged();
		// Reporter contents are refreshed before the reporter selection.
		UIStateManager.getInstance().notifyReporterSelectionChanged();
	}

}
