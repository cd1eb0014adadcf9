/*
 * Panel with the stacked button groups on its west side and content in the center; if a bottom
 * component is given, the center holds a vertical split pane with the top component above it,
 * otherwise the top component alone.
 */
package com.velbetec.ui.windowmanager;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class YBTPanel extends JPanel {

	private static final long serialVersionUID = -2368160042656600719L;
	private Box buttonsBox;
	private JComponent topRightComponent;
	private JComponent bottomRightComponent;
	private BorderLayout layoutManager = new BorderLayout();
	
	public YBTPanel(Vector<YBTButtonGroup> ybtButtonGroupVector, 
					JComponent topRightComponent,
					JComponent bottomRightComponent)
	{
		buttonsBox = ButtonBoxFactory.createButtonBox(ybtButtonGroupVector);
		this.topRightComponent = topRightComponent;
		this.bottomRightComponent = bottomRightComponent;
		
		layoutPanel();
	}

	private void layoutPanel() {
		this.setLayout(layoutManager);
		add(BorderLayout.WEST, buttonsBox);

		if(bottomRightComponent != null)
		{
			JSplitPane rightSplitPane = new JSplitPane();
			rightSplitPane.setOneTouchExpandable(true);
			rightSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
			// A weight of 1.0 gives all extra height to the top component when the pane is
			// resized, so the bottom component keeps its size.
			rightSplitPane.setResizeWeight(1.0);
		
			rightSplitPane.setTopComponent(topRightComponent);
			rightSplitPane.setBottomComponent(bottomRightComponent);
			add(BorderLayout.CENTER, rightSplitPane);
		}
		else
		{
			add(topRightComponent, BorderLayout.CENTER);
		}
	}
}
