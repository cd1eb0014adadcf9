/*
 * Undoable action that clears the graph selection with one ClearGraphSelectionAtomic step.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.ClearGraphSelectionAtomic;
import com.velbetec.ui.UIStateManager;

public class ClearGraphSelection extends AggregateAction
{

  @Override
  protected AtomicAction[] getAtomicActions()
  {
    AtomicAction[] actions = new AtomicAction[1];
    actions[0] = new ClearGraphSelectionAtomic();

    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Clear Selection";
  }

  @Override
  protected void notifyPostChangeManagers()
  {
    UIStateManager.getInstance().notifySelectionChanged();
  }

  @Override
  protected void notifyPreChangeManagers()
  {
    // The notice of a coming selection change goes out before the clear, and also before its undo,
    // because AggregateAction calls this hook on both paths.
    UIStateManager.getInstance().notifyPreSelectionChange();
  }

}
