/*
 * Gathers one narrative and an ordered list of factorized items. The constructor installs an empty
 * Narrative and an empty vector, so the getters return non-null objects until a setter replaces
 * them.
 */
package com.velbetec.structures.reporter;

import java.util.Vector;

public class Reporter {

	private Narrative narrative = null;    
	private Vector<FactorizedItem> factorizedItemVector = null ; 
	
	
	public Reporter()
	{
		
		setNarrative( new Narrative() );
		factorizedItemVector = new Vector<FactorizedItem>();
	}
	
	
	
	// accessors and mutators
	
	public void setNarrative( Narrative narrative )
	{
		this.narrative = narrative;
	}
	
	
	public Narrative getNarrative()
	{
		return narrative;
	}
	
	
	public int getFactorizedItemCount()
	{
		return factorizedItemVector.size();
	}	
	
	
	/**
	 * Vector.get throws ArrayIndexOutOfBoundsException for an index below 0 or at or above
	 * getFactorizedItemCount().
	 */
	public FactorizedItem getFactorizedItemAt( int index )
	{
		return factorizedItemVector.get(index);
	}	
	
	
	public void addFactorizedItem( FactorizedItem factorizedItem )
	{
		factorizedItemVector.add(factorizedItem);
	}
	
	
	/**
	 * Vector.remove(Object) drops only the first element that equals the argument. FactorizedItem
	 * does not override equals, so this matches the same instance, and an item not in the list
	 * leaves it unchanged.
	 */
	public void removeFactorizedItem( FactorizedItem factorizedItem )
	{
		factorizedItemVector.remove(factorizedItem);
	}
	
	/**
	 * The given vector is stored by reference, so later changes to it by the caller show up in
	 * this reporter.
	 */
	public void setFactorizedItemVector(Vector<FactorizedItem> factorizedItemVector) 
	{
		this.factorizedItemVector = factorizedItemVector;
	}
	
	
	public Vector<FactorizedItem> getFactorizedItemVector()
	{
		return factorizedItemVector;
	}
	
	
}
