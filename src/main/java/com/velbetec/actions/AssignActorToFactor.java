/*
 * Undoable action that assigns an actor to a factor through one AssignActorToFactorAtomic step.
 * After it runs or is undone, it signals a timeline change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AssignActorToFactorAtomic;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

public class AssignActorToFactor extends AggregateAction
{
  private Actor actor;
  private Factor factor;


  public AssignActorToFactor(Actor actor, Factor factor)
  {
    this.actor = actor;
    this.factor = factor;
  }


  @Override
  protected AtomicAction[] getAtomicActions()
  {
    AtomicAction[] actions = new AtomicAction[1];
    // The step is built once from the actor and factor given at construction and is reused for
    // undo and redo.
    AssignActorToFactorAtomic assignActorToVector = new AssignActorToFactorAtomic(actor, factor);
    actions[0] = assignActorToVector;
    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Assign Actor to Factor";
  }

  @Override
  protected void notifyPostChangeManagers()
  {
    UIStateManager.getInstance().notifyTimelineChange();
  }

  @Override
  protected void notifyPreChangeManagers()
  {
  }
}
