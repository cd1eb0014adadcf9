/*
 * Renames a graph factor by wrapping the new name in a FactorName and handing it, together with
 * the factor, to a single SetNodeName atomic action. The post-change hook reads the active
 * workspace's render settings. It refreshes graph structure and selection only when names are
 * included in node text. The timeline is notified in every case.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetNodeName;
import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.FactorName;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetFactorName extends AggregateAction {
    private String newName;
    private Factor factor;

    public SetFactorName(Factor factor, String newName) {
        // When either argument is null the constructor returns before assigning anything, so both
        // fields stay null and are later passed to the atomic action as null.
        if(newName == null || factor == null)
            return;

        this.newName = newName;
        this.factor = factor;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        FactorName factorName = new FactorName();
        factorName.setNameString(this.newName);

        SetNodeName setNodeName = new SetNodeName(this.factor, factorName);
        actions[0] = setNodeName;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Factor Name";
    }

    @Override
    protected void notifyPostChangeManagers() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        RenderSetting renderSettings = workspace.getRenderSettings();
        if(renderSettings.isIncludeNamesInNodeText()) {
            UIStateManager.getInstance().notifyGraphStructureChanged();
            UIStateManager.getInstance().notifySelectionChanged();
        }
        UIStateManager.getInstance().notifyTimelineChange();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }

}
