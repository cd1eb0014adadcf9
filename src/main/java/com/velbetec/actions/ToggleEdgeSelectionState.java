package com.velbetec.actions;

import com.velbetec.actions.atomic.AddNCFToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.RemoveEdgeFromSelection;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

/**
 * This action toggles the edge selection state (selected/deselected) of a causal relation.
 *
 */
public class ToggleEdgeSelectionState extends AggregateAction{
    /**
     * Stored as given, including null.
     */
    private RelationID relationID;

    /**
     * This is the toggle selection state constructor.
     * @param relationID is the ID of the relation to toggle selection state.
     */
    public ToggleEdgeSelectionState(RelationID relationID){
        super();
        this.relationID = relationID;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        // Get the atomic actions one by one.
        AtomicAction[] actions = new AtomicAction[1];

        // Edge selection is read from the workspace's UISelection by relation ID, not from a graph
        // object, at the time the actions are built.
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        UISelection selection = workspace.getUiSelection();
        if(selection.isEdgeSelected(relationID)){
            actions[0] = new RemoveEdgeFromSelection(this.relationID);
        }
        else{
            // Selecting goes through AddNCFToSelection and deselecting through
            // RemoveEdgeFromSelection. Both receive the same relation ID.
            actions[0] = new AddNCFToSelection(this.relationID);
        }


        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Toggle Edge Selection";
    }


    /**
     * Uses the same general selection notifications as ToggleNodeSelectionState.
     */
    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifySelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {
        UIStateManager.getInstance().notifyPreSelectionChange();
    }
}
