/*
 * Applies a new java.awt.Color through one SetGroupColourAtomic, which is given only the colour
 * and no group. Afterwards it notifies the UI state manager that the group list, the group
 * selection and the graph structure changed, in that order.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetGroupColourAtomic;
import com.velbetec.ui.UIStateManager;

import java.awt.Color;

public class SetGroupColour extends AggregateAction {
    private Color newColor;

    public SetGroupColour(Color newColor) {
        // A null colour is not stored, so the field stays null and is forwarded to the atomic
        // action as null.
        if(newColor != null)
            this.newColor = newColor;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetGroupColourAtomic setGroupColourAtomic = new SetGroupColourAtomic(this.newColor);
        actions[0] = setGroupColourAtomic;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Group Colour";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyGroupListChanged();
        UIStateManager.getInstance().notifyGroupSelectionChanged();
        UIStateManager.getInstance().notifyGraphStructureChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
