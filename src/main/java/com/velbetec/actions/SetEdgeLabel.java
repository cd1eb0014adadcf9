/*
 * Sets the label text of one NCF relation through a single atomic step, then notifies graph
 * structure listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetEdgeLabelAtomic;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.ui.UIStateManager;

public class SetEdgeLabel extends AggregateAction {

	private String labelString;
	private YBNCFRelation relation;

	public SetEdgeLabel(YBNCFRelation relation, String labelString) {
		// Both arguments must be non-null for either to be stored. If one is null, both fields
		// stay null and the atomic step receives two nulls.
		if (labelString != null && relation != null) {
			this.labelString = labelString;
			this.relation = relation;
		}
	}

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		SetEdgeLabelAtomic setEdgeLabelAction = new SetEdgeLabelAtomic(relation, labelString);
		actions[0] = setEdgeLabelAction;
		return actions;
	}

	public String getAggregateActionName() {
		return "Set Edge Justification";
	}

	protected void notifyPreChangeManagers() {

	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();

	}

}
