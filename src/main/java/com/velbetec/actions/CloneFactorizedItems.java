/*
 * Undoable action that clones each factorized item selected in the active workspace, one
 * CloneFactorizedItemAtomic per item, and then signals a reporter change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CloneFactorizedItemAtomic;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class CloneFactorizedItems extends AggregateAction
{

  @Override
  protected AtomicAction[] getAtomicActions()
  {
    UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();

    Vector<FactorizedItem> selectedFactrizedItems = selection.getSelectedFactorizedItems();

    int size = selectedFactrizedItems.size();

    // An empty selection gives an empty array. The notifications and the workspace save still run,
    // and ActionManager still records the action.
    AtomicAction[] actions = new AtomicAction[size];

    for(int i = 0; i < size; i++)
    {
      FactorizedItem factorizedItem = selectedFactrizedItems.get(i);
      // The selection is read only when the steps are first built, so redo clones the same items
      // as the first run.
      actions[i] = new CloneFactorizedItemAtomic(factorizedItem);
    }

    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Clone Factorized Item";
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
}
