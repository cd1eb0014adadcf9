/*
 * Sets the description in the active graph's info block, and undo writes back the description
 * present at construction. Each hook fetches the active workspace afresh instead of keeping a
 * graph reference, so the write goes to whatever graph is active when it runs.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetGraphDescriptionAtomic extends AtomicAction {

    private String oldGraphDescription;
    private String newGraphDescription;

    public SetGraphDescriptionAtomic(String graphDescription) {
        // A null description leaves both fields null, so apply, redo and undo all set the
        // description to null.
        if (graphDescription != null) {
            newGraphDescription = graphDescription;
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            YBGraph ybGraph = workspace.getYbGraph();
            // The old description is read from the workspace active now, which the hooks may not
            // be writing to later.
            oldGraphDescription = ybGraph.getGraphInfo().getDescription();
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setDescription(oldGraphDescription);
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setDescription(newGraphDescription);
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setDescription(newGraphDescription);
    }

}
