package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.UnmakNodeAsSubgraphAtomic;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

/**
 * Unmarks the given node as a subgraph head.
 *
 */
public class UnmarkNodeAsSubgraphHead extends AggregateAction{

    private Factor factor;

    /**
     * This is the constructor for unmarking a node as a subgraph head.
     * @param factor is the factor to unmark as subgraph head.
     */
    public UnmarkNodeAsSubgraphHead(Factor factor){
        // A null factor leaves the field at its default of null.
        if(factor != null)
            this.factor = factor;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        // A single atomic action carries out the unmarking for this factor.
        UnmakNodeAsSubgraphAtomic action = new UnmakNodeAsSubgraphAtomic(factor);
        actions[0] = action;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Mark Node as Subgraph-Head";
    }

    /**
     * Notifies graph structure and selection listeners, the same pair used by
     * UnassignGroupFromFactor.
     */
    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyGraphStructureChanged();
        UIStateManager.getInstance().notifySelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {
        //We don't do anything here.
    }
}
