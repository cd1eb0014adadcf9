/*
 * Holds an ordered list of buttons without duplicates under a group name and lays them out as a
 * vertical Box with a blue titled border; a caller reads the widest preferred width, forces a
 * common width, then builds the box.
 */
package com.velbetec.ui.windowmanager;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.border.Border;

public class YBTButtonGroup {

	private Vector<JButton> buttonVector = new Vector<JButton>();
	private String groupName;
	
	public YBTButtonGroup(String groupName)
	{
			this.groupName = groupName;
	}
	
	public void addAggregateAction(JButton button)
	{
		// A button already present (by equals) is ignored, so each button appears at most once in
		// the box.
		if(! buttonVector.contains(button))
		{
			buttonVector.add(button);
		}
	}
	
	public int getGroupSize()
	{
		return buttonVector.size();
	}
	
	public String getGroupName()
	{
		return groupName;
	}
	
	public int getMaxButtonWidth()
	{
		int maxButtonWidth = 0;
		for(int i=0; i<getGroupSize(); i++)
		{
			JButton button = buttonVector.get(i);
			Dimension dim = button.getPreferredSize();
			maxButtonWidth = Math.max(maxButtonWidth, dim.width);
		}
		return maxButtonWidth;
	}
	
	public void setButtonGroupWidths(int buttonWidth)
	{
		for(int i=0; i<getGroupSize(); i++)
		{
			JButton button = buttonVector.get(i);
			Dimension dim = button.getPreferredSize();
			// Only the width is replaced and the preferred height is kept; making minimum,
			// preferred and maximum equal stops BoxLayout from stretching or shrinking the button.
			dim.width = buttonWidth;
			button.setPreferredSize(dim);
			button.setMinimumSize(dim);
			button.setMaximumSize(dim);
			
		}
		
	}
	
	/**
	 * Each call builds a new Box, and a Swing component has a single parent, so adding the buttons
	 * here moves them out of any box built earlier.
	 */
	public Box getButtonBox()
	{
		Box buttonBox = Box.createVerticalBox();
		for(int i=0; i<getGroupSize(); i++)
		{
			JButton button = buttonVector.get(i);
			buttonBox.add(button);
		}
		
		Border buttonBorder = BorderFactory.createLineBorder(Color.BLUE);
		buttonBorder = BorderFactory.createTitledBorder(buttonBorder, groupName);
		buttonBox.setBorder(buttonBorder);
		return buttonBox;
	}
}
