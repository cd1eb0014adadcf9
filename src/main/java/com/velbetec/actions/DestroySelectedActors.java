/*
 * Deletes every actor selected in the active workspace, using one DestroyActorAtomic step per
 * actor. Afterwards the actor list, actor selection and timeline are notified.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.DestroyActorAtomic;
import com.velbetec.structures.graph.Actor;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Deletes all currently selected actors.
 */
public class DestroySelectedActors extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		// The selection is read when the steps are built, not when the action is constructed.
		Vector<Actor> actorVector = uiSelection.getSelectedActors();
		int selectedActorsCount = actorVector.size();
		// The array size equals the selection size, so an empty selection yields an empty step
		// array.
		AtomicAction[] actions = new AtomicAction[selectedActorsCount];
		for(int i=0; i<selectedActorsCount; i++){
			Actor actor = actorVector.get(i);
			// Each step receives the Actor object itself rather than an ID, and the steps keep the
			// selection's order.
			DestroyActorAtomic action = new DestroyActorAtomic(actor);
			actions[i] = action;
		}
		return actions;

	}

	@Override
	public String getAggregateActionName() {
		return "Delete Actor";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyActorListChanged();
		UIStateManager.getInstance().notifyActorSelectionChanged(); 
		// The timeline is notified as well, because removing actors can change it.
		UIStateManager.getInstance().notifyTimelineChange();
	}
}
