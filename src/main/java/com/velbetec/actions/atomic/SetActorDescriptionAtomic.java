/*
 * Changes an actor's description with undo support. The constructor records the actor's current
 * description next to the requested one. Each hook writes one of the two values back, but only if
 * the active workspace's graph still resolves the actor's ID.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetActorDescriptionAtomic extends AtomicAction {

    private Actor actor;
    private String oldActorDescription;
    private String newActorDescription;

    public SetActorDescriptionAtomic(Actor actor, String actorDescription) {
        if (actor != null && actorDescription != null) {
            this.actor = actor;
            // The old value is read at construction, so undo restores the description that was in
            // place when the action was built, not when it first ran.
            oldActorDescription = this.actor.getDescription();
            newActorDescription = actorDescription;
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // The ID lookup skips the write when the actor has been removed from the graph since the
        // action was created.
        if (ybGraph.getActorByID(actor.getId()) != null) {
            actor.setDescription(oldActorDescription);
        }
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getActorByID(actor.getId()) != null) {
            actor.setDescription(newActorDescription);
        }
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getActorByID(actor.getId()) != null) {
            actor.setDescription(newActorDescription);
        }
    }

}
