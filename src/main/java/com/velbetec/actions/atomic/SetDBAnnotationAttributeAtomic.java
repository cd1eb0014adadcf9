package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.DBAnnotation;

/**
 * Sets the name and value of an annotation. The caller supplies the old name and value, and undo
 * writes them back without comparing them to the current ones.
 */
public class SetDBAnnotationAttributeAtomic extends AtomicAction {

    private DBAnnotation dbAnnotation;
    private String oldAttributeName;
    private String newAttributeName;
    private String oldAttributeValue;
    private String newAttributeValue;

    public SetDBAnnotationAttributeAtomic(DBAnnotation dbAnnotation, String oldAttributeName, String newAttributeName,
            String oldAttributeValue, String newAttributeValue) {
        this.dbAnnotation = dbAnnotation;
        this.oldAttributeName = oldAttributeName;
        this.newAttributeName = newAttributeName;
        this.oldAttributeValue = oldAttributeValue;
        this.newAttributeValue = newAttributeValue;
    }

    @Override
    protected void undoImplementation() {
        dbAnnotation.setDbAttributeName(oldAttributeName);
        dbAnnotation.setDbAttributeValue(oldAttributeValue);
    }

    @Override
    protected void redoImplementation() {
        dbAnnotation.setDbAttributeName(newAttributeName);
        dbAnnotation.setDbAttributeValue(newAttributeValue);
    }

    @Override
    protected void actionImplementation() {
        dbAnnotation.setDbAttributeName(newAttributeName);
        dbAnnotation.setDbAttributeValue(newAttributeValue);
    }

}
