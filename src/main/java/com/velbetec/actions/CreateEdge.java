package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UIStateManager;

/**
 * A single edge from cause to effect. Both IDs are kept from construction and passed to the atomic
 * edge action in that order.
 */
public class CreateEdge extends AggregateAction {
	
	private FactorID causeID;
	private FactorID effectID;
	
	/**
	 * Create a new action to add an edge to the current graph, from cause to effect.
	 * @param causeID
	 * @param effectID
	 */
	public CreateEdge(FactorID causeID, FactorID effectID){
		this.causeID = causeID;
		this.effectID = effectID;
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new com.velbetec.actions.atomic.CreateEdge(causeID, effectID);
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Edge";
	}

	@Override
	protected void notifyPreChangeManagers() {
		
	}
	/**
	 * Only graph-structure listeners are notified; selection and timeline are not.
	 */
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();		
	}

}
