/*
 * Adds an actor list part, built from the active workspace's graph, to that graph's report
 * document directly after the single selected report part. Undo records the part's index and then
 * deletes it, and redo reinserts the same instance at that index. Redo therefore relies on an
 * earlier undo having set the index.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.ActorList;
import com.velbetec.ui.views.reports2.ReportDocumentPart;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class CreateActorsPartAtomic extends AtomicAction {

	private ReportDocumentPart part;
	/**
	 * Index the part held when it was last undone; undoImplementation writes it and
	 * redoImplementation reads it.
	 */
	private int position;

	/**
	 * The part is built once, against the graph of the workspace active at construction. Undo
	 * removes and redo reinserts this same instance.
	 */
	public CreateActorsPartAtomic() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		part = new ActorList(ybGraph);
	}

	@Override
	protected void undoImplementation() {
		if (part != null) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			YBGraph ybGraph = workspace.getYbGraph();

			YBDocument ybDocument = ybGraph.getYBDocument();

			// The index is read before deletePart, because once the part is removed it has no
			// position left to look up.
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
		// With zero or several parts selected there is no single anchor, so nothing is inserted
		// and no change notification is sent.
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

		// Example: if the selected part sits at index 2, the actor list goes to index 3 and later
		// parts shift back by one.
		ybDocument.insertAtPosition(this.part, partPosition + 1);

		// Listeners are told the report changed only on this first insertion; undo and redo change
		// the document without this call.
		UIStateManager.getInstance().notifyReportGeneratorChanged();
	}
}
