/*
 * Replaces the graph selection with one edge: one atomic clears the selection and a second adds
 * the relation by its RelationID. A pre-selection-change notice is sent before the change and a
 * selection-changed notice after it.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddNCFToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.ClearGraphSelectionAtomic;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.UIStateManager;

public class SingleSelectEdgeAction extends AggregateAction{

	private RelationID relationID;
	public SingleSelectEdgeAction(RelationID relationID){ this.relationID = relationID; }

	@Override
	protected AtomicAction[] getAtomicActions() {
		// The clear sits before the add, so when they are applied in sequence only this edge stays
		// selected.
		AtomicAction[] actions = new AtomicAction[2];
		actions[0] = new ClearGraphSelectionAtomic();
		actions[1] = new AddNCFToSelection(this.relationID);
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Single Edge Selection";
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifySelectionChanged();
	}

	@Override
	protected void notifyPreChangeManagers() {
		UIStateManager.getInstance().notifyPreSelectionChange();
	}
	
}
