package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.UnassignActorFromFactorAtomic;
import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

/**
 * This action unassigns an actor from a factor.
 */
public class UnassignActorFromFactor extends AggregateAction {

    private Actor actor;
    private Factor factor;

    /**
     * This is the constructor.
     * @param actor is the actor to unassign.
     * @param factor is the factor to be unassigned from.
     */
    public UnassignActorFromFactor(Actor actor, Factor factor){
        // Both references are stored as given, without null checks, and passed unchanged to the
        // atomic action.
        this.actor = actor;
        this.factor = factor;
    }

    /**
     * A single atomic action carries out the whole unassignment.
     */
    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        UnassignActorFromFactorAtomic assignActorToVector =
                new UnassignActorFromFactorAtomic(this.actor, this.factor);
        actions[0] = assignActorToVector;
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Assign Actor to Factor";
    }

    /**
     * Sends a timeline change notification rather than a graph or selection one.
     */
    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyTimelineChange();
    }

    @Override
    protected void notifyPreChangeManagers() {
        // We don't do anything here.
    }
}
