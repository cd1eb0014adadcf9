/*
 * Works like SingleSelectEdgeAction but for nodes: a ClearGraphSelectionAtomic is followed by an
 * AddNodeToSelection for the given FactorID. The pre- and post-change hooks notify the UI state
 * manager before and after the selection change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddNodeToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.ClearGraphSelectionAtomic;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UIStateManager;

/**
 * Selects only one node in the graph clearing all of the rest of the selections.
 */
public class SingleSelectNodeAction extends AggregateAction {

	private FactorID factorID;
	/**
	 * The FactorID is stored without a null check.
	 */
	public SingleSelectNodeAction(FactorID factorID){ this.factorID = factorID; }

	@Override
	protected AtomicAction[] getAtomicActions() {
		// Index 0 clears and index 1 adds, so when applied in sequence the new node is added after
		// the clear rather than wiped by it.
		AtomicAction[] actions = new AtomicAction[2];
		actions[0] = new ClearGraphSelectionAtomic();
		actions[1] = new AddNodeToSelection(this.factorID);
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Single Node Selection";
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifySelectionChanged();
	}

	@Override
	protected void notifyPreChangeManagers() {
		UIStateManager.getInstance().notifyPreSelectionChange();
	}

}
