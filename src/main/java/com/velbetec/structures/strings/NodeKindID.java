/*
 * Wraps a node kind id string. It starts at EMPTY_NODE_KIND_STRING unless one is given, and
 * compares ids by their string content.
 */
package com.velbetec.structures.strings;

public class NodeKindID 
{
	public static final String EMPTY_NODE_KIND_STRING = "empty node kind";
			
	private String idString = EMPTY_NODE_KIND_STRING;
	
	public NodeKindID( ) 
	{
		// nothing custom
	}
	
	public NodeKindID( String idString )
	{
		setIdString(idString);
		
	}
	
	
	public String getIdString() {
		return idString;
	}


	public void setIdString(String idString) {
		this.idString = idString;
	}


	public String toString() {
		
		return idString;
	}
	
	
	/**
	 * A null argument yields false. Otherwise the result is true only when both id strings hold
	 * the same characters. This overloads equals rather than overriding equals(Object).
	 */
	public boolean equals( NodeKindID nodeKindID )
	{
		if ( nodeKindID != null )
		{
		
			String nodeKindIDString = nodeKindID.getIdString();
			
			if ( idString.equals(nodeKindIDString) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{


			return false;
			
		}
		
	}
	
	
}
