/*
 * Deletes from the active graph's report document each report part that was selected when the
 * action was constructed. It then notifies the UI state manager that the report generator changed.
 * The undo and redo bodies are empty.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.ReportDocumentPart;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class DeleteSelectedPartAtomic extends AtomicAction {

	/**
	 * Captured in the constructor, so the deletion acts on the selection at creation time, not at
	 * execution time.
	 */
	private Vector<ReportDocumentPart> partVector;

	public DeleteSelectedPartAtomic() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
		partVector = selection.getSelectedReportDocumentParts();
	}
	
	
	@Override
	protected void undoImplementation() {
		// Intentionally left blank
	}

	@Override
	protected void redoImplementation() {
		// Intentionally left blank
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBDocument ybDocument = ybGraph.getYBDocument();
		
		int size = partVector.size();
		for (int i=0; i<size; i++) {
			ReportDocumentPart part = partVector.get(i);
			ybDocument.deletePart(part);
		}
		
		// Sent once after the whole loop rather than once per deleted part.
		UIStateManager.getInstance().notifyReportGeneratorChanged();
	}

}
