/*
 * Sets the graph Title through one SetGraphTitleAtomic built from the stored title, then raises a
 * project-change notification; the pre-change hook is empty.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetGraphTitleAtomic;
import com.velbetec.structures.graph.Title;
import com.velbetec.ui.UIStateManager;

public class SetGraphTitle extends AggregateAction {
	private Title title;

	public SetGraphTitle(Title title) {
	    // A null title leaves the field null instead of throwing, and getAtomicActions hands that
	    // null to the atomic action.
	    if(title != null) {
            this.title = title;
        }
	}

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];

		SetGraphTitleAtomic setGraphTitle = new SetGraphTitleAtomic(this.title);
		actions[0] = setGraphTitle;

		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Set Title";
	}

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyProjectChange();
    }

    @Override
	protected void notifyPreChangeManagers() {

	}
}
