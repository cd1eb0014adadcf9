/*
 * Attaches an "OBJECT" database annotation with the given value to a factor as an undoable step.
 * The first run and redo add it only when the factor lacks it, and undo removes it.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;

public class AddObjectDBAnnotationAtomic extends AtomicAction {
	private Factor factor = null;
	private DBAnnotation dbAttribute = null;
	
	public AddObjectDBAnnotationAtomic(Factor factor, String actorValue) {
		if (factor == null || actorValue == null) {
			return;
		}
		this.factor = factor;
		// Created once per action, so undo and redo act on this same annotation instance.
		dbAttribute = new DBAnnotation("OBJECT", actorValue);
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
