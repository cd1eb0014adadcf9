/*
 * Changes the FACTORIZED_ITEM_TYPE of a reporter FactorizedItem through one
 * SetFactorizedItemTypeAtomic built from the stored item and type. After the change it notifies
 * the UI state manager of a reporter change and then a reporter selection change; the pre-change
 * hook is empty.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetFactorizedItemTypeAtomic;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.ui.UIStateManager;

public class SetFactorizedItemType extends AggregateAction {

    private FactorizedItem factorizedItem;
    private FactorizedItem.FACTORIZED_ITEM_TYPE type;

    /**
     * Arguments are stored without null checks, so a null item or type reaches the atomic action
     * as it is.
     */
    public SetFactorizedItemType(FactorizedItem factorizedItem, FactorizedItem.FACTORIZED_ITEM_TYPE type){
        this.factorizedItem = factorizedItem;
        this.type = type;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];
        actions[0] = new SetFactorizedItemTypeAtomic(factorizedItem, type);
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Factorized Item Type";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyReporterChanged();
        UIStateManager.getInstance().notifyReporterSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }

}
