/*
 * Holds the shared state of one graph object: an id, a name, a free-text description and a
 * selection flag. Each new instance starts with a fresh YBObjectID, a new YBObjectName, an empty
 * description and selected set to false.
 */
package com.velbetec.structures.graph;

import com.velbetec.structures.strings.YBObjectID;
import com.velbetec.structures.strings.YBObjectName;

public class YBObject {

	/**
	 * Because the id is built at field initialization, every new YBObject draws one id from
	 * YBObjectID's no-arg constructor, even if setID later replaces it.
	 */
	private YBObjectID ybObjectID = new YBObjectID();
	private YBObjectName name = new YBObjectName();
	private String description = ""; 
	private boolean selected = false; 
	
	
	
	// accessors and mutators
	
	
	public String getDescription() 
	{
		return description;
	}
	
	
	public void setDescription(String description) 
	{
		this.description = description;
	}


	public YBObjectName getName() 
	{
		return name;
	}


	public void setName(YBObjectName name) 
	{
		this.name = name;
	}


	public YBObjectID getID() {
		return ybObjectID;
	}


	public void setID( YBObjectID ybObjectID ) {
		this.ybObjectID = ybObjectID;
	}

	
	public boolean isSelected() {
		return selected;
	}


	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	
	
	
}
