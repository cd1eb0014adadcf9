/*
 * Adds an actor to a factor, and undo removes it. Unlike AddActorToNode, it holds the Actor object
 * itself and calls add and remove without checking membership first.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Factor;

public class AssignActorToFactorAtomic extends AtomicAction {
	private Actor actor;
	private Factor factor;

	public AssignActorToFactorAtomic(Actor actor, Factor factor) {
		this.actor = actor;
		this.factor = factor;
	}

	@Override
	protected void undoImplementation() {
		factor.removeActor(actor);
	}

	@Override
	protected void redoImplementation() {
		factor.addActor(actor);
	}

	@Override
	protected void actionImplementation() {
		factor.addActor(actor);
	}
}
