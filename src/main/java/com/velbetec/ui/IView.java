/*
 * View contract: a named Swing component with read-only or read-write mode and refresh.
 */
package com.velbetec.ui;

import javax.swing.JComponent;

public interface IView 
{
	public void setReadOnly();
	public void setReadWrite();
	public boolean isReadWrite();
	public void updateView();
	
	public JComponent getComponent();
	public String getName();
	
}
