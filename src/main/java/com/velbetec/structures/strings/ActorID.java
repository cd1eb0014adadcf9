package com.velbetec.structures.strings;

import java.util.Vector;

public class ActorID 
{
	private String idString = null;
	/**
	 * Shared by all instances, so lookups span every ActorID in the process.
	 */
	private static Vector<String> uniqueIDs = new Vector<String>();
	
	
	/**
	 * The given id is stored as is and not checked against uniqueIDs.
	 */
	public ActorID( String idString )
	{
		setIdString(idString);
	}
	
	
	public String getIdString() 
	{
		return idString;
	}


	public void setIdString(String idString) 
	{
		this.idString = idString;
	}


	public String toString() 
	{
		return new String( idString );
	}

	
	/**
	 * @param id
	 * @return false if the id is already known, true otherwise
	 */
	static public boolean registerUniqueID( String id )
	{
		if (uniqueIDs.contains(id) == true)
		{
			return false; 
		}
		else
		{
			uniqueIDs.add(id);
			return true;
		}
	}
	
	
	
	/**
	 * Starts at a fresh object's hash code and counts up until an unused id is found.
	 * 
	 * @return the id
	 */
	static public String getUniqueID()
	{
		Object nodeKindObject = new Object();
		int hashO = nodeKindObject.hashCode();
		
		while ( registerUniqueID(Integer.toString(hashO)) == false )
		{
			hashO++;
		}
		
		return Integer.toString(hashO);
	}
	
	
}
