/*
 * Marks the factor given at construction as a subgraph head through one
 * MarkNodeAsSubgraphHeadAtomic, then notifies graph-structure and selection listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.MarkNodeAsSubgraphHeadAtomic;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

public class MarkNodeAsSubgraphHead extends AggregateAction{
	
	private Factor factor;
	
	public MarkNodeAsSubgraphHead(Factor factor) {
		super();
		// When null is passed the field is left unassigned and keeps its default null, which
		// getAtomicActions then hands to the atomic action.
		if (factor != null) {
			this.factor = factor;
		}
	}
	
	@Override
	protected void notifyPreChangeManagers() {
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];

		MarkNodeAsSubgraphHeadAtomic action = new MarkNodeAsSubgraphHeadAtomic(factor);
		actions[0] = action;
		return actions;
	}
	
	@Override
	public String getAggregateActionName() {
		return "Mark Node as Subgraph-Head";
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged();
	}
}
