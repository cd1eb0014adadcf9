/*
 * Moves the one selected report document part a step up in the active graph's document and
 * notifies the UI state manager that the report generator changed. The part is remembered, so undo
 * can move it back down and redo can move it up again.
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

public class MoveReportDocumentPartUpAtomic extends AtomicAction {
	/**
	 * Null unless the action saw exactly one selected part, and that keeps undo and redo from
	 * doing anything.
	 */
	private ReportDocumentPart part = null;

	@Override
	protected void undoImplementation() {
		if (part!=null) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			YBGraph ybGraph = workspace.getYbGraph();
			YBDocument ybDocument = ybGraph.getYBDocument();
			ybDocument.moveDown(part);
		}
	}

	@Override
	protected void redoImplementation() {
		if (part!=null) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			YBGraph ybGraph = workspace.getYbGraph();
			YBDocument ybDocument = ybGraph.getYBDocument();
			ybDocument.moveUp(part);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
		Vector<ReportDocumentPart> partVector = selection.getSelectedReportDocumentParts();
		
		if (partVector.size()==1) {
			part = partVector.get(0);
			
			YBGraph ybGraph = workspace.getYbGraph();
			YBDocument ybDocument = ybGraph.getYBDocument();
			ybDocument.moveUp(part);
			UIStateManager.getInstance().notifyReportGeneratorChanged();
		} else {
			// Printed rather than thrown. A selection of any size other than one leaves the order
			// of the document unchanged.
			new RuntimeException("Not exactly ONE ReportDocumentPart selected").printStackTrace();
			part = null;
		}
	}

	
}
