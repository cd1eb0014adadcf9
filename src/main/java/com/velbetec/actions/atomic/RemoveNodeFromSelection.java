/*
 * Removes a factor from the active workspace's UI selection by its ID. Action and redo remove it
 * if it is selected, and undo puts it back if it is missing. Only the selection changes; the
 * factor is left as it is.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class RemoveNodeFromSelection extends AtomicAction {
	/**
	 * Holds the factor's ID, not the Factor. A null argument leaves it null.
	 */
	private FactorID factor;

	public RemoveNodeFromSelection(FactorID factor) {
		if (factor!=null) this.factor = factor;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		// The check keeps the ID from being added to the selection twice.
		if (!uiSelection.isFactorSelected(factor)) {
			uiSelection.addFactorIDToSelection(factor);
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		if (uiSelection.isFactorSelected(factor)) {
			uiSelection.removeFactorIDFromSelection(factor);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		if (uiSelection.isFactorSelected(factor)) {
			uiSelection.removeFactorIDFromSelection(factor);
		}
	}
}
