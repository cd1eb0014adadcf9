/*
 * Wraps a single FactorizeNarrativeAtomic as an aggregate action and, once it has run, tells the
 * reporter listeners that the reporter content changed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.FactorizeNarrativeAtomic;
import com.velbetec.ui.UIStateManager;

/**
 * Factorizes the narrative of the active workspace by running a
 * {@link FactorizeNarrativeAtomic}.
 */
public class FactorizeNarrative extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		int actionCount = 1;
		AtomicAction[] subActions;
		
		// Create the actions
		subActions = new AtomicAction[actionCount];

		// The atomic action takes no constructor arguments, so nothing from the UI selection is
		// handed to it here.
		subActions[0] = new FactorizeNarrativeAtomic();
		
		return subActions;
	}

	@Override
	public String getAggregateActionName() {
		return "Factorize Narrative";
	}

	@Override
	protected void notifyPreChangeManagers() {
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyReporterChanged();
		
	}

}
