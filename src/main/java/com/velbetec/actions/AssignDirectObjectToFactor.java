/*
 * Undoable action that assigns a YBObject to a factor through one AssignDirectObjectToFactorAtomic
 * step. After it runs or is undone, it signals that the object list changed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AssignDirectObjectToFactorAtomic;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.UIStateManager;

public class AssignDirectObjectToFactor extends AggregateAction
{

  private YBObject object;
  private Factor factor;

  public AssignDirectObjectToFactor(YBObject object, Factor factor)
  {
    this.object = object;
    this.factor = factor;
  }

  @Override
  protected AtomicAction[] getAtomicActions()
  {
    AtomicAction[] actions = new AtomicAction[1];
    // The step is built once from the object and factor given at construction and is replayed
    // unchanged on redo.
    AssignDirectObjectToFactorAtomic assignActorToVector = new AssignDirectObjectToFactorAtomic(object, factor);
    actions[0] = assignActorToVector;
    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Assign indirect Object to Factor";
  }

  @Override
  protected void notifyPostChangeManagers()
  {
    UIStateManager.getInstance().notifyObjectListChanged();
  }

  @Override
  protected void notifyPreChangeManagers()
  {
  }
}
