/*
 * Adds a relation ID to the UI selection of the active workspace as an undoable step, and undo
 * takes it out again.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class AddNCFToSelection extends AtomicAction {
	private RelationID relation;

	public AddNCFToSelection(RelationID relation) {
		if (relation == null) {
			return;
		}
		this.relation = relation;
	}

	@Override
	protected void undoImplementation() {
		// The workspace is fetched on each call, so the step acts on whichever workspace is active
		// when it runs, not the one active at construction.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();

		// Membership is tested with isEdgeSelected, while removal goes through the NCF relation
		// list with the same RelationID.
		if (uiSelection.isEdgeSelected(relation)) {
			uiSelection.removeNCFRelationFromSelection(relation);
		}

	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();

		// Checking first means a redo after the relation was selected some other way does not call
		// the add method again.
		if (!uiSelection.isEdgeSelected(relation)) {
			uiSelection.addNCFRelationToSelection(relation);
		}

	}
	
	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();

		if (!uiSelection.isEdgeSelected(relation)) {
			uiSelection.addNCFRelationToSelection(relation);
		}
	}
	
}
