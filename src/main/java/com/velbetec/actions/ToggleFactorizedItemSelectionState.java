/*
 * Toggles the selection of a FactorizedItem by building one atomic action: DeselectFactorizedItem
 * if the item is selected, SelectFactorizedItem otherwise. It holds the item object itself and
 * reads its state directly, with no workspace lookup. Reporter selection notifications go to the
 * UIStateManager singleton through the pre- and post-change hooks.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.DeselectFactorizedItem;
import com.velbetec.actions.atomic.SelectFactorizedItem;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.ui.UIStateManager;

public class ToggleFactorizedItemSelectionState extends AggregateAction{

    private FactorizedItem factorizedItem;

    /**
     * This is the constructor.
     * @param factorizedItem is the factorizedItem to toggle selecion state.
     */
    public ToggleFactorizedItemSelectionState(FactorizedItem factorizedItem){
        super();
        if(factorizedItem != null)
            this.factorizedItem = factorizedItem;
    }


    @Override
    protected AtomicAction[] getAtomicActions() {
        // Get the atomic actions one by one.
        AtomicAction[] actions = new AtomicAction[1];
        // The state is read when the atomic actions are requested, so the same instance chooses
        // between deselect and select based on the item at that moment.
        if(factorizedItem.isSelected()){
            actions[0] =new DeselectFactorizedItem(this.factorizedItem);
        }
        else{
            actions[0] = new SelectFactorizedItem(this.factorizedItem);
        }
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Toggle Factorized Item Selection";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyReporterSelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {
        UIStateManager.getInstance().notifyReporterPreSelectionChanged();
    }
}
