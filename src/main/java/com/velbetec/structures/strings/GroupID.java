/*
 * Wraps a group id string. The no-arg constructor uses the decimal text of a new Object's hash
 * code, and no registry is consulted.
 */
package com.velbetec.structures.strings;

public class GroupID 
{
	private String idString = null;
	
	
	public GroupID()
	{
		// For example, a hash code of 12345 gives the id "12345".
		idString = new Object().hashCode() + "";		
	}
	
	public GroupID(String idString)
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

		return new String( idString );
	}
	
	
	
	/**
	 * This compares the id strings. Its parameter is a GroupID, so it overloads equals and does
	 * not override equals(Object). A null argument throws at getIdString.
	 */
	public boolean equals( GroupID groupID )
	{
		String groupIDString = groupID.getIdString();
		
		if ( idString.equals(groupIDString) )
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}

		
}
