/*
 * Runs a single MakeFactorsFromFactoredItemsAtomic and, afterwards, notifies project listeners
 * first and graph-structure listeners second. The action reports that it cannot be undone or
 * redone, and it sends no pre-change notice.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.MakeFactorsFromFactoredItemsAtomic;
import com.velbetec.ui.UIStateManager;

public class MakeFactorsFromFactoredItems extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new MakeFactorsFromFactoredItemsAtomic();
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Make Factors";
	}

	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

	@Override
	protected void notifyPreChangeManagers() {
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyProjectChange();
		UIStateManager.getInstance().notifyGraphStructureChanged();
	}

}
