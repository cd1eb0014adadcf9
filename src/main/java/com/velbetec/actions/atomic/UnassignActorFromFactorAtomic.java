/*
 * Removes an actor from a factor as one reversible step: the action and redo steps both call
 * removeActor on the stored factor, and undo calls addActor with the same actor.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;

public class UnassignActorFromFactorAtomic extends AtomicAction {
	
	private Actor actor;
	private Factor factor;

	public UnassignActorFromFactorAtomic(Actor actor, Factor factor) {
		this.actor = actor;
		this.factor = factor;
	}

	@Override
	protected void undoImplementation() {
		
		factor.addActor(actor);
	
	}

	@Override
	protected void redoImplementation() {

		factor.removeActor(actor);
		
	}

	@Override
	protected void actionImplementation() {
		
		factor.removeActor(actor);

	}

}
