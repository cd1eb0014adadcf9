/*
 * Inserts a new timeline part into the active graph's report document immediately after the single
 * selected part. Undo removes the part and redo reinserts it. The timeline is built once at
 * construction from the active graph, so every step moves that same instance. Undo notes the
 * part's index before deleting it so that redo can put it back there.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.ReportDocumentPart;
import com.velbetec.ui.views.reports2.TimeLine;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class CreateTimelinePartAtomic extends AtomicAction {

	/**
	 * One timeline instance, created at construction and reused by every later step.
	 */
	private ReportDocumentPart part;
	/**
	 * Recorded by undo before deletion; only meaningful after undo has run.
	 */
	private int position;

	public CreateTimelinePartAtomic() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		part = new TimeLine(ybGraph);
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
		// Only a selection of exactly one part inserts anything; any other count just prints a
		// stack trace.
		if (partVector.size() == 1) {
			selectedPart = partVector.get(0);
			YBGraph ybGraph = workspace.getYbGraph();
			YBDocument ybDocument = ybGraph.getYBDocument();
			int partPosition = ybDocument.getPositionOfPart(selectedPart);
			// One past the selected index, e.g. selection at 0 places the timeline at 1.
			ybDocument.insertAtPosition(part, partPosition + 1);
			UIStateManager.getInstance().notifyReportGeneratorChanged();
		} else {
			new RuntimeException("Not exactly ONE ReportDocumentPart selected").printStackTrace();
			selectedPart = null;
		}
	}

}
