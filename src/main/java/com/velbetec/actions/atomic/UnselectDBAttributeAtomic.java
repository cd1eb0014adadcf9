/*
 * Clears the selected flag of a database annotation. The action and redo steps set it to false,
 * and undo sets it to true.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.DBAnnotation;

public class UnselectDBAttributeAtomic extends AtomicAction {
	
	private DBAnnotation dbAttribute;

	public UnselectDBAttributeAtomic(DBAnnotation dbAttribute) {
		if(dbAttribute != null)
			this.dbAttribute = dbAttribute;
	}

	@Override
	protected void undoImplementation() {
		dbAttribute.setSelected(true);
	}

	@Override
	protected void redoImplementation() {
		dbAttribute.setSelected(false);
	}

	@Override
	protected void actionImplementation() {
		dbAttribute.setSelected(false);
	}

}
