/*
 * Creates a new actor as one undoable step. The step also deselects every actor selected when the
 * steps are built and then selects the new actor. Afterwards the actor list, actor selection and
 * timeline are refreshed, and keyboard focus moves to the actor-name field.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddActorToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateActorAtomic;
import com.velbetec.actions.atomic.RemoveActorFromSelection;
import com.velbetec.structures.graph.Actor;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.actorview.ActorNameTextField;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class CreateActor extends AggregateAction
{

  @Override
  protected AtomicAction[] getAtomicActions()
  {
    Workspace workspace = WorkspaceManager.getActiveWorkspace();
    UISelection selection = workspace.getUiSelection();
    Vector<Actor> selectedActor = selection.getSelectedActors();
    int size = selectedActor.size();

    //For each selected actor unselect, then create the Actor and select that actor
    AtomicAction[] actions = new AtomicAction[2+size];

    //Creating actor
    CreateActorAtomic createActor = new CreateActorAtomic();
    actions[0] = createActor;

    for(int i = 0; i < size; i++){
      RemoveActorFromSelection deselectAction = new RemoveActorFromSelection(selectedActor.get(i).getId());
      actions[i+1] = deselectAction;
    }

    // The new actor's ID is read from the create step at build time, before that step has run.
    AddActorToSelection select = new AddActorToSelection(createActor.getActor().getId());
    actions[size+1] = select;

    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Create Actor";
  }

  @Override
  protected void notifyPostChangeManagers()
  {
    UIStateManager.getInstance().notifyActorListChanged();
    UIStateManager.getInstance().notifyActorSelectionChanged();
    UIStateManager.getInstance().notifyTimelineChange();
    // The focus request is part of the post-change hook, so it also happens after undo and redo.
    ActorNameTextField.getInstance().requestFocus();
  }

  @Override
  protected void notifyPreChangeManagers()
  {

  }

}
