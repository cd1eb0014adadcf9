/*
 * Wraps a short damage description in a single atomic step and reports itself as not
 * undo/redoable. It notifies no listeners before or after the change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetDamageShortDescriptionAtomic;

public class SetDamageShortDescription extends AggregateAction {
	private String shortDescription;

	public SetDamageShortDescription(String description) {
		// Stored as given, null included, and passed unchanged to the atomic step.
		this.shortDescription = description;

	}

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new SetDamageShortDescriptionAtomic(shortDescription);
		return actions;
	}

	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

	public String getAggregateActionName() {
		return "Factorize Text";

	}

	protected void notifyPostChangeManagers() {

	}

	protected void notifyPreChangeManagers() {
	}

}
