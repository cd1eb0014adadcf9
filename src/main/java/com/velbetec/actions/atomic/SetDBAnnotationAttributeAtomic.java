package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.DBAnnotation;

/**
 * Renames the DB attribute of an annotation. The caller supplies the old name, and undo writes it
 * back without comparing it to the current value.
 */
public class SetDBAnnotationAttributeAtomic extends AtomicAction {

    private DBAnnotation dbAnnotation;
    private String oldAttributeName;
    private String newAttributeName;

    public SetDBAnnotationAttributeAtomic(DBAnnotation dbAnnotation, String oldAttributeName, String newAttributeName) {
        this.dbAnnotation = dbAnnotation;
        this.oldAttributeName = oldAttributeName;
        this.newAttributeName = newAttributeName;
    }

    @Override
    protected void undoImplementation() {
        dbAnnotation.setDbAttributeName(oldAttributeName);
    }

    @Override
    protected void redoImplementation() {
        dbAnnotation.setDbAttributeName(newAttributeName);
    }

    @Override
    protected void actionImplementation() {
        dbAnnotation.setDbAttributeName(newAttributeName);
    }

}
