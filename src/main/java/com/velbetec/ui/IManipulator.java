/*
 * Toggle contract: implementations switch on or off and report their state.
 */
package com.velbetec.ui;

public interface IManipulator 
{
	public void setActive();
	public void setInactive();
	
	public boolean isActive();
}
