/*
 * Updates the description of a supplied group and restores the earlier text on undo. Apply, redo
 * and undo each fetch the active workspace's graph and write only while it still holds a group
 * with this group's ID.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetGroupDescriptionAtomic extends AtomicAction {

    private Group group;
    private String oldGroupDescription;
    private String newGroupDescription;

    public SetGroupDescriptionAtomic(Group group, String groupDescription) {
        // Both the group and the description must be non-null for any field to be set; otherwise
        // all three stay null.
        if (group != null && groupDescription != null) {
            this.group = group;
            // The previous description is captured at construction time, so undo returns to the
            // text present when the action object was created.
            oldGroupDescription = this.group.getDescription();
            newGroupDescription = groupDescription;
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // Checking the ID against the graph avoids editing a group that is no longer part of it.
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setDescription(oldGroupDescription);
        }
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setDescription(newGroupDescription);
        }
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setDescription(newGroupDescription);
        }
    }

}
