/*
 * Sets reported text through one SetReportedTextAtomic and then raises a project-change
 * notification, the same one used for the graph title and description.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetReportedTextAtomic;
import com.velbetec.ui.UIStateManager;

public class SetReportedText extends AggregateAction {
    private String description;

    public SetReportedText(String description) {
        // Null input is skipped, leaving the field null for the atomic action.
        if(description != null)
            this.description = description;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetReportedTextAtomic setReportedTextAction = new SetReportedTextAtomic(this.description);
        actions[0] = setReportedTextAction;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        // This is the same string SetGraphDescription returns, so the two actions cannot be told
        // apart by name alone.
        return "Set Description";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyProjectChange();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
