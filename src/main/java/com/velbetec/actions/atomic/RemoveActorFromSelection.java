/*
 * Clears the selected flag of an actor found by ID in the active graph. Undo sets the flag again
 * and redo clears it once more. Each step checks the flag first.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class RemoveActorFromSelection extends AtomicAction {
	/**
	 * Keeps the ID rather than the Actor, so the actor is looked up again in the active workspace
	 * on each call.
	 */
	private ActorID actor;

	/**
	 * A null ID leaves this field null.
	 */
	public RemoveActorFromSelection(ActorID actor) {
		if (actor!=null) this.actor = actor;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(this.actor);
		// When the lookup gives null, the step does nothing.
		if (actor!=null) {
			if (!actor.isSelected()) {
				actor.setSelected(true);
			}
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(this.actor);
		if (actor!=null) {
			if (actor.isSelected()) {
				actor.setSelected(false);
			}
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(this.actor);
		if (actor!=null) {
			if (actor.isSelected()) {
				actor.setSelected(false);
			}
		}
	}
}
