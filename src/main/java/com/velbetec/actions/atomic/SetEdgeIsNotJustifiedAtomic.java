/*
 * Clears a relation's justified flag when applied; redo reuses the same step, and undo sets the
 * flag to true whatever its earlier value was.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBNCFRelation;

public class SetEdgeIsNotJustifiedAtomic extends AtomicAction {

    private YBNCFRelation relation;

    public SetEdgeIsNotJustifiedAtomic(YBNCFRelation relation) {
        this.relation = relation;
    }

    @Override
    protected void undoImplementation() {
        // A null relation turns every hook into a no-op, because each one checks it before
        // writing.
        if (relation != null) {
            relation.setJustified(true);
        }
    }

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        if (relation != null) {
            relation.setJustified(false);
        }
    }

}
