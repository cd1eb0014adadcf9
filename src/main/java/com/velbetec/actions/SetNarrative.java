/*
 * Replaces the reporter's Narrative through one SetNarrativeAtomic and then notifies the UI state
 * manager that the reporter changed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetNarrativeAtomic;
import com.velbetec.structures.reporter.Narrative;
import com.velbetec.ui.UIStateManager;

public class SetNarrative extends AggregateAction {

    private Narrative narrative;

    public SetNarrative(Narrative narrative) {
        // Unlike the other setters here, a null narrative is rejected at construction with a
        // NullPointerException, so getAtomicActions can rely on a non-null field.
        if(narrative == null)
            throw new NullPointerException("Narrative in SetNarrative is NULL");
        this.narrative = narrative;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetNarrativeAtomic setNarrativeAtomic = new SetNarrativeAtomic(this.narrative);
        actions[0] = setNarrativeAtomic;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Narrative";
    }

    @Override
    protected void notifyPostChangeManagers() {
        // Only the reporter change is announced; no selection notification is raised.
        UIStateManager.getInstance().notifyReporterChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
