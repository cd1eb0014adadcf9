/*
 * Writes a short damage description onto the graph of whichever workspace is active when the
 * action is applied.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetDamageShortDescriptionAtomic extends AtomicAction {

    private String shortDescription;

    public SetDamageShortDescriptionAtomic(String description) {
        shortDescription = description;
    }

    @Override
    protected void undoImplementation() {
    }

    @Override
    protected void redoImplementation() {
    }

    @Override
    protected void actionImplementation() {
        // The workspace is looked up at run time rather than captured in the constructor, so the
        // text lands on the graph that is active at that moment; shortDescription is passed on as
        // given, including null.
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.setDamageShortDescription(shortDescription);
    }

}
