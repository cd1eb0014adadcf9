/*
 * Writes a short incident description into the active workspace's graph when the action runs; undo
 * and redo have empty bodies and no earlier description is captured.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetIncidentShortDescriptionAtomic extends AtomicAction {
    
    private String shortDescription;
    public SetIncidentShortDescriptionAtomic(String description) {
        this.shortDescription = description;
    }
    @Override
    protected void undoImplementation() {
    }

    @Override
    protected void redoImplementation() {
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // The graph is fetched at run time, so the description goes to whichever workspace is
        // active then, not at construction.
        ybGraph.setIncidentShortDescription(shortDescription);
    }
    
}
