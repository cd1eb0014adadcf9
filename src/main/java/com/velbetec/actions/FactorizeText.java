package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.FactorizeTextAtomic;

/**
 * Factorizes text into factors by running a {@link FactorizeTextAtomic}.
 * This action cannot be undone or redone.
 */
public class FactorizeText extends AggregateAction {

	/**
	 * Always one FactorizeTextAtomic, built fresh on each call with no arguments.
	 */
	@Override
	protected AtomicAction[] getAtomicActions() {
		int actionCount = 1;
		AtomicAction[] subActions;
		
		// create the actions
		subActions = new AtomicAction[actionCount];

		subActions[0] = new FactorizeTextAtomic();
		
		return subActions;
	}

	@Override
	public String getAggregateActionName() {
		return "Factorize Text";		
	}
	
	/**
	 * This action is not undoable.
	 */
	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

	@Override
	protected void notifyPreChangeManagers() {
	}

	/**
	 * Listeners are not told of any change by this action.
	 */
	@Override
	protected void notifyPostChangeManagers() {
		// no notifications
	}

}
