/*
 * Single-step action that runs CreateActorsPartAtomic and then signals a reporter change; it stays
 * out of the undo history.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateActorsPartAtomic;
import com.velbetec.ui.UIStateManager;

public class CreateActorPart extends AggregateAction
{

  @Override
  protected AtomicAction[] getAtomicActions()
  {
    AtomicAction[] actions = new AtomicAction[1];
    actions[0] = new CreateActorsPartAtomic();
    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "ReportPart Create Actors";
  }

  @Override
  protected void notifyPostChangeManagers()
  {
    UIStateManager.getInstance().notifyReporterChanged();
  }

  @Override
  protected void notifyPreChangeManagers()
  {
  }

  @Override
  public boolean isUndoRedoableAction()
  {
    // With false, ActionManager performs the action without recording it, so the cursor and the
    // redo branch stay untouched.
    return false;
  }

}
