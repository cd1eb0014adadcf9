package com.velbetec.structures.graph;

import com.velbetec.structures.constants.CMLConstants;
import com.velbetec.structures.strings.ActorID;

/**
 * A person or party involved in factors. ActorID does not override equals, so getId must return
 * the stored instance; lookups by id compare by identity.
 */
public class Actor {

	/**
	 * Set at construction, because CreateActor reads the id before the actor is added.
	 */
	private ActorID actorID = new ActorID(ActorID.getUniqueID());
	private String name = CMLConstants.UNLABELED_ACTOR;
	private String description = "";
	private boolean selected = false;
	
	
	public Actor()
	{
	}
	
	
	// accessors and mutators
	
	public ActorID getId() {
		return actorID;
	}


	public void setId(ActorID actorID) {
		this.actorID = actorID;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public boolean isSelected() {
		return selected;
	}


	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
