/*
 * Switches a reporter item to another value of its FACTORIZED_ITEM_TYPE enum and keeps the earlier
 * type for undo; redo simply repeats the apply step.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.reporter.FactorizedItem;

public class SetFactorizedItemTypeAtomic extends AtomicAction {

    private FactorizedItem factorizedItem = null;
    private FactorizedItem.FACTORIZED_ITEM_TYPE newType;
    private FactorizedItem.FACTORIZED_ITEM_TYPE oldType;

    public SetFactorizedItemTypeAtomic(FactorizedItem factorizedItem, FactorizedItem.FACTORIZED_ITEM_TYPE type) {
        // The item is stored even when it is null, and oldType is read only for a non-null item;
        // newType is kept as given, including null.
        this.factorizedItem = factorizedItem;
        if (factorizedItem != null) {
            oldType = factorizedItem.getType();
        }
        newType = type;
    }

    @Override
    protected void actionImplementation() {
        factorizedItem.setType(newType);
    }

    @Override
    public void undoImplementation() {
        factorizedItem.setType(oldType);
    }

    @Override
    public void redoImplementation() {
        actionImplementation();
    }

}
