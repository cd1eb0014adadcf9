/*
 * Clears the selected flag of one factorized item; redo clears it again and undo sets it back to
 * true.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.reporter.FactorizedItem;

public class DeselectFactorizedItem extends AtomicAction {

	private FactorizedItem factorizedItem;

	public DeselectFactorizedItem(FactorizedItem factorizedItem) {
		// A null argument leaves the field null.
		if (factorizedItem != null) { this.factorizedItem = factorizedItem; }
	}
	@Override
	protected void undoImplementation() {
		factorizedItem.setSelected(true);
	}

	@Override
	protected void redoImplementation() {
		factorizedItem.setSelected(false);
	}

	@Override
	protected void actionImplementation() {
		factorizedItem.setSelected(false);
	}

}
