/*
 * Wraps a factor id string backed by the "Factor ID" namespace of UniqueIDFactory. The static
 * block creates that namespace once, when the class initializes, so it exists before the no-arg
 * constructor asks the factory for a new id. The string constructor stores the given id without
 * registering it. To add such an id to the namespace, call registerUniqueID explicitly.
 */
package com.velbetec.structures.strings;

import com.velbetec.structures.factories.UniqueIDFactory;

public class FactorID 
{
	
	private static final String FACTOR_ID = "Factor ID";
	
	private String idString = null;
	
	
	
	/**
	 * This runs once per class load, before any constructor or static method of FactorID executes.
	 */
	static 
	{
		UniqueIDFactory.createNamespace(FACTOR_ID);
	}
	
	
	/**
	 * FactorID constructor.
	 */
	public FactorID()
	{
		
		setIdString( getUniqueID() );
		
	}
	
	
	/**
	 * FactorID constructor.
	 */
	public FactorID( String idString )
	{
		// The id is taken as is, so two FactorIDs can hold the same string.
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
		
		return idString;
	}
	
	
	/**
	 * Adds the id to the factor id namespace.
	 *
	 * @param id
	 * @return always true
	 */
	static public boolean registerUniqueID( String id )
	{
		// The result is true whatever the factory does with the id, so callers cannot use it to
		// detect duplicates.
		UniqueIDFactory.addIDToNamespace(FACTOR_ID, id);
		
		return true;
	}
	
	
	
	static public String getUniqueID()
	{
		
		return UniqueIDFactory.getNewRandomIDForNamespace( FACTOR_ID );
		
	}
	
	
}
