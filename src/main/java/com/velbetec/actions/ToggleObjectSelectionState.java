/*
 * Toggles one YBObject's selection in the active workspace through a single atomic action that
 * either removes the object from the selection or adds it. The object is held by its YBObjectID
 * and is resolved against the active workspace's YBGraph only when getAtomicActions runs, so the
 * decision uses the selection state at that time. The pre- and post-change hooks send
 * object-selection notifications to the UIStateManager singleton.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddObjectToSelectionAtomic;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.RemoveObjectFromSelectionAtomic;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.structures.strings.YBObjectID;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

/**
 * This action toggles the selection state of a object in the active workspace.
 *
 */
public class ToggleObjectSelectionState extends AggregateAction {

    private YBObjectID objectID;

    /**
     * This is the constructor.
     * @param objectID is the object ID to toggle selection set.
     */
    public ToggleObjectSelectionState(YBObjectID objectID){
        super();
        if(objectID != null)
            this.objectID = objectID;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        // Get the atomic actions one by one.
        AtomicAction[] actions = new AtomicAction[1];

        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // The returned object is used without a null check, so objectID must name an object
        // present in the active graph.
        YBObject object = ybGraph.getObjectByID(objectID);
        if(object.isSelected()){
            actions[0] = new RemoveObjectFromSelectionAtomic(this.objectID);
        }
        else{
            actions[0] = new AddObjectToSelectionAtomic(this.objectID);
        }
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Toggle Object Selections";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyObjectSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {
        UIStateManager.getInstance().notifyPreObjectSelectionChange();
    }
}
