/*
 * Sets the author in the active graph's info block, and undo restores the author found there at
 * construction. Each hook looks the workspace up again instead of holding a graph reference, so it
 * writes to whichever workspace is active at call time.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Author;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetGraphAuthorAtomic extends AtomicAction {

    private Author oldGraphAuthor;
    private Author newGraphAuthor;

    public SetGraphAuthorAtomic(Author graphAuthor) {
        // With a null argument both author fields stay null, so every hook then sets the author to
        // null.
        if (graphAuthor != null) {
            newGraphAuthor = graphAuthor;
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            YBGraph ybGraph = workspace.getYbGraph();
            // The previous author is taken from the workspace active at construction, which may
            // differ from the one the hooks later write to.
            oldGraphAuthor = ybGraph.getGraphInfo().getAuthor();
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setAuthor(oldGraphAuthor);
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setAuthor(newGraphAuthor);
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setAuthor(newGraphAuthor);
    }

}
