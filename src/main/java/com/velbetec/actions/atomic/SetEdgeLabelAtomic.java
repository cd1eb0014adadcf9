/*
 * Replaces a relation's label and restores the label it had at construction on undo; redo
 * delegates to the apply step.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBNCFRelation;

public class SetEdgeLabelAtomic extends AtomicAction {

    private YBNCFRelation relation;
    private String label;
    private String oldLabel;

    public SetEdgeLabelAtomic(YBNCFRelation relation, String label) {
        // A null relation or a null label leaves every field null, so the null checks below turn
        // all hooks into no-ops.
        if (relation != null && label != null) {
            this.relation = relation;
            this.label = label;
            oldLabel = relation.getLabel();
        }
    }

    @Override
    protected void undoImplementation() {
        if (relation != null) {
            relation.setLabel(oldLabel);
        }
    }

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        if (relation != null) {
            relation.setLabel(label);
        }
    }

}
