/*
 * Unassigns a YBObject in its direct-object role from a Factor by wrapping a single
 * UnassignDirectObjectFromFactorAtomic built from the stored object and factor. After the change,
 * the UIStateManager singleton is told only that the object list changed. The pre-change hook does
 * nothing.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.UnassignDirectObjectFromFactorAtomic;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.UIStateManager;

/**
 * This action unassigns a direct object from a factor
 */
public class UnassignDirectObjectFromFactor extends AggregateAction {
    private YBObject object;
    private Factor factor;

    /**
     * Both references are stored as given, with no null check, and are passed unchanged to the
     * atomic action when it is built.
     */
    public UnassignDirectObjectFromFactor(YBObject object, Factor factor){
        this.object = object;
        this.factor = factor;
    }
    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        UnassignDirectObjectFromFactorAtomic unassignAction =
                new UnassignDirectObjectFromFactorAtomic(this.object, this.factor);
        actions[0] = unassignAction;
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Assign Actor to Factor";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyObjectListChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
