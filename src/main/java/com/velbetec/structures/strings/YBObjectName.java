package com.velbetec.structures.strings;

/**
 * The name of an object. Each object owns its instance, which is renamed in place.
 */
public class YBObjectName 
{
	private String nameString = "";
	
	
	public YBObjectName()
	{
	}
	
	
	public String getNameString() {
		return nameString;
	}


	public void setNameString(String nameString) {
		this.nameString = nameString;
	}
	
}
