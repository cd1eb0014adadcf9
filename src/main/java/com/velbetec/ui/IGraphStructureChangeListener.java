/*
 * Callback for observers that react when the graph's structure changes.
 */
package com.velbetec.ui;

public interface IGraphStructureChangeListener 
{
	public void graphStructureChanged();
}
