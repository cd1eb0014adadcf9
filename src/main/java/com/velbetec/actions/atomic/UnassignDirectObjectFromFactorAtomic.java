/*
 * Removes an object from a factor's direct objects as one reversible step. The action and redo
 * steps both remove it, and undo adds it back. The factor is keyed by the object's getID value
 * rather than by the object itself.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBObject;

import org.apache.log4j.Logger;

public class UnassignDirectObjectFromFactorAtomic extends AtomicAction {
	
	private YBObject object;
	private Factor factor;
	
	private static Logger logger = Logger.getLogger(UnassignDirectObjectFromFactorAtomic.class);

	public UnassignDirectObjectFromFactorAtomic(YBObject object, Factor factor) {
		this.object = object;
		this.factor = factor;
	}

	@Override
	protected void undoImplementation() {
		// Each step checks both references again. If either is null, the step only logs a warning
		// and leaves the factor unchanged.
		if(factor!=null && object!=null)
			factor.addDirectObject(object.getID());
		else
			logger.warn("Unassignment did nothing due to Null Reference");
	}

	@Override
	protected void redoImplementation() {
		if(factor!=null && object!=null)
			factor.removeDirectObject(object.getID());
		else
			logger.warn("Unassignment did nothing due to Null Reference");
	
	}

	@Override
	protected void actionImplementation() {
		if(factor!=null && object!=null)
			factor.removeDirectObject(object.getID());
		else
			logger.warn("Unassignment did nothing due to Null Reference");

	}

}
