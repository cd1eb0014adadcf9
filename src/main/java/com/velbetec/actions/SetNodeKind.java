/*
 * Changes the kind of a graph factor, given as a NodeKindID, through one SetNodeKindAtomicAction.
 * Afterwards it notifies graph structure and then selection listeners, as SetFactorText does; the
 * pre-change hook is empty.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetNodeKindAtomicAction;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.NodeKindID;
import com.velbetec.ui.UIStateManager;

public class SetNodeKind extends AggregateAction {
    private NodeKindID nodeKindID;
    private Factor factor;

    public SetNodeKind(Factor factor, NodeKindID nodeKindID) {
        // A null factor or null kind makes the constructor return early, so neither field is
        // assigned and both nulls reach the atomic action.
        if(nodeKindID == null || factor == null)
            return;

        this.nodeKindID = nodeKindID;
        this.factor = factor;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetNodeKindAtomicAction setNodeKindAction = new SetNodeKindAtomicAction(this.factor, this.nodeKindID);
        actions[0] = setNodeKindAction;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Node Kind";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyGraphStructureChanged();
        UIStateManager.getInstance().notifySelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
