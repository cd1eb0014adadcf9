/*
 * Replaces a factor's text through one SetNodeText atomic action, then notifies the UI state
 * manager of a graph structure change followed by a selection change; the pre-change hook does
 * nothing.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetNodeText;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

public class SetFactorText extends AggregateAction {
    private String factorText;
    private Factor factor;

    public SetFactorText(Factor factor, String factorText) {
        // A null factor or null text makes the constructor return early, leaving both fields null
        // for getAtomicActions.
        if(factorText == null || factor == null)
            return;

        this.factorText = factorText;
        this.factor = factor;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetNodeText setNodeTextAction = new SetNodeText(this.factor, this.factorText);
        actions[0] = setNodeTextAction;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Factor Text";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyGraphStructureChanged();
        UIStateManager.getInstance().notifySelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }

}
