/*
 * Replaces a reporter item's text and remembers the text it held before, so that undo can write it
 * back.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.reporter.FactorizedItem;

public class SetFactorizedItemTextAtomic extends AtomicAction {

    private FactorizedItem factorizedItem;
    private String newText;
    private String oldText;

    public SetFactorizedItemTextAtomic(String newText, FactorizedItem factorizedItem) {
        // oldText is recorded before newText is checked, so it is filled even when the new text is
        // null; a null item gives it a literal fallback instead.
        if (factorizedItem != null) {
            oldText = factorizedItem.getFactorizedItemString();
        } else {
            oldText = "";
        }
        // The target and new text are stored only when both are non-null; otherwise factorizedItem
        // stays null even though oldText was set.
        if (factorizedItem != null && newText != null) {
            this.factorizedItem = factorizedItem;
            this.newText = newText;
        }
    }

    @Override
    protected void undoImplementation() {
        factorizedItem.setFactorizedItemString(oldText);
    }

    @Override
    protected void redoImplementation() {
        factorizedItem.setFactorizedItemString(newText);
    }

    @Override
    protected void actionImplementation() {
        factorizedItem.setFactorizedItemString(newText);
    }

}
