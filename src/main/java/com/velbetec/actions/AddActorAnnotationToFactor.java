/*
 * Undoable action that wraps one AddActorDBAnnotationAtomic built from a factor and a string
 * value. After it runs or is undone, it tells the UI that a DB attribute changed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddActorDBAnnotationAtomic;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

public class AddActorAnnotationToFactor extends AggregateAction
{
  private Factor factor;
  private String actorValue;

  public AddActorAnnotationToFactor(Factor factor, String actorValue)
  {
    this.factor = factor;
    this.actorValue = actorValue;
  }


  @Override
  protected AtomicAction[] getAtomicActions()
  {
    // AggregateAction builds this array once and reuses it for undo and redo, so every replay uses
    // the factor and value from construction.
    AtomicAction[] actions = new AtomicAction[1];
    AddActorDBAnnotationAtomic addDBAttributeFactor = new AddActorDBAnnotationAtomic(factor, actorValue);
    actions[0] = addDBAttributeFactor;
    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Add Actor DB Annotation";
  }

  @Override
  protected void notifyPostChangeManagers()
  {
    UIStateManager.getInstance().notifyDBAttributeChanged();
  }

  @Override
  protected void notifyPreChangeManagers()
  {
  }
}
