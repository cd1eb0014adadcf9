/*
 * Records an object's ID as a direct object of a factor, as an undoable step. The first run and
 * redo add the ID, and undo removes it.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBObject;

import org.apache.log4j.Logger;

public class AssignDirectObjectToFactorAtomic extends AtomicAction {

    private YBObject object;
    private Factor factor;

    /**
     * Shared by all instances and used only to report a null factor or object.
     */
    private static Logger logger = Logger.getLogger(AssignDirectObjectToFactorAtomic.class);

    public AssignDirectObjectToFactorAtomic(YBObject object, Factor factor) {
        this.object = object;
        this.factor = factor;
    }

    @Override
    protected void undoImplementation() {
        // A null factor or object turns the call into a logged no-op instead of an exception. The
        // same guard appears in all three methods.
        if (factor == null || object == null) {
            logger.warn("Unassignment did nothing due to Null Reference");
            return;
        }
        factor.removeDirectObject(object.getID());
    }

    @Override
    protected void redoImplementation() {
        if (factor == null || object == null) {
            logger.warn("Unassignment did nothing due to Null Reference");
            return;
        }
        // There is no membership check here, so how a repeated add is handled depends on Factor.
        factor.addDirectObject(object.getID());
    }

    @Override
    protected void actionImplementation() {
        if (factor == null || object == null) {
            logger.warn("Unassignment did nothing due to Null Reference");
            return;
        }
        factor.addDirectObject(object.getID());
    }

}
