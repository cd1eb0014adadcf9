/*
 * Sets the incident short description through one SetIncidentShortDescriptionAtomic and overrides
 * isUndoRedoableAction to report false. Both notification hooks are empty, so no UI manager is
 * told about the change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetIncidentShortDescriptionAtomic;

public class SetIncidentShortDescription extends AggregateAction {

    private String shortDescription;

    public SetIncidentShortDescription(String description){
        // No null check is made: whatever string arrives, null included, is passed on.
        this.shortDescription = description;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {

        AtomicAction[] actions = new AtomicAction[1];
        actions[0] = new SetIncidentShortDescriptionAtomic(this.shortDescription);

        return actions;
    }

    @Override
    public boolean isUndoRedoableAction() {
        return false;
    }


    @Override
    public String getAggregateActionName() {
        return "Incident Short Description";
    }

    @Override
    protected void notifyPostChangeManagers() {

    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
