/*
 * Stacks YBTButtonGroup boxes into one vertical Box. It first finds the widest preferred button
 * width across all groups and forces every group to that width, so the groups line up as one
 * column. It puts a 10-pixel strut between neighbouring groups, and a null vector yields an empty
 * Box.
 */
package com.velbetec.cmldb.windowmanager;

import com.velbetec.ui.windowmanager.YBTButtonGroup;

import java.util.Vector;

import javax.swing.Box;

public class ButtonBoxFactory
{
   // Create a combined Box
   public static Box createButtonBox(Vector<YBTButtonGroup> ybtButtonGroupVector)
   {
      Box box = Box.createVerticalBox();

      if(ybtButtonGroupVector != null)
      {
         // The maximum is taken over all groups before any group is resized, so each group gets
         // the same final width.
         int maxButtonWidth = getMaxButtonWidth(ybtButtonGroupVector);
         for(int i = 0; i < ybtButtonGroupVector.size(); i++)
         {
            YBTButtonGroup buttonGroup = ybtButtonGroupVector.get(i);
            // Set the button group width to be the maximum button group width
            buttonGroup.setButtonGroupWidths(maxButtonWidth);

            Box buttonGroupBox = buttonGroup.getButtonBox();
            box.add(buttonGroupBox);

            // A strut goes only between groups: three groups get two struts, and none follows the
            // last.
            if(i < ybtButtonGroupVector.size()-1)
               box.add(Box.createVerticalStrut(10));
         }
      }
      return box;
   }

   // Needs to know the maximum width for the combined box
   private static int getMaxButtonWidth(Vector<YBTButtonGroup> ybtButtonGroupVector)
   {
      // Starting at 0 means an empty vector gives a width of 0.
      int maxButtonGroupWidth = 0;
      for(int i = 0; i < ybtButtonGroupVector.size(); i++)
      {
         YBTButtonGroup ybtButtonGroup = ybtButtonGroupVector.get(i);
         maxButtonGroupWidth = Math.max(maxButtonGroupWidth, ybtButtonGroup.getMaxButtonWidth());
      }
      return maxButtonGroupWidth;
   }
}
