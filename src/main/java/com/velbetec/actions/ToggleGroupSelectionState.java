package com.velbetec.actions;

import com.velbetec.actions.atomic.AddGroupToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.RemoveGroupFromSelection;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

/**
 * This action toggles the selection state of a group in the active workspace.
 *
 */
public class ToggleGroupSelectionState extends AggregateAction {

    /**
     * Identifies the group to toggle. It is resolved against the active workspace's graph only
     * when the atomic actions are built.
     */
    private GroupID groupID;

    /**
     * This is the constructor.
     * @param groupID is the ID of the group to toggle selection state.
     */
    public ToggleGroupSelectionState(GroupID groupID) {
        super();
        // A null ID leaves the field at its default of null.
        if(groupID != null)
            this.groupID = groupID;
    }


    @Override
    protected AtomicAction[] getAtomicActions() {
        // Get the atomic actions one by one.
        AtomicAction[] actions = new AtomicAction[1];

        // The toggle direction comes from the group's selected flag at build time, in whichever
        // workspace is active then.
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Group group = ybGraph.getGroupByID(groupID);
        if(group.isSelected()){
            actions[0] = new RemoveGroupFromSelection(groupID);
        }
        else{
            actions[0] = new AddGroupToSelection(groupID);
        }
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Toggle Group Selections";
    }


    /**
     * Sends only the group-specific selection notification, not the general selection one.
     */
    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyGroupSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {
        UIStateManager.getInstance().notifyPreGroupSelectionChange();
    }
}
