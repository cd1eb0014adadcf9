/*
 * Wraps a single CreateTimelinePartAtomic step as an aggregate action that is excluded from
 * undo/redo and notifies the reporter view once the timeline part has been added.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateTimelinePartAtomic;
import com.velbetec.ui.UIStateManager;

/**
 * This action performs the creation of a timeline part.
 * 
 */
public class CreateTimelinePart extends AggregateAction {

	
	@Override
	public boolean isUndoRedoableAction() {
		// Returning false overrides the inherited undo/redo flag for this report edit.
		return false;
	}


	@Override
	protected AtomicAction[] getAtomicActions() {
		
		AtomicAction[] actions = new AtomicAction[1];

		// The step takes no arguments, so the timeline part's contents are decided inside it.
		actions[0] = new CreateTimelinePartAtomic();

		return actions;
	}


	@Override
	public String getAggregateActionName() {
		return "ReportPart Create Justification";
	}


	@Override
	protected void notifyPreChangeManagers() {
		
	}


	@Override
	protected void notifyPostChangeManagers() {
		// Only the reporter is refreshed, because only report parts change.
		UIStateManager.getInstance().notifyReporterChanged();
	}
}
