/*
 * Attaches a database annotation supplied by the caller to a factor as an undoable step. The first
 * run and redo add it only when the factor lacks it, and undo removes it.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;

public class AddDBAnnotationToFactorAtomic extends AtomicAction {
	private Factor factor = null;
	private DBAnnotation dbAttribute = null;
	
	public AddDBAnnotationToFactorAtomic(Factor factor, DBAnnotation attr) {
		if (factor == null || attr == null) {
			return;
		}
		this.factor = factor;
		// The caller's reference is stored, so undo removes exactly the object that was added.
		dbAttribute = attr;
	}

	@Override
	protected void undoImplementation() {
		factor.removeDBAttribute(dbAttribute);
	}

	@Override
	protected void redoImplementation() {
		if (!factor.containsDBAttribute(dbAttribute)) {
			factor.addDBAttribute(dbAttribute);	
		}
	}

	@Override
	protected void actionImplementation() {
		if (!factor.containsDBAttribute(dbAttribute)) {
			factor.addDBAttribute(dbAttribute);	
		}
	}
}
