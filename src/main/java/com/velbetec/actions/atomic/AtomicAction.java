/*
 * Base for undoable steps: subclasses fill in three hooks, and callers go through the public
 * perform methods, which just delegate. Only performAction declares JDOM and I/O exceptions.
 */
package com.velbetec.actions.atomic;

import java.io.IOException;

import org.jdom.JDOMException;

public abstract class AtomicAction {
	protected abstract void undoImplementation();
	protected abstract void redoImplementation();
	protected abstract void actionImplementation() throws JDOMException, IOException;
	
	public void performAction() throws JDOMException, IOException {
		actionImplementation();
	}
	
	public void performUndo() {
		undoImplementation();
	}
	
	public void performRedo() {
		redoImplementation();
	}
}
