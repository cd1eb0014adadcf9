/*
 * Unlocks a YBT2Project by wrapping one UnlockWorkspaceActionAtomic for the stored project, then
 * sends a project-change notification to the UIStateManager singleton. The pre-change hook does
 * nothing.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.UnlockWorkspaceActionAtomic;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.YBT2Project;

public class UnlockProjectAction extends  AggregateAction {
    private YBT2Project project;

    public UnlockProjectAction(YBT2Project project){
        this.project = project;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];
        actions[0] = new UnlockWorkspaceActionAtomic(project);
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Unlock";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyProjectChange();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }

    /**
     * Overrides the base class to return false, so this action reports itself as neither undoable
     * nor redoable.
     */
    @Override
    public boolean isUndoRedoableAction() {
        return false;
    }

}
