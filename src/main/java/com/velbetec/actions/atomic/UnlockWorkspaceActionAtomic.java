/*
 * Unlocks a project through a single call to unlockProject. Undo and redo leave the project as it
 * is.
 */
package com.velbetec.actions.atomic;

import com.velbetec.workspace.YBT2Project;

import java.io.IOException;

import org.jdom.JDOMException;

public class UnlockWorkspaceActionAtomic extends AtomicAction {
	
	private YBT2Project project;

	public UnlockWorkspaceActionAtomic(YBT2Project project) {
		this.project = project;

	}

	@Override
	protected void undoImplementation() {
	}

	@Override
	protected void redoImplementation() {
	}

	@Override
	protected void actionImplementation() throws JDOMException, IOException {
		// A JDOMException or IOException from unlocking passes out of this method to its caller.
		project.unlockProject();
	}

}
