package com.velbetec.structures.strings;

/**
 * The id of an incident. Immutable, since CMLConstants.UNLABLED_INCIDENT is shared by every
 * YBGraphInfo.
 */
public class IncidentID 
{
	private String idString = null;
	
	
	public IncidentID(String idString)
	{
		this.idString = idString;
	}
	
	
	public String getIdString() {
		return idString;
	}


	/**
	 * Returns the id string; the DOT export names the graph with it.
	 */
	public String toString() {
		return idString;
	}
	
}
