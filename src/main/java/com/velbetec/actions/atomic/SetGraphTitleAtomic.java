/*
 * Changes the active graph's title and keeps the project's display name and the main window title
 * in step with it. Apply and redo set the new title in the graph info, copy its string into the
 * active project, save the project file and refresh the frame title. Undo runs the same four steps
 * with the title captured at construction.
 */
package com.velbetec.actions.atomic;

import com.velbetec.application.MainFrame;
import com.velbetec.structures.graph.Title;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.io.IOException;

public class SetGraphTitleAtomic extends AtomicAction {

    private Title oldGraphTitle;
    private Title newGraphTitle;

    public SetGraphTitleAtomic(Title graphTitle) {
        // A null title leaves both fields null, so the getTitleString calls in the hooks have no
        // title object to read from.
        if (graphTitle != null) {
            newGraphTitle = graphTitle;
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            YBGraph ybGraph = workspace.getYbGraph();
            oldGraphTitle = ybGraph.getGraphInfo().getTitle();
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setTitle(oldGraphTitle);
        YBT2Project project = WorkspaceManager.getActiveProject();
        // The project display name mirrors the title string, so it follows every apply, undo and
        // redo.
        project.setDisplayName(oldGraphTitle.getTitleString());
        try {
            // Saving here writes the changed display name to disk; an IOException is printed and
            // swallowed, so the graph title and the frame still update when the write fails.
            WorkspaceManager.saveProjectFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MainFrame.getInstance().updateFrameTitle();
    }

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setTitle(newGraphTitle);
        YBT2Project project = WorkspaceManager.getActiveProject();
        project.setDisplayName(newGraphTitle.getTitleString());
        try {
            WorkspaceManager.saveProjectFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MainFrame.getInstance().updateFrameTitle();
    }

}
