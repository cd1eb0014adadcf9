/*
 * Adds a factor ID to the active workspace's UI selection as an undoable step. The first run and
 * redo add it only if isFactorSelected reports it absent, and undo removes it only if present.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class AddNodeToSelection extends AtomicAction {
	/**
	 * Holds the ID, not the Factor, so selection works without resolving the node in the graph.
	 */
	private FactorID factor;

	public AddNodeToSelection(FactorID factor) {
		if (factor == null) {
			return;
		}
		this.factor = factor;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();

		// Guarded so that an undo after the factor was already deselected does nothing.
		if (uiSelection.isFactorSelected(factor)) {
			uiSelection.removeFactorIDFromSelection(factor);
		}

	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();

		if (!uiSelection.isFactorSelected(factor)) {
			uiSelection.addFactorIDToSelection(factor);
		}

	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();

		if (!uiSelection.isFactorSelected(factor)) {
			uiSelection.addFactorIDToSelection(factor);
		}
	}
}
