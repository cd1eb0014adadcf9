package com.velbetec.actions;

import com.velbetec.actions.atomic.AddNodeToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.RemoveNodeFromSelection;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

/**
 * This action toggles the node selection state (selected/deselected) of the node with the given factorID.
 *
 */
public class ToggleNodeSelectionState extends AggregateAction {


    /**
     * Identifies the node to toggle. It is checked against the active workspace's UISelection only
     * when the atomic actions are built.
     */
    private FactorID factorID;

    /**
     * This is the constructor.
     * @param factorID is the ID of the node to toggle selection state.
     */
    public ToggleNodeSelectionState(FactorID factorID){
        super();
        // A null ID leaves the field at its default of null.
        if(factorID != null)
            this.factorID = factorID;
    }



    @Override
    protected AtomicAction[] getAtomicActions() {
        // Get the atomic actions one by one.
        AtomicAction[] actions = new AtomicAction[1];

        // Node selection is read from the workspace's UISelection by factor ID at build time, not
        // from the graph.
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        UISelection selection = workspace.getUiSelection();
        if(selection.isFactorSelected(factorID)){
            actions[0] = new RemoveNodeFromSelection(this.factorID);
        }
        else{
            actions[0] = new AddNodeToSelection(factorID);
        }


        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Toggle Node Selection";
    }


    /**
     * Uses the same general selection notifications as ToggleEdgeSelectionState.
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
