/*
 * Takes an NCF relation out of the active workspace's UI selection by its ID. Action and redo
 * remove it if it is selected, and undo adds it back if it is not. Only the selection is changed;
 * the relation itself is not.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class RemoveEdgeFromSelection extends AtomicAction {
	/**
	 * A null relation passed in leaves this field null.
	 */
	private RelationID relation;

	public RemoveEdgeFromSelection(RelationID relation) {
		if (relation!=null) this.relation = relation;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		// The check keeps the relation from being added to the selection a second time.
		if (!uiSelection.isEdgeSelected(relation)) {
			uiSelection.addNCFRelationToSelection(relation);
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		if (uiSelection.isEdgeSelected(relation)) {
			uiSelection.removeNCFRelationFromSelection(relation);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		if (uiSelection.isEdgeSelected(relation)) {
			uiSelection.removeNCFRelationFromSelection(relation);
		}
	}
}
