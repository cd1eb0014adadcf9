/*
 * Holds a named, ordered list of buttons in which a button appears at most once. It can report the
 * widest preferred width, force every button to one width, and build a vertical Box of the buttons
 * with a blue titled border. ButtonBoxFactory calls getMaxButtonWidth on every group, then
 * setButtonGroupWidths, then getButtonBox.
 */
package com.velbetec.cmldb.windowmanager.query;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.border.Border;

public class CDBButtonGroup
{
   private Vector<JButton> buttonVector = new Vector<>();
   private String groupName;

   public CDBButtonGroup(String groupName)
   {
      this.groupName = groupName;
   }

   // Aggregate actions for members of this group
   public void addAggregateAction(JButton button)
   {
      // A button already in the list is ignored, so adding it twice leaves the group size
      // unchanged.
      if(!buttonVector.contains(button))
         buttonVector.add(button);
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
      for(int i = 0; i < getGroupSize(); i++)
      {
         JButton button = buttonVector.get(i);
         Dimension dim = button.getPreferredSize();
         maxButtonWidth = Math.max(maxButtonWidth, dim.width);
      }
      return maxButtonWidth;
   }

   public void setButtonGroupWidths(int buttonWidth)
   {
      for(int i = 0; i < getGroupSize(); i++)
      {
         JButton button = buttonVector.get(i);
         Dimension dim = button.getPreferredSize();
         // Only the width is replaced; the button's preferred height is kept. Minimum and maximum
         // are pinned to the same size so BoxLayout neither stretches nor shrinks the button.
         dim.width = buttonWidth;
         button.setPreferredSize(dim);
         button.setMinimumSize(dim);
         button.setMaximumSize(dim);
      }
   }

   public Box getButtonBox()
   {
      // Each call makes a new Box. Because a Swing component has one parent, adding the buttons
      // here takes them out of any box made by an earlier call.
      Box buttonBox = Box.createVerticalBox();

      for(int i = 0; i < getGroupSize(); i++)
      {
         JButton button = buttonVector.get(i);
         buttonBox.add(button);
      }

      // Setup the border style
      Border buttonBorder = BorderFactory.createLineBorder(Color.BLUE);
      // The group name becomes the title drawn on the blue line border.
      buttonBorder = BorderFactory.createTitledBorder(buttonBorder, groupName);
      buttonBox.setBorder(buttonBorder);
      return buttonBox;
   }
}
