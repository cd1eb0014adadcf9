/*
 * A panel with a button column on the west and content in the center. The column is built by
 * ButtonBoxFactory from the given groups. When a bottom component is given, the center is a
 * vertical split pane with both components. Otherwise the center holds the top component alone.
 */
package com.velbetec.cmldb.windowmanager.query;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class CDBPanel extends JPanel
{
   private static final long serialVersionUID = -2368160042656600719L;

   private BorderLayout layoutManager;
   private Box buttonsBox;
   private JComponent topRightComponent;
   private JComponent bottomRightComponent;

   public CDBPanel(Vector<CDBButtonGroup> ybtButtonGroupVector, JComponent topRightComponent,
                        JComponent bottomRightComponent)
   {
      layoutManager = new BorderLayout();

      // A null group vector still yields an empty Box, so the west slot is always filled.
      buttonsBox = ButtonBoxFactory.createButtonBox(ybtButtonGroupVector);

      this.topRightComponent = topRightComponent;
      this.bottomRightComponent = bottomRightComponent;
      layoutPanel();
   }

   private void layoutPanel()
   {
      this.setLayout(layoutManager);
      add(BorderLayout.WEST, buttonsBox);
      if(bottomRightComponent != null)
      {
         JSplitPane rightSplitPane = new JSplitPane() ;
         rightSplitPane.setOneTouchExpandable(true );
         rightSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
         // A resize weight of 1.0 gives all extra height to the top component, so the bottom pane
         // keeps its size when the panel grows.
         rightSplitPane.setResizeWeight(1.0);
         rightSplitPane.setTopComponent(topRightComponent);
         rightSplitPane.setBottomComponent(bottomRightComponent);
         add(BorderLayout.CENTER, rightSplitPane);
      }
      else
         add(topRightComponent, BorderLayout.CENTER);
   }
}
