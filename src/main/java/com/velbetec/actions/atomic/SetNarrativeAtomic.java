/*
 * Replaces the reporter's narrative in the active graph as an undoable step. The constructor
 * rejects a null narrative and stores the reporter's current one. Action and redo set the new
 * narrative and undo restores the stored one. The reporter is looked up again through the active
 * workspace at each call, so each step acts on the graph active at that moment.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.reporter.Narrative;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetNarrativeAtomic extends AtomicAction {

    private Narrative narrative;    // new narrative
    private Narrative oldNarrative; // old narrative

    public SetNarrativeAtomic(Narrative narrative) throws NullPointerException { 
        // The explicit NullPointerException means the new narrative field is never null once
        // constructed; oldNarrative is whatever getNarrative returned at that time.
        if (narrative != null) {
            this.narrative = narrative;
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            YBGraph ybGraph = workspace.getYbGraph();
            Reporter reporter = ybGraph.getReporter();
            // The old narrative is captured at construction, not at the first run, so undo
            // restores the narrative that was current when the action was created.
            oldNarrative = reporter.getNarrative();
        } else {
            throw new NullPointerException("Narrative is NULL");
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Reporter reporter = ybGraph.getReporter();
        reporter.setNarrative(oldNarrative);
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Reporter reporter = ybGraph.getReporter();
        reporter.setNarrative(narrative);
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Reporter reporter = ybGraph.getReporter();
        reporter.setNarrative(narrative);
    }
    
}
