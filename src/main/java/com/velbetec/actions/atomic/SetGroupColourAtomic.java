/*
 * Recolours the one group selected in the active workspace and stores its current colour for undo.
 * The group is fixed from the UI selection when the action is built, so later selection changes do
 * not retarget it. Each hook writes only if the active graph still finds that group's ID.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Color;
import java.util.Vector;

public class SetGroupColourAtomic extends AtomicAction {

    private Group group;
    private Color oldGroupColour;
    private Color newGroupColour;

    public SetGroupColourAtomic(Color groupColor) {
        if (groupColor != null) {
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            UISelection uiSelection = workspace.getUiSelection();
            Vector<Group> groupVector = uiSelection.getSelectedGroups();
            // Exactly one group must be selected; with none, several, or a null colour, group and
            // both colours stay null.
            if (groupVector.size() == 1) {
                group = groupVector.get(0);
                oldGroupColour = group.getColor();
                newGroupColour = groupColor;
            }
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // The lookup by group ID skips the write for a group that was deleted from the graph after
        // the action was created.
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setColor(oldGroupColour);
        }
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setColor(newGroupColour);
        }
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setColor(newGroupColour);
        }
    }

}
