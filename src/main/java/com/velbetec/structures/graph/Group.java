package com.velbetec.structures.graph;

import com.velbetec.structures.constants.CMLConstants;
import com.velbetec.structures.strings.GroupID;

import java.awt.Color;

/**
 * A group of factors with a colour. Factors hold only the GroupID, so getGroupID must return the
 * stored instance: GroupID.equals is an overload and Vector.remove compares by identity.
 */
public class Group {

	/**
	 * Every new group gets a fresh id, so new groups do not collide in YBGraph.getGroupByID.
	 */
	private GroupID groupID = new GroupID();
	private String name = CMLConstants.UNLABELED_GROUP;
	private String description = "";
	private Color color = Color.WHITE;
	/**
	 * Not persisted in CausalML.
	 */
	private boolean selected = false;
	
	
	public Group()
	{
	}
	
	
	// accessors and mutators
	
	public GroupID getGroupID() {
		return groupID;
	}


	public void setGroupID(GroupID groupID) {
		this.groupID = groupID;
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


	public Color getColor() {
		return color;
	}


	public void setColor(Color color) {
		this.color = color;
	}


	public boolean isSelected() {
		return selected;
	}


	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
