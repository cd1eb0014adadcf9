/*
 * Unassigns a Group from a Factor by wrapping one atomic action that receives the stored group and
 * factor. Afterwards, the UIStateManager singleton is told that both the graph structure and the
 * selection changed. Nothing is signalled before the change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.ui.UIStateManager;

/**
 * This aggregate action unassignes a group from a factor of the active workspace.
 * @see Group
 *
 */
public class UnassignGroupFromFactor extends AggregateAction{

    private Group group;
    private Factor factor;

    public UnassignGroupFromFactor(Group group, Factor factor){
        this.group = group;
        this.factor = factor;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
    AtomicAction[] actions = new AtomicAction[1];

    // The atomic class has the same simple name as this class, so it must be written fully
    // qualified. The unqualified name would refer to this aggregate class instead.
    com.velbetec.actions.atomic.UnassignGroupFromFactor assignGroupToVector =
            new com.velbetec.actions.atomic.UnassignGroupFromFactor(this.group, this.factor);
    actions[0] = assignGroupToVector;
    return actions;
}

    @Override
    public String getAggregateActionName() {
        return "Unassign Group to Factor";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyGraphStructureChanged();
        UIStateManager.getInstance().notifySelectionChanged();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
