/*
 * Wraps one narrative text. Both constructors store it through setNarrativeString, and the no-arg
 * form starts with an empty string rather than null.
 */
package com.velbetec.structures.reporter;

public class Narrative {

	private String narrativeString;
	
	
	public Narrative()
	{
		setNarrativeString( new String() );
	}
	
	
	public Narrative( String narrative )
	{
		setNarrativeString( narrative );		
	}
	
	
	
	// accessors and mutators
		
	public void setNarrativeString( String narrative )
	{
		narrativeString = narrative;		
	}

	public String getNarrativeString()
	{
		return narrativeString;
	}
	
	
}
