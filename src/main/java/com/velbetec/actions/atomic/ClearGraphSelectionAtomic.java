/*
 * Clears the active workspace's UI selection as an undoable step. The first run saves the selected
 * node IDs and NCF relation IDs, then deselects. Undo clears again and re-adds each saved ID,
 * while redo only clears. performAction must run before performUndo, because undo reads the saved
 * node list.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class ClearGraphSelectionAtomic extends AtomicAction {

	private Vector<FactorID> fidVector;
	private Vector<RelationID> ridVector;

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		
		// Cleared first so the saved IDs are restored onto an emptied selection rather than added
		// to whatever is selected when undo runs.
		uiSelection.deselectAllNodes();
		
		// Example: if nodes A and B and one relation were selected at the first run, undo clears
		// the selection and then re-adds A, B and that relation.
		int fidSize = fidVector.size();
		for (int i = 0; i < fidSize; i++) {
			uiSelection.addFactorIDToSelection(fidVector.get(i));
		}
		
		int ridSize = 0;
		if (ridVector != null) {
			ridSize = ridVector.size();
		}
		
		for (int i = 0; i < ridSize; i++) {
			uiSelection.addNCFRelationToSelection(ridVector.get(i));
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		
	    uiSelection.deselectAllNodes();
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		
		// Captured before deselectAllNodes runs, since afterwards there would be nothing left to
		// save.
		fidVector = uiSelection.getSelectedNodes();
		ridVector = uiSelection.getNCFRelationSelection();
		
		uiSelection.deselectAllNodes();
	}
}
