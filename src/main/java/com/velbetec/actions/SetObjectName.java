/*
 * Renames an object by passing only the new name to one SetObjectNameAtomic, then notifies object
 * list and object selection listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetObjectNameAtomic;
import com.velbetec.ui.UIStateManager;

public class SetObjectName extends AggregateAction {
    private String newName;

    public SetObjectName(String newName) {
        // A null name leaves the field null rather than throwing, and that null is what the atomic
        // action receives.
        if(newName != null)
            this.newName = newName;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        // No target object is given here; the atomic action is built from the name alone.
        SetObjectNameAtomic setActorName = new SetObjectNameAtomic(this.newName);
        actions[0] = setActorName;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Group Name";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyObjectListChanged();
        UIStateManager.getInstance().notifyObjectSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
