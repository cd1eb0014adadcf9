package com.velbetec.structures.strings;

/**
 * The display name of a factor; "" means the factor has no name. Each factor owns its instance,
 * which is renamed in place.
 */
public class FactorName 
{
	private String nameString = "";
	
	
	public FactorName()
	{
	}
	
	
	public String getNameString() {
		return nameString;
	}


	public void setNameString(String nameString) {
		this.nameString = nameString;
	}


	/**
	 * Returns the name string; CountingNamesFactory parses it to number new factors.
	 */
	public String toString() {
		return nameString;
	}
	
}
