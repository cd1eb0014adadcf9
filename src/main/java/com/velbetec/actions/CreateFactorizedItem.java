/*
 * Wraps a single CreateFactorizedItemAtomic step and tells the reporter view it changed. There is
 * no undo override here, so the inherited default undo/redo behaviour applies.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateFactorizedItemAtomic;
import com.velbetec.ui.UIStateManager;

public class CreateFactorizedItem extends AggregateAction {



	@Override
	protected AtomicAction[] getAtomicActions() {

		AtomicAction[] actions = new AtomicAction[1];
		// The step takes no arguments, so whatever it needs comes from its own context.
		actions[0] = new CreateFactorizedItemAtomic();

		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Factorized Item";
	}

	@Override
	protected void notifyPreChangeManagers() {} //no pre-change requirements

	@Override
	protected void notifyPostChangeManagers() {
		// The reporter is refreshed after the step so the new item becomes visible.
		UIStateManager.getInstance().notifyReporterChanged();		
	}


}
