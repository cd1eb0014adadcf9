/*
 * Sets the description of the one selected actor through a single atomic step, then notifies actor
 * list and actor selection listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetActorDescriptionAtomic;
import com.velbetec.structures.graph.Actor;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class SetActorDescription extends AggregateAction {

	private String actorDescription;

	public SetActorDescription(String actorDescription) {
		// A null description leaves the field null, and that null is passed on to the atomic step.
		if (actorDescription != null) {
			this.actorDescription = actorDescription;
		}
	}

	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		// The actor is taken from the selection when the step is built, not at construction. The
		// assert only checks when assertions are enabled. An empty selection makes get(0) throw,
		// and with several selected actors only the first is used.
		Vector<Actor> actorVector = uiSelection.getSelectedActors();
		assert (actorVector.size() == 1);
		Actor actor = actorVector.get(0);
		
		SetActorDescriptionAtomic setActorDescriptionAction = new SetActorDescriptionAtomic(actor, actorDescription);
		actions[0] = setActorDescriptionAction;
		return actions;
	}

	public String getAggregateActionName() {
		return "Set Actor Description";
	}

	protected void notifyPreChangeManagers() {

	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyActorListChanged();
		UIStateManager.getInstance().notifyActorSelectionChanged();
	}

}
