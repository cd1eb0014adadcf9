/*
 * Replaces the reporter's factorized items with those produced by segmenting the reporter's
 * narrative text through PySegmenterBinding. The constructor saves the reporter's current item
 * vector so undo can set it back. The action keeps its new vector so redo can set that again
 * without segmenting a second time.
 */
package com.velbetec.actions.atomic;

import com.velbetec.reporting.PySegmenterBinding;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Narrative;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class FactorizeNarrativeAtomic extends AtomicAction {

	/**
	 * Narrative text read at execution time and passed to the segmenter.
	 */
	private String narrativeString;
	private Vector<FactorizedItem> oldFactorizedItemVector;
	private Vector<FactorizedItem> factorizedItemVector;
	
	public FactorizeNarrativeAtomic() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		// Captured at construction, so undo restores the items present when the action was
		// created, not when it ran.
		oldFactorizedItemVector = reporter.getFactorizedItemVector();
	}
	
	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		reporter.setFactorizedItemVector(oldFactorizedItemVector);
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		// Redo reuses the vector from the action rather than segmenting again, so it sets the same
		// result even if the narrative has since changed.
		reporter.setFactorizedItemVector(factorizedItemVector);
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		Narrative narrative = reporter.getNarrative();
		narrativeString = narrative.getNarrativeString();
		// Segmentation happens only here; undo and redo just swap vector references.
		factorizedItemVector = PySegmenterBinding.segmentIncident(narrativeString);
		reporter.setFactorizedItemVector(factorizedItemVector);
	}

}
