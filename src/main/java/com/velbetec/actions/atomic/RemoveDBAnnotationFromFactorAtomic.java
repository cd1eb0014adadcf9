/*
 * Removes a DB annotation from a factor for both action and redo, and only when the factor holds
 * it. Undo adds the same annotation back.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;

public class RemoveDBAnnotationFromFactorAtomic extends AtomicAction {

	private Factor factor;
	private DBAnnotation dbAttribute;

	public RemoveDBAnnotationFromFactorAtomic(Factor factor, DBAnnotation dbAttribute) {
		// Both fields stay null unless both arguments are non-null.
		if (factor!=null && dbAttribute!=null) {
			this.factor = factor;
			this.dbAttribute = dbAttribute;
		}
	}

	@Override
	protected void undoImplementation() {
		// Adds without a containment check, whereas the removal steps check before they remove.
		factor.addDBAttribute(dbAttribute);
	}

	@Override
	protected void redoImplementation() {
		if (factor.containsDBAttribute(dbAttribute)) {
			factor.removeDBAttribute(dbAttribute);
		}
	}

	@Override
	protected void actionImplementation() {
		if (factor.containsDBAttribute(dbAttribute)) {
			factor.removeDBAttribute(dbAttribute);
		}
	}

}
