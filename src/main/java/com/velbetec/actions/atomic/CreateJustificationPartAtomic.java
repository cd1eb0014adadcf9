/*
 * Inserts a new edge-justification part into the active graph's report document, directly after
 * the one selected part. Undo takes the part out again and redo puts it back. The part is built
 * once in the constructor from the active workspace's graph, so the same instance moves in and out
 * of the document. Undo records the part's index before deleting it, and redo reinserts it at that
 * recorded index.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.EdgeJustificationList;
import com.velbetec.ui.views.reports2.ReportDocumentPart;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class CreateJustificationPartAtomic extends AtomicAction {

	/**
	 * Created once by the constructor and shared by action, undo and redo.
	 */
	private ReportDocumentPart part;
	/**
	 * Set by undo just before the deletion; redo relies on undo having run first.
	 */
	private int position;

	public CreateJustificationPartAtomic() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		part = new EdgeJustificationList(ybGraph);
	}
	
	@Override
	protected void undoImplementation() {
		if (part != null) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			YBGraph ybGraph = workspace.getYbGraph();
			YBDocument ybDocument = ybGraph.getYBDocument();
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
		Vector<ReportDocumentPart> partVector = selection.getSelectedReportDocumentParts();
		ReportDocumentPart selectedPart;
		// Exactly one selected part is required; with none or several, nothing is inserted and
		// only a stack trace is printed.
		if (partVector.size() == 1) {
			selectedPart = partVector.get(0);
			YBGraph ybGraph = workspace.getYbGraph();
			YBDocument ybDocument = ybGraph.getYBDocument();
			int partPosition = ybDocument.getPositionOfPart(selectedPart);
			// Placing the part at partPosition + 1 puts it right after the selection, e.g. a
			// selected part at index 2 gives the new part index 3.
			ybDocument.insertAtPosition(part, partPosition + 1);
			UIStateManager.getInstance().notifyReportGeneratorChanged();
		} else {
			new RuntimeException("Not exactly ONE ReportDocumentPart selected").printStackTrace();
			selectedPart = null;
		}
	}

}
