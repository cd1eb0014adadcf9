/*
 * Renames the single actor selected in the active workspace and keeps the previous name for undo.
 * The target comes from the UI selection at construction rather than from a parameter, so the
 * action stays bound to that actor even if the selection changes later. Every hook writes only
 * when an actor was captured and the active graph still contains its ID.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class SetActorNameAtomic extends AtomicAction {

    private Actor actor;
    private String oldActorName;
    private String newActorName;

    public SetActorNameAtomic(String actorName) {
        if (actorName != null) {
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            UISelection uiSelection = workspace.getUiSelection();
            Vector<Actor> actorVector = uiSelection.getSelectedActors();
            // With zero actors or several actors selected, or a null name, actor stays null and
            // the null check in each hook turns all three into no-ops; for example, two selected
            // actors make the rename do nothing.
            if (actorVector.size() == 1) {
                actor = actorVector.get(0);
                oldActorName = actor.getName();
                newActorName = actorName;
            }
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (actor != null && ybGraph.getActorByID(actor.getId()) != null) {
            actor.setName(oldActorName);
        }
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (actor != null && ybGraph.getActorByID(actor.getId()) != null) {
            actor.setName(newActorName);
        }
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (actor != null && ybGraph.getActorByID(actor.getId()) != null) {
            actor.setName(newActorName);
        }
    }

}
