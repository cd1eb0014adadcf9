package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateFactorizedItemAtomic;
import com.velbetec.actions.atomic.DeleteFactorizedItemAtomic;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Merges the factorized items in the UI selection into one. Each selected item gets a delete
 * action, and a final create action adds a new item whose string is the selected items' strings
 * joined in selection order. Reporter listeners are notified afterwards.
 */
public class MergeFactorizedItems extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		Vector<FactorizedItem> mergableItems = selection.getSelectedFactorizedItems();
		int size = mergableItems.size();
		// One slot per selected item plus one for the create action, which always sits at the last
		// index, so an empty selection leaves only the create action.
		AtomicAction[] actions = new AtomicAction[size + 1];
		String sbuf = "";
		for (int i = 0; i < size; i++) {
			FactorizedItem factorizedItem = mergableItems.get(i);
			/** Step 1: Delete the selected factorized item **/
			actions[i] = new DeleteFactorizedItemAtomic(factorizedItem);
			// save the factor string
			sbuf = sbuf + factorizedItem.getFactorizedItemString();
		}
		
		/**
		 * Step 2: Create a new item holding the concatenated strings
		 */
		FactorizedItem newItem = new FactorizedItem();
		newItem.setFactorizedItemString(sbuf);
		
		actions[size] = new CreateFactorizedItemAtomic(newItem);

		return actions;

	}

	@Override
	public String getAggregateActionName() {
		return "Clone Factorized Item";
	}

	@Override
	protected void notifyPreChangeManagers() {

	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyReporterChanged();
	}

}
