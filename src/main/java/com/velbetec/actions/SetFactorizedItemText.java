/*
 * Sets the text of a reporter FactorizedItem by delegating to a single
 * SetFactorizedItemTextAtomic, then notifies the UI state manager that the reporter changed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetFactorizedItemTextAtomic;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.ui.UIStateManager;

public class SetFactorizedItemText extends AggregateAction {
    private String factorizedItemText;
    private FactorizedItem factorizedItem;

    /**
     * Unlike the factor setters, no null check is made: both arguments are stored as given, and
     * the text-then-item parameter order is kept when the atomic action is built.
     */
    public SetFactorizedItemText(String factorizedItemText, FactorizedItem factorizedItem) {
       this.factorizedItem = factorizedItem;
       this.factorizedItemText = factorizedItemText;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetFactorizedItemTextAtomic setFactorizedItemTextAtomic = new SetFactorizedItemTextAtomic(this.factorizedItemText, this.factorizedItem);
        actions[0] = setFactorizedItemTextAtomic;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Factorized Item Text";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyReporterChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
