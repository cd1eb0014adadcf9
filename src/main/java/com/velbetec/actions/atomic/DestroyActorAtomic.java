/*
 * Removes an actor from the active graph and from every factor that refers to it. The factors
 * found are remembered so undo can restore the links. Action and redo share the same steps. Undo
 * re-adds the actor if its ID is missing and calls addActor on each remembered factor.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class DestroyActorAtomic extends AtomicAction {

	private Actor actor;
	/**
	 * Factors linked to the actor, as found by the last action or redo; undo reads it, so it stays
	 * null until one of those has run.
	 */
	private Vector<Factor> factorVector = null;
	public DestroyActorAtomic(Actor actor) {
        if (actor != null) { this.actor = actor; }
	}
	
	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		// The ID lookup prevents adding the actor twice if it is already in the graph.
		if (ybGraph.getActorByID(actor.getId()) == null) {
			ybGraph.addActor(actor);
		}
		int size = factorVector.size();
		for (int i=0; i<size; i++) {
			Factor factor = factorVector.get(i);
			factor.addActor(actor);
		}

	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getActorByID(actor.getId()) != null) {
			ybGraph.removeActor(actor);
		}
		// Refreshed on each redo, so undo restores exactly the links removed most recently.
		factorVector = ybGraph.getFactorsByActor(actor);
		int size = factorVector.size();
		for (int i=0; i<size; i++) {
			Factor factor = factorVector.get(i);
			factor.removeActor(actor);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getActorByID(actor.getId()) != null) {
		   ybGraph.removeActor(actor);
		}
		// Queried after the actor leaves the graph; each matching factor then drops its reference
		// to the actor.
		factorVector = ybGraph.getFactorsByActor(actor);
		int size = factorVector.size();
		for (int i=0; i<size; i++) {
			Factor factor = factorVector.get(i);
			factor.removeActor(actor);
		}
	}

}
