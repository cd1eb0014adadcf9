/*
 * Tags one piece of text with one of four item types and a selection flag. Both constructors start
 * the type at NONE, so a caller must call setType to classify the item. The isDamage, isIncident
 * and isProximateCause tests then read that type.
 */
package com.velbetec.structures.reporter;

public class FactorizedItem {

	public enum FACTORIZED_ITEM_TYPE {DAMAGE, INCIDENT, PROXIMATE_CAUSE, NONE }; 
	
	/**
	 * The order here differs from the enum's declaration order: NONE is at index 0, so DAMAGE sits
	 * at index 1 although its ordinal is 0. Code that maps list indexes to types must use this
	 * array, not ordinal().
	 */
	public static final FACTORIZED_ITEM_TYPE[] FACTORIZED_ITEM_TYPE_ARRAY = 
		{ 
		FACTORIZED_ITEM_TYPE.NONE, 
		FACTORIZED_ITEM_TYPE.DAMAGE,
		FACTORIZED_ITEM_TYPE.INCIDENT,
		FACTORIZED_ITEM_TYPE.PROXIMATE_CAUSE 
		};
	
	
	private FACTORIZED_ITEM_TYPE type;
	
	private String factorizedItemString;
	
	private boolean isSelected = false; 
	
	
	public FactorizedItem()
	{
		// default to NONE item type
		this.type = FACTORIZED_ITEM_TYPE.NONE;
		this.factorizedItemString = new String();
	}
	
	/**
	 * The string is stored as given, so a null argument leaves getFactorizedItemString returning
	 * null.
	 */
	public FactorizedItem(String factorizedItemString)
	{
		// default to NONE item type
		this.type = FACTORIZED_ITEM_TYPE.NONE;
		this.factorizedItemString = factorizedItemString;
	}
	
	
	// accessors and mutators

	public FACTORIZED_ITEM_TYPE getType() {
		return type;
	}

	public void setType(FACTORIZED_ITEM_TYPE type) 
	{
		
		// a null type is ignored; the exception is created but not thrown
		if ( type == null )
		{
			NullPointerException nbe = new NullPointerException("NULL FACTORIZED_ITEM_TYPE, leaving type untouched");
			return;
		}
		
		this.type = type;
	}

	public String getFactorizedItemString() {
		return factorizedItemString;
	}


	public void setFactorizedItemString(String factorizedItemString) {
		this.factorizedItemString = factorizedItemString;
	}	
	
	/**
	 * These tests compare with ==, which is exact for enum constants. An item still at NONE
	 * answers false to all three.
	 */
	public boolean isDamage()
	{
		if ( this.type == FACTORIZED_ITEM_TYPE.DAMAGE )
		{
			return true;
		}
		
		return false;
	}
	
	public boolean isIncident()
	{
		if ( this.type == FACTORIZED_ITEM_TYPE.INCIDENT )
		{
			return true;
		}
		
		return false;
	}
	
	
	public boolean isProximateCause()
	{
		if ( this.type == FACTORIZED_ITEM_TYPE.PROXIMATE_CAUSE )
		{
			return true;
		}
		
		return false;
	}

	public void setSelected(boolean isSelected) {

		this.isSelected = isSelected;
	}

	public boolean isSelected() {

		return isSelected;
	}	
	
	
}
