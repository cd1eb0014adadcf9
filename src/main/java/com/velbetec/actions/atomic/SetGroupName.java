/*
 * Renames a given group and restores the earlier name on undo, writing only while the active graph
 * still contains the group's ID.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetGroupName extends AtomicAction {

    private Group group;
    private String oldGroupName;
    private String newGroupName;

    public SetGroupName(Group group, String groupName) {
        // A null group or a null name leaves all fields null.
        if (group != null && groupName != null) {
            this.group = group;
            // The old name is read at construction, so undo brings back the name the group had
            // when the action was built, even if it was renamed again before the action ran.
            oldGroupName = this.group.getName();
            newGroupName = groupName;
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // Each hook resolves the group's ID in the active workspace's graph and skips the write
        // for a group that has since been removed.
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setName(oldGroupName);
        }
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setName(newGroupName);
        }
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setName(newGroupName);
        }
    }

}
