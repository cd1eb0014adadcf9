/*
 * Wraps a single move-up atomic step for a report document part and reports itself as not
 * undo/redoable. Once the step has run, it notifies reporter listeners, and it does nothing before
 * the change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.MoveReportDocumentPartUpAtomic;
import com.velbetec.ui.UIStateManager;

public class ReportDocumentPartMoveUp extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		actions[0] = new MoveReportDocumentPartUpAtomic();
		return actions;
	}

	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

	public String getAggregateActionName() {
		return "ReportPart Move Up";

	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyReporterChanged();

	}

	protected void notifyPreChangeManagers() {
	}
}
