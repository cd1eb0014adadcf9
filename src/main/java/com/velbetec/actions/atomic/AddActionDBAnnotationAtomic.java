/*
 * Attaches an "ACTION" database annotation with the given value to a factor as an undoable step.
 * The first run and redo add it only when the factor does not report containing it, and undo
 * removes it.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;

public class AddActionDBAnnotationAtomic extends AtomicAction {
	private Factor factor = null;
	private DBAnnotation dbAttribute = null;
	
	public AddActionDBAnnotationAtomic(Factor factor, String actorValue) {
		if (factor == null || actorValue == null) {
			return;
		}
		this.factor = factor;
		// Built once here, so undo and redo both work on the one annotation instance that the
		// first run added.
		dbAttribute = new DBAnnotation("ACTION", actorValue);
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
