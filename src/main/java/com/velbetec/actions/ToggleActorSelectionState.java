/*
 * Toggles one actor's selection in the active workspace by emitting a single atomic action, either
 * removing the actor from the selection or adding it. The actor is held only by ID and is looked
 * up when getAtomicActions runs, so the choice reflects the selection state at that moment, not at
 * construction. The pre- and post-change hooks send actor-selection notifications to the
 * UIStateManager singleton.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddActorToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.RemoveActorFromSelection;
import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

/**
 * This action toggles the selection state of an actor in the active workspace.
 *
 */
public class ToggleActorSelectionState extends AggregateAction {

    private ActorID actorID;

    /**
     * This is the constructor.
     * @param actorID is the actor to toggle selection state.
     */
    public ToggleActorSelectionState(ActorID actorID){
        super();
        if(actorID != null)
            this.actorID = actorID;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        // Get the atomic actions one by one.
        AtomicAction[] actions = new AtomicAction[1];

        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Actor actor = ybGraph.getActorByID(actorID);
        // The lookup result is dereferenced with no null check, so the ID must resolve to an actor
        // in the active workspace's YBGraph. A selected actor yields RemoveActorFromSelection and
        // an unselected one yields AddActorToSelection.
        if(actor.isSelected()){
            actions[0] = new RemoveActorFromSelection(actorID);
        }
        else{
            actions[0] = new AddActorToSelection(actorID);
        }
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Toggle Actor Selection";
    }


    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyActorSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {
        UIStateManager.getInstance().notifyPreActorSelectionChange();
    }
}
