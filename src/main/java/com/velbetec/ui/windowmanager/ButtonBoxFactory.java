/*
 * Stacks button groups vertically into one Box after giving every button in every group the same
 * width, the largest preferred width across all groups, so the groups line up; a null vector
 * yields an empty box.
 */
package com.velbetec.ui.windowmanager;

import java.awt.Component;
import java.util.Vector;

import javax.swing.Box;

public class ButtonBoxFactory {

	public static Box createButtonBox(Vector<YBTButtonGroup> ybtButtonGroupVector)
	{
		Box box = Box.createVerticalBox();
		if(ybtButtonGroupVector == null) {
			return box;
		}
		// The width is measured over all groups before any group is resized, because resizing
		// overwrites the preferred widths this measurement reads.
		int maxButtonWidth = getMaxButtonWidth(ybtButtonGroupVector);
		for(int i=0; i<ybtButtonGroupVector.size(); i++)
		{
			YBTButtonGroup buttonGroup = ybtButtonGroupVector.get(i);
			buttonGroup.setButtonGroupWidths(maxButtonWidth);
			Box buttonGroupBox = buttonGroup.getButtonBox();
			box.add(buttonGroupBox);
			// A 10-pixel strut goes between groups only, never after the last one.
			if(i<ybtButtonGroupVector.size()-1)
			{
				Component strut = Box.createVerticalStrut(10);
				box.add(strut);
			}
		}
		return box;
	}
	
	private static int getMaxButtonWidth(Vector<YBTButtonGroup> ybtButtonGroupVector)
	{
		int maxButtonGroupWidth = 0;
		for(int i=0; i<ybtButtonGroupVector.size(); i++)
		{
			YBTButtonGroup ybtButtonGroup = ybtButtonGroupVector.get(i);
			maxButtonGroupWidth = Math.max(maxButtonGroupWidth, ybtButtonGroup.getMaxButtonWidth());
		}
		return maxButtonGroupWidth;
	}
}
