/*
 * Creates a graph factor from a factorized report item. The constructor builds a Factor holding
 * the item's text. The action passes it to a CreateFactor, and this class forwards its own undo
 * and redo to that object.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.reporter.FactorizedItem;

public class FactorizedItemToFactor extends AtomicAction {
	private FactorizedItem factorizedItem;	
	private Factor factor;
	/**
	 * Assigned only in actionImplementation, so undo and redo need the action to have run first.
	 */
	private CreateFactor createFactor;

	public FactorizedItemToFactor(FactorizedItem factorizedItem) {
		this.factorizedItem = factorizedItem;
		factor = new Factor();
		String itemString = this.factorizedItem.getFactorizedItemString();
		factor.setFactorText(itemString);
	}

	protected void undoImplementation() {
		createFactor.undoImplementation();
	}

	protected void redoImplementation() {
		createFactor.redoImplementation();
	}

	protected void actionImplementation() {
		createFactor = new CreateFactor( factor );
		createFactor.actionImplementation();
	}
	
	
	public Factor getFactor() {
		return factor;
	}
}
