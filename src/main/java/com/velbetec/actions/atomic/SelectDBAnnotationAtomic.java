/*
 * Sets a DB annotation's selected flag on action and redo and clears it on undo. It writes the
 * flag without reading its current value.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.DBAnnotation;

public class SelectDBAnnotationAtomic extends AtomicAction {

	private DBAnnotation dbAttribute;

	public SelectDBAnnotationAtomic( DBAnnotation dbAttribute) {
		if (dbAttribute!=null) {
			this.dbAttribute = dbAttribute;
		}		
	}

	@Override
	protected void undoImplementation() {
		dbAttribute.setSelected(false);
	}

	@Override
	protected void redoImplementation() {
		dbAttribute.setSelected(true);
	}

	@Override
	protected void actionImplementation() {
		dbAttribute.setSelected(true);
	}

}
