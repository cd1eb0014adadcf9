/*
 * Renames the single group currently selected in the active workspace as an undoable step. The
 * constructor captures that group and its current name from the UI selection. The action and redo
 * paths write the new name and undo writes the captured one, each only while the graph still
 * returns a group for the same group ID.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class SetGroupNameAtomic extends AtomicAction {

    private Group group;
    private String oldGroupName;
    private String newGroupName;
    
    public SetGroupNameAtomic (String groupName) {
        if (groupName != null) {
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            UISelection uiSelection = workspace.getUiSelection();
            Vector<Group> groupVector = uiSelection.getSelectedGroups();
            // Only an exactly-one selection is taken; with zero or several selected groups every
            // field stays null and all three implementations do nothing.
            if (groupVector.size() == 1) {
                this.group = groupVector.get(0);
                this.oldGroupName = group.getName();
                this.newGroupName = groupName;
            }
        }
    }    
    
    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // The rename is applied only when the graph returns a group for this group's ID; otherwise
        // undo silently does nothing.
        if (group != null && ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setName(oldGroupName);
        }
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (group != null && ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setName(newGroupName);
        }
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (group != null && ybGraph.getGroupByID(group.getGroupID()) != null) {
            group.setName(newGroupName);
        }
    }
    
}
