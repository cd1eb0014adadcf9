/*
 * Marks one NCF relation as justified through a single atomic step and notifies graph structure
 * listeners afterwards.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetEdgeIsJustifiedAtomic;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.ui.UIStateManager;

public class SetEdgeIsJustified extends AggregateAction {

	/**
	 * The relation is stored without a null check and passed as is to the atomic step each time
	 * the steps are built.
	 */
	private YBNCFRelation relation;

	public SetEdgeIsJustified(YBNCFRelation relation) {
		this.relation = relation;
	}

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new SetEdgeIsJustifiedAtomic(relation);
		return actions;
	}

	public String getAggregateActionName() {
		return "Set Edge is Justified";
	}

	protected void notifyPreChangeManagers() {

	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();

	}

}
