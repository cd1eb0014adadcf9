package com.velbetec.structures.strings;

import java.util.Vector;

public class RelationID 
{
	
	private String idString = null;
	
	/**
	 * Shared by all instances across the process.
	 */
	private static Vector<String> uniqueIDs = new Vector<String>();
	
	public RelationID()
	{
		
		// Only this constructor draws a generated id. The string constructor keeps its argument
		// unchecked, so two relations can end up with the same id.
		setIdString( getUniqueID() );
		
	}
	
	/**
	 * 
	 * @param idString
	 */
	public RelationID( String idString )
	{
		setIdString(idString);
		
	}
	
	
	public String getIdString() 
	{
		return idString;
	}


	/**
	 * 
	 * @param idString
	 */
	public void setIdString(String idString) 
	{
		this.idString = idString;
	}

	
	public String toString() 
	{
		return idString;
	}
	
	
	/**
	 * @param id
	 * @return false if the id is already known, true otherwise
	 */
	public static boolean registerUniqueID( String id )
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
	public static String getUniqueID()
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
