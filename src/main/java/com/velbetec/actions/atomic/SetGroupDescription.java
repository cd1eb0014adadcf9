/*
 * Changes a given group's description, and undo writes back the description the group had when the
 * action was built. Every hook first checks, through the active workspace's graph, that the
 * group's ID still resolves.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetGroupDescription extends AtomicAction {

    private Group group;
    private String oldGroupDescription;
    private String newGroupDescription;

    public SetGroupDescription(Group group, String groupDescription) {
        // A null group or a null description leaves all three fields unset.
        if (group != null && groupDescription != null) {
            this.group = group;
            // Because the old description is read here, any edit made between building and running
            // the action is overwritten by this earlier value on undo.
            oldGroupDescription = this.group.getDescription();
            newGroupDescription = groupDescription;
        }
    }

    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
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
