/*
 * Sets the description of the single YBObject selected in the active workspace. The object is
 * taken from the UI selection when getAtomicActions runs rather than at construction, so whatever
 * is selected then receives the text through one SetObjectDescriptionAtomic. Object list and
 * object selection listeners are notified afterwards.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetObjectDescriptionAtomic;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class SetObjectDescription extends AggregateAction {
    private String objectDescription;

    public SetObjectDescription(String objectDescription) {
        // Null text is not stored and reaches the atomic action as null.
        if(objectDescription != null)
            this.objectDescription = objectDescription;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        UISelection uiSelection = workspace.getUiSelection();
        Vector<YBObject> objectVector = uiSelection.getSelectedObjects();
        // With assertions disabled the size check is skipped: an empty selection makes get(0)
        // throw, and when several objects are selected only the first is changed.
        assert(objectVector.size() == 1);
        YBObject object = objectVector.get(0);

        SetObjectDescriptionAtomic setObjectDescriptionAction = new SetObjectDescriptionAtomic(object, this.objectDescription);
        actions[0] = setObjectDescriptionAction;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Object Description";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyObjectListChanged();
        UIStateManager.getInstance().notifyObjectSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
