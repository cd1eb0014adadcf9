/*
 * Links an actor, held by its ID, to a factor as an undoable step. The first run, undo and redo
 * each look the actor up again in the graph of whichever workspace is active at that moment. They
 * add the actor only if the factor lacks it and remove it only if present, so repeated calls leave
 * the factor unchanged.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class AddActorToNode extends AtomicAction {
	private Factor factor = null;
	/**
	 * The ID is stored instead of the Actor, so the object is resolved fresh on every call.
	 */
	private ActorID actorID = null;
	
	public AddActorToNode(Factor factor, ActorID actor) {
		if (factor == null || actor == null) {
			return;
		}
		this.factor = factor;
		this.actorID = actor;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(actorID);
		if (factor.containsActor(actor)) {
			factor.removeActor(actor);
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(actorID);
		if (!factor.containsActor(actor)) {
			factor.addActor(actor);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(actorID);
		if (!factor.containsActor(actor)) {
			factor.addActor(actor);
		}
	}

}
