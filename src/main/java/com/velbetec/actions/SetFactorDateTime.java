/*
 * Sets a factor's date and time through a single atomic step, then notifies graph structure and
 * selection listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetNodeTime;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

import java.util.Date;

public class SetFactorDateTime extends AggregateAction {
	private Date factorDate;
	private Factor factor;
	
	public SetFactorDateTime(Factor factor, Date factorDate) {
		if (factor != null) {
			if (factorDate != null) {
				// Date is mutable, so the clone keeps later changes to the caller's object out of
				// this action. A null date is allowed and passed through as null.
				this.factorDate = (Date) factorDate.clone();
			} else {
				this.factorDate = null;
			}
			
			this.factor = factor;
		} else {
			// A null factor is rejected here, so no instance exists without a target factor.
			throw new RuntimeException("Factor must not be null"); //$NON-NLS-1$
		}
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		SetNodeTime setNodeTimeAction = new SetNodeTime(factor, factorDate);
		actions[0] = setNodeTimeAction;
		return actions;
		
	}

	protected void notifyPreChangeManagers() {
		
	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged();
	}

	public String getAggregateActionName() {
		return "Set Factor Date / Time"; //$NON-NLS-1$
	}

}
