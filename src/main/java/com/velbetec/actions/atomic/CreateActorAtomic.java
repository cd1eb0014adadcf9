/*
 * Creates one new actor at construction and, as an undoable step, puts it into or takes it out of
 * the active workspace's graph. Each call first looks up the actor's ID, so it adds only when the
 * actor is absent and removes only when it is present.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class CreateActorAtomic extends AtomicAction {
	
	private Actor actor;
	
	public CreateActorAtomic() {
		actor = new Actor();
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		if (ybGraph.getActorByID(actor.getId()) != null) {
			ybGraph.removeActor(actor);
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
	
		if (ybGraph.getActorByID(actor.getId()) == null) {
			ybGraph.addActor(actor);
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		
		if (ybGraph.getActorByID(actor.getId()) == null) {
			ybGraph.addActor(actor);
		}
	}
	
	/**
	 * Returns the one instance created in the constructor, the same object that is added to and
	 * removed from the graph.
	 */
	public Actor getActor() {
		return this.actor;
	}
	
}
