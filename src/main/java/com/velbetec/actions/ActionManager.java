/*
 * Keeps a linear undo/redo history of AggregateAction objects in a vector, with a cursor marking
 * the last performed entry. performAction runs an action and, if it is undoable, stores it just
 * after the cursor and drops every later entry, so a new action discards the redo branch. undo and
 * redo move the cursor one step and call the action's own undo or redo. Each change to the history
 * notifies the UIStateManager singleton, and exceptions are logged rather than rethrown.
 */
package com.velbetec.actions;

import com.velbetec.ui.UIStateManager;

import java.util.Vector;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class ActionManager
{
  private static Logger logger = LogManager.getLogger( ActionManager.class );

  /**
   * Actions in the order performed; entries above actionCursor form the redo branch.
   */
  private Vector<AggregateAction> actionVector = new Vector<AggregateAction>();
  // index of the most recently performed action, -1 if none
  private int actionCursor = -1;

  public void performAction( AggregateAction action )
  {
    try
    {
      if ( action != null )
      {
        action.performAction();


        // only put actions on the stack that can be re performed
        if ( action.isUndoRedoableAction() )
        {
          // Example: history [A,B,C] with cursor 0; the new action N goes to index 1, giving
          // [A,N,B,C], and the loop then removes indexes 3 and 2, leaving [A,N].
          actionCursor++;
          actionVector.add( actionCursor, action );

          //cleanup the rest of the vector
          int size = actionVector.size();
          // Removing from the top down keeps the lower indexes valid while the vector shrinks.
          for ( int i = size - 1; i > actionCursor; i-- )
          {
            actionVector.remove( i );
          }
          UIStateManager.getInstance().notifyUndoRedoChange();
        }
      }
    }
    catch ( Exception ex )
    {
      logger.error( "ActionManager failure in Action" );
      logger.error( ex );
    }
  }

  public void undo()
  {
    try
    {
      // With an empty history the cursor is -1, so get throws and the failure is only logged;
      // canUndo reports whether this index exists.
      AggregateAction action = actionVector.get( actionCursor );
      action.performUndo();
      // The cursor moves only after performUndo returns, so a throwing undo leaves it in place.
      actionCursor--;
      UIStateManager.getInstance().notifyUndoRedoChange();
    }
    catch ( Exception ex )
    {
      logger.error( "ActionManager failure in UNDO" );
      logger.error( ex );
    }
  }

  public void redo()
  {
    try
    {
      // The entry just above the cursor is the one to redo; at the top of the history get throws
      // and the error is only logged.
      AggregateAction action = actionVector.get( actionCursor + 1 );
      action.performRedo();
      actionCursor++;
      UIStateManager.getInstance().notifyUndoRedoChange();
    }
    catch ( Exception ex )
    {
      logger.error( "ActionManager failure in UNDO" );
      logger.error( ex );
    }
  }

  public boolean canUndo()
  {
    int size = actionVector.size();
    if ( ( actionCursor >= 0 ) && ( size > 0 ) )
    {
      return true;
    }
    return false;
  }

  public boolean canRedo()
  {
    int size = actionVector.size();
    // Redo is possible while entries remain above the cursor; for example, size 3 with cursor 0
    // gives true.
    if ( ( actionCursor < ( actionVector.size() - 1 ) ) && ( size > 0 ) )
    {
      return true;
    }
    return false;
  }
}
