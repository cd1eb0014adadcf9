/*
 * Base class for user commands built from an array of atomic steps. The subclass's
 * getAtomicActions supplies the steps on the first perform or the first getActionCount, and the
 * array is then cached, so redo replays the same objects. Perform runs the steps in order and undo
 * reverses them. Both paths bracket the work with the subclass's pre- and post-change hooks and
 * then save the workspace.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.workspace.WorkspaceManager;

public abstract class AggregateAction
{
  /**
   * Null until first built; once set it is never rebuilt, so later selection changes do not alter
   * what redo replays.
   */
  private AtomicAction[] atomicActions = null;

  public void performAction()
  {
    // The pre-change hook fires before the steps are built, even when the build returns null and
    // nothing else runs.
    notifyPreChangeManagers();

    // if we dont have any actions, get that set of actions
    if (atomicActions == null)
    {
      atomicActions = getAtomicActions();

      if (atomicActions == null)
      {
        return;
      }
    }

    // perform each action
    int size = atomicActions.length;
    for (int i = 0; i < size; i++)
    {
      AtomicAction action = atomicActions[i];

      try
      {
        action.performAction();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // A throwing step ends the process at once, so steps already applied in this run are not
        // undone.
        System.exit(1);
      }
    }
    notifyPostChangeManagers();

    WorkspaceManager.save();
  }

  public void performRedo()
  {
    performAction();
  }

  public void performUndo()
  {
    // Undo before any perform does nothing and sends no notifications.
    if (atomicActions == null)
    {
      return;
    }
    notifyPreChangeManagers();

    // undo each action
    int size = atomicActions.length - 1;
    // Iterating from the last index down undoes each step only after every step that followed it.
    for (int i = size; i >= 0; i--)
    {
      AtomicAction action = atomicActions[i];
      action.performUndo();
    }
    notifyPostChangeManagers();

    WorkspaceManager.save();
  }

  public int getActionCount()
  {
    if (atomicActions == null)
    {
      // Building here fixes the steps from the current state, so a later performAction reuses them
      // instead of reading the state again.
      atomicActions = getAtomicActions();
    }

    if (atomicActions == null)
    {
      return 0;
    }
    else
    {
      return atomicActions.length;
    }
  }

  abstract protected AtomicAction[] getAtomicActions();

  public abstract String getAggregateActionName();


  /**
   * Default is true; a subclass that returns false is run by ActionManager but never entered into
   * its history.
   */
  public boolean isUndoRedoableAction()
  {
    return true;
  }

  abstract protected void notifyPostChangeManagers();

  abstract protected void notifyPreChangeManagers();
}
