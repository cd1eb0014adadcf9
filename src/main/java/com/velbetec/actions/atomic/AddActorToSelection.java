/*
 * Marks an actor as selected as an undoable step, storing only its ID. Each call resolves the
 * actor in the active workspace's graph; the first run and redo set its selected flag, and undo
 * clears it.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class AddActorToSelection extends AtomicAction {
	/**
	 * Stays null when the constructor is given null.
	 */
	private ActorID actor = null;

	public AddActorToSelection(ActorID actor) {
		if (actor == null) {
			return;
		}
		this.actor = actor;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(this.actor);	

		// A null lookup result is skipped without error, and checking the current flag first makes
		// a repeated undo do nothing.
		if (actor != null && actor.isSelected()) {
			actor.setSelected(false);
		}

	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(this.actor);	
		
		if (actor != null && !actor.isSelected()) {
			actor.setSelected(true);
		}
		
	}
	
	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Actor actor = ybGraph.getActorByID(this.actor);	
		
		if (actor != null && !actor.isSelected()) {
			actor.setSelected(true);
		}
	}
	
}
