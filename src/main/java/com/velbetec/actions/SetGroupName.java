/*
 * Renames a group by passing only the new name string to one SetGroupNameAtomic, then notifies
 * group list and group selection listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetGroupNameAtomic;
import com.velbetec.ui.UIStateManager;

public class SetGroupName extends AggregateAction {
    private String newName;

    public SetGroupName(String newName) {
        // A null name is ignored rather than rejected, so the field stays null and reaches the
        // atomic action as null.
        if(newName != null)
            this.newName = newName;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetGroupNameAtomic setActorName = new SetGroupNameAtomic(this.newName);
        actions[0] = setActorName;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Group Name";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyGroupListChanged();
        UIStateManager.getInstance().notifyGroupSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
