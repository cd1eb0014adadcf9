/*
 * Wraps a single move-down atomic step for a report document part and reports itself as not
 * undo/redoable. Once the step has run, it notifies reporter listeners, and it does nothing before
 * the change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.MoveReportDocumentPartDownAtomic;
import com.velbetec.ui.UIStateManager;

public class ReportDocumentPartMoveDown extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new MoveReportDocumentPartDownAtomic();
		return actions;
	}

	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

	public String getAggregateActionName() {
		return "ReportPart Move Down";

	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyReporterChanged();

	}

	protected void notifyPreChangeManagers() {
	}
}
