/*
 * Marks a reporter item as selected when applied or redone, and clears its selected flag on undo;
 * undo writes false whatever the flag held before the action, so an item that was already selected
 * ends up unselected.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.reporter.FactorizedItem;

public class SelectFactorizedItem extends AtomicAction {

    private FactorizedItem factorizedItem;

    public SelectFactorizedItem(FactorizedItem factorizedItem) {
        if (factorizedItem != null) {
            this.factorizedItem = factorizedItem;
        }
    }

    @Override
    protected void undoImplementation() {
        factorizedItem.setSelected(false);
    }

    @Override
    protected void redoImplementation() {
        factorizedItem.setSelected(true);
    }

    @Override
    protected void actionImplementation() {
        factorizedItem.setSelected(true);
    }

}
