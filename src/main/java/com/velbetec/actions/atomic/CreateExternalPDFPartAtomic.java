/*
 * Inserts a caller-supplied external PDF part into the active graph's report document right after
 * the single selected part. Undo saves the part's current index and deletes it. Redo reinserts the
 * same object at that saved index.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.ExternalPDF;
import com.velbetec.ui.views.reports2.ReportDocumentPart;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class CreateExternalPDFPartAtomic extends AtomicAction {

	private ReportDocumentPart part;
	/**
	 * Set by undoImplementation just before the part is deleted; redoImplementation uses it as the
	 * insertion index.
	 */
	private int position;

	public CreateExternalPDFPartAtomic(ExternalPDF part) {
		super();

		this.part = part;
	}

	@Override
	protected void undoImplementation() {
		// When the constructor was given null, undo and redo skip all document work.
		if (part != null) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			YBGraph ybGraph = workspace.getYbGraph();

			YBDocument ybDocument = ybGraph.getYBDocument();

			// The lookup must happen before deletePart, which removes the part from the document
			// order.
			position = ybDocument.getPositionOfPart(part);
			ybDocument.deletePart(part);
		}
	}

	@Override
	protected void redoImplementation() {
		if (part != null) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			YBGraph ybGraph = workspace.getYbGraph();

			YBDocument ybDocument = ybGraph.getYBDocument();

			ybDocument.insertAtPosition(part, position);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();

		// always check, whether we have exactly ONE
		// ReportDocumentPart selected
		Vector<ReportDocumentPart> partVector = selection.getSelectedReportDocumentParts();
		ReportDocumentPart selectedPart;
		// If the selection is empty or holds several parts, the method returns early without
		// inserting or notifying.
		if (partVector.size() == 1) {
			selectedPart = partVector.get(0);
		} else {
			new RuntimeException("Not exactly ONE ReportDocumentPart selected").printStackTrace();
			selectedPart = null;
			return;
		}

		// insert the new part right after the selected one
		YBGraph ybGraph = workspace.getYbGraph();
		YBDocument ybDocument = ybGraph.getYBDocument();

		int partPosition = ybDocument.getPositionOfPart(selectedPart);

		// Example: a selected part at index 4 places the PDF part at index 5.
		ybDocument.insertAtPosition(this.part, partPosition + 1);

		// Sent only after the initial insertion; undo and redo do not call it.
		UIStateManager.getInstance().notifyReportGeneratorChanged();
	}
}
