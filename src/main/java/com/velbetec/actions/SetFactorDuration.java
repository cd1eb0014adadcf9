/*
 * Sets a factor's duration, held as a Date, through a single atomic step, then notifies graph
 * structure and selection listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetNodeDuration;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

import java.util.Date;

public class SetFactorDuration extends AggregateAction {
	private Date factorDuration;
	private Factor factor;
	
	public SetFactorDuration(Factor factor, Date factorDuration) {
		if (factor != null) {
			if (factorDuration != null) {
				// Cloned so later changes to the caller's Date do not reach the stored value; a
				// null duration is kept as null.
				this.factorDuration = (Date) factorDuration.clone();
			} else {
				this.factorDuration = null;
			}
			
			this.factor = factor;
		} else {
			// A null factor does not stop construction. A stack trace is printed and both fields
			// stay null, so the atomic step later receives a null factor and a null duration.
			Exception e = new Exception();
			e.printStackTrace();
		}
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		SetNodeDuration setNodeDurationAction = new SetNodeDuration(factor, factorDuration);
		actions[0] = setNodeDurationAction;
		return actions;
		
	}

	protected void notifyPreChangeManagers() {
		
	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged();
	}

	public String getAggregateActionName() {
		return "Set Factor Duration"; //$NON-NLS-1$
	}

}
