/*
 * Sets the reported text on the active graph as an undoable step. The constructor records the
 * graph's current reported text. Action and redo write the new text and undo writes back the
 * recorded one, fetching the graph from the active workspace at each call.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetReportedTextAtomic extends AtomicAction {

    private String oldReportedText;
    private String newReortedText;
    
    /**
     * reportedText becomes the new reported text, and the graph's current text is saved for
     * undo. A null argument leaves both fields null.
     */
    public SetReportedTextAtomic(String reportedText) {
        if (reportedText != null) {
            newReortedText = reportedText;
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            YBGraph ybGraph = workspace.getYbGraph();
            // Capturing at construction means undo restores the text as it was when the action was
            // created, even if the graph changed before the action ran.
            oldReportedText = ybGraph.getReportedText();
        }
    }
    
    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // With a null constructor argument every path passes null to setReportedText.
        ybGraph.setReportedText(oldReportedText);
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.setReportedText(newReortedText);
}

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.setReportedText(newReortedText);
    }
    
}
