/*
 * Clears a factor's in-graph flag. Redo repeats the action and undo sets the flag again, and each
 * step acts only when the flag has the other value.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;

public class RemoveNodeFromGraph extends AtomicAction {

	private Factor factor;

	public RemoveNodeFromGraph(Factor factor) {
		if (factor!=null) {
			this.factor = factor;
		}
	}

	@Override
	protected void undoImplementation() {
		if (!factor.isFactorInGraph()) {
			factor.setFactorInGraph(true);
		}
	}

	@Override
	protected void redoImplementation() {
		actionImplementation();
	}

	@Override
	protected void actionImplementation() {
		if (factor.isFactorInGraph()) {
			factor.setFactorInGraph(false);
		}
	}

}
