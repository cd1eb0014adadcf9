/*
 * Callback for observers that react when the undo/redo state changes.
 */
package com.velbetec.ui;

public interface IUndoRedoChangeListener {

	public void notifyUndoRedoStateChange();
	
}
