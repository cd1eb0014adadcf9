/*
 * Replaces a relation's justification text and keeps the text it had at construction so that undo
 * can restore it; redo delegates to the apply step.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBNCFRelation;

public class SetEdgeJustificationAtomic extends AtomicAction {

    private YBNCFRelation relation;
    private String justificationString;
    private String oldJustificationString;

    public SetEdgeJustificationAtomic(YBNCFRelation relation, String justificationString) {
        // If either argument is null nothing is stored and relation stays null, so the null checks
        // in the hooks make every call a no-op, including undo.
        if (relation != null && justificationString != null) {
            this.relation = relation;
            this.justificationString = justificationString;
            oldJustificationString = relation.getJustification();
        }
    }

    @Override
    protected void undoImplementation() {
        if (relation != null) {
            relation.setJustification(oldJustificationString);
        }
    }

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        if (relation != null) {
            relation.setJustification(justificationString);
        }
    }

}
