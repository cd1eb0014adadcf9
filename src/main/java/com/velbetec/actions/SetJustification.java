/*
 * Sets the justification text of a YBNCFRelation edge through one SetEdgeJustificationAtomic. Both
 * notification hooks are empty, so no UI listener is notified after the justification changes.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetEdgeJustificationAtomic;
import com.velbetec.structures.graph.YBNCFRelation;

public class SetJustification extends AggregateAction {
    private String justificationString;
    private YBNCFRelation relation;

    public SetJustification(YBNCFRelation relation, String justificationString) {
        // If either the relation or the string is null the constructor returns early and leaves
        // both fields null, so a valid relation paired with null text is not stored either.
        if( justificationString == null || relation == null)
            return;

        this.justificationString = justificationString;
        this.relation = relation;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetEdgeJustificationAtomic setEdgeJustificationAction = new SetEdgeJustificationAtomic(this.relation, this.justificationString);
        actions[0] = setEdgeJustificationAction;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Edge Justification";
    }

    @Override
    protected void notifyPostChangeManagers() {

    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
