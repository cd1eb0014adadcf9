/*
 * Builds the same vertical stack as the window manager's factory, but for CDBButtonGroup. Every
 * group is set to the widest button width found across all groups. Each group's bordered box is
 * then added, with 10-pixel struts between neighbours, and a null vector gives an empty Box.
 */
package com.velbetec.cmldb.windowmanager.query;

import java.util.Vector;

import javax.swing.Box;

public class ButtonBoxFactory
{
   public static Box createButtonBox(Vector<CDBButtonGroup> ybtButtonGroupVector)
   {
      Box box = Box.createVerticalBox();
      if(ybtButtonGroupVector != null)
      {
         // Computed once up front so all groups receive one shared width.
         int maxButtonWidth = getMaxButtonWidth(ybtButtonGroupVector);
         for(int i = 0; i < ybtButtonGroupVector.size(); i++)
         {
            CDBButtonGroup buttonGroup = ybtButtonGroupVector.get(i);
            buttonGroup.setButtonGroupWidths(maxButtonWidth);

            Box buttonGroupBox = buttonGroup.getButtonBox();
            box.add(buttonGroupBox);

            // Skipping the strut after the last group means n groups get n-1 gaps.
            if(i < ybtButtonGroupVector.size()-1)
               box.add(Box.createVerticalStrut(10));
         }
      }
      return box;
   }

   private static int getMaxButtonWidth(Vector<CDBButtonGroup> ybtButtonGroupVector)
   {
      int maxButtonGroupWidth = 0;
      for(int i = 0; i < ybtButtonGroupVector.size(); i++)
      {
         CDBButtonGroup ybtButtonGroup = ybtButtonGroupVector.get(i);
         maxButtonGroupWidth = Math.max(maxButtonGroupWidth, ybtButtonGroup.getMaxButtonWidth());
      }
      return maxButtonGroupWidth;
   }
}
