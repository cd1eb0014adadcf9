/*
 * Sets the description of the single group selected in the active workspace. The group is read
 * from the UI selection when getAtomicActions runs, not at construction, so the selection at that
 * moment decides the target. One SetGroupDescriptionAtomic then applies the text, and group list
 * and group selection listeners are notified afterwards.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetGroupDescriptionAtomic;
import com.velbetec.structures.graph.Group;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class SetGroupDescription extends AggregateAction {
    private String groupDescription;

    public SetGroupDescription(String groupDescription) {
        // Null text is not stored, leaving the field null for the atomic action.
        if(groupDescription != null)
            this.groupDescription = groupDescription;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        UISelection uiSelection = workspace.getUiSelection();
        Vector<Group> groupVector = uiSelection.getSelectedGroups();
        // The assert is checked only when assertions are enabled. Otherwise an empty selection
        // makes get(0) throw, and with several groups selected only the first one is changed.
        assert(groupVector.size() == 1);
        Group group = groupVector.get(0);

        SetGroupDescriptionAtomic setGroupDescriptionAction = new SetGroupDescriptionAtomic(group, this.groupDescription);
        actions[0] = setGroupDescriptionAction;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Actor Description";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyGroupListChanged();
        UIStateManager.getInstance().notifyGroupSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
