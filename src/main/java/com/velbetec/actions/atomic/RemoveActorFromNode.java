/*
 * Detaches an actor from a factor. Action and redo remove the actor, found by ID in the active
 * graph, and undo adds it back. Each step checks membership first, so repeating it changes
 * nothing.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class RemoveActorFromNode extends AtomicAction {

	private Factor factor;
	/**
	 * Only the ID is kept, so each call fetches the Actor from the graph that is active at that
	 * time.
	 */
	private ActorID actorID;

	public RemoveActorFromNode(Factor factor, ActorID actor) {
		// The fields are set only when both arguments are non-null. Otherwise both stay null.
		if (factor!=null && actor!=null) {
			this.factor = factor;
			this.actorID = actor;
		}
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(actorID);
		if (!factor.containsActor(actor)) {
			factor.addActor(actor);
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(actorID);
		if (factor.containsActor(actor)) {
			factor.removeActor(actor);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(actorID);
		if (factor.containsActor(actor)) {
			factor.removeActor(actor);
		}
	}

}
