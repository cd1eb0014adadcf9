/*
 * Wraps an object id string backed by the OBJCET_ID namespace of UniqueIDFactory. The namespace is
 * created once in the static block, before the no-arg constructor draws a new id from it. An id
 * passed to the string constructor is stored without registration.
 */
package com.velbetec.structures.strings;

import com.velbetec.structures.factories.UniqueIDFactory;

public class YBObjectID {
	
	private static final String OBJCET_ID = "Object ID";
			
	private String idString = null;
	
	
	/**
	 * This runs once per class load, so the namespace exists before the first getUniqueID call.
	 */
	static 
	{
		UniqueIDFactory.createNamespace( OBJCET_ID );
	}
	
	
	public YBObjectID() 
	{
		setIdString( getUniqueID() );
	}
	
	
	public YBObjectID( String idString ) 
	{
		setIdString( idString );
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
	 * The method returns true whatever the factory does, so its result says nothing about whether
	 * the id was new.
	 */
	public static boolean registerUniqueID( String id )
	{
		UniqueIDFactory.addIDToNamespace(OBJCET_ID, id);
		
		return true;
	}
	
	
	public static String getUniqueID()
	{
		
		return UniqueIDFactory.getNewRandomIDForNamespace( OBJCET_ID );
	}
	
	
	
	
	
	
	

}
