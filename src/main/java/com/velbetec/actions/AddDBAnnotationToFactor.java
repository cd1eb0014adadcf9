/*
 * Undoable action that attaches a new DBAnnotation to a factor through one
 * AddDBAnnotationToFactorAtomic step. After it runs or is undone, it tells the UI that a DB
 * attribute changed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddDBAnnotationToFactorAtomic;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

public class AddDBAnnotationToFactor extends AggregateAction
{

  private Factor factor;
  private DBAnnotation dbAttribute;


  public AddDBAnnotationToFactor(Factor factor)
  {
    this.factor = factor;
    // The annotation is created once per action object, and the step built from it is cached, so a
    // redo reapplies this same DBAnnotation instance rather than a new one.
    this.dbAttribute = new DBAnnotation();
  }


  @Override
  protected AtomicAction[] getAtomicActions()
  {
    AtomicAction[] actions = new AtomicAction[1];
    AddDBAnnotationToFactorAtomic addDBAttributeFactor = new AddDBAnnotationToFactorAtomic(factor, dbAttribute);
    actions[0] = addDBAttributeFactor;

    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Create Object";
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
