/*
 * Sets a factor's annotation text through a single atomic step and logs the change at debug level.
 * No listeners are notified before or after the change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetNodeAnnotation;
import com.velbetec.structures.graph.Factor;

import org.apache.log4j.Logger;

public class SetFactorAnnotation extends AggregateAction {
	private String factorAnnotation;
	private Factor factor;
	private static Logger logger = Logger.getLogger(SetFactorAnnotation.class); //$NON-NLS-1$

	public SetFactorAnnotation(Factor factor, String factorAnnotation) {
		// Both values must be non-null to be stored; otherwise nothing is logged and both fields
		// stay null. The debug message is concatenated even when debug output is off.
		if (factorAnnotation != null && factor != null) {
			logger.debug("factor: " + factor.getFactorID().toString() + " - new annot: " + factorAnnotation); //$NON-NLS-1$ //$NON-NLS-2$
			this.factorAnnotation = factorAnnotation;
			this.factor = factor;
		}
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		SetNodeAnnotation setNodeAnnotationAction = new SetNodeAnnotation(factor, factorAnnotation);
		actions[0] = setNodeAnnotationAction;
		return actions;
	}

	protected void notifyPreChangeManagers() {
		
	}

	protected void notifyPostChangeManagers() {
		
	}

	public String getAggregateActionName() {
		return "Set Factor Annotation"; //$NON-NLS-1$
	}

}
