/*
 * Builds a second factor detail panel from four widgets, each obtained through its class's
 * getGraphViewInstance: the annotation text area and the actor, group and object assignment
 * widgets. Each column is a vertical box that holds one scrollable part with a 2000 x 2000
 * preferred size, no horizontal scroll bar and a dark gray titled border. The annotation text area
 * is wrapped in a new JScrollPane, while the three assignment widgets take scroll bar policies
 * themselves and are added directly. The panel is built once through getInstance, and the IView
 * edit-mode methods do nothing.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.factorview.FactorActorAssignment;
import com.velbetec.ui.views.factorview.FactorAnnotationTextArea;
import com.velbetec.ui.views.factorview.FactorGroupAssignment;
import com.velbetec.ui.views.factorview.FactorObjectAssignment;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * Second factor detail panel: annotation, actor, group and object assignment side by side, each
 * under a titled border.
 */
public class NodeDetailView2 implements IView
{
	private static NodeDetailView2 singletonInstance = null; 	
	public static NodeDetailView2 getInstance()
	{
		if(singletonInstance == null)
			singletonInstance = new NodeDetailView2();
		
		return singletonInstance;
	}
	
	/**
	 * Built once by setupBoxes and returned by getComponent.
	 */
	private Box mainBox;
	
	private NodeDetailView2()
	{
		setupBoxes();
	}
	
	private void setupBoxes()
	{
		mainBox = Box.createHorizontalBox();
		// Turns on Swing autoscrolling for the box, under which a drag past its edge keeps sending
		// synthetic drag events.
		mainBox.setAutoscrolls(true);

		mainBox.add(Box.createHorizontalStrut(4));
		// The order left to right is annotation, actor, group, object, with 4-pixel gaps and glue
		// at both ends to centre the row.
		mainBox.add(Box.createHorizontalGlue());
		
		Box boxBuf;
		boxBuf = getAnnotationBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		boxBuf = getActorAssignmentBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		boxBuf = getGroupAssignmentBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		boxBuf = getObjectAssignmentBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		mainBox.add(Box.createHorizontalGlue());
	}
	
	private Box getGroupAssignmentBox()
	{
		Box mainBox = Box.createVerticalBox();
		
		mainBox.add(Box.createVerticalGlue());
		
		// The oversized preferred size lets each column claim as much space as the horizontal box
		// offers. With equal preferences, the four columns compete for space alike.
		Dimension dim = new Dimension(2000, 2000);
		
		FactorGroupAssignment nodeGroupAssignment = FactorGroupAssignment.getGraphViewInstance();
		
		// The widget gets scroll bar policies directly, so it is used as the scroll pane itself
		// and gets no new wrapper.
		nodeGroupAssignment.setPreferredSize(dim);
		nodeGroupAssignment.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		nodeGroupAssignment.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
		border = BorderFactory.createTitledBorder(border, "Group Assignment");
		nodeGroupAssignment.setBorder(border);
		nodeGroupAssignment.setBackground(Color.WHITE);
	
		mainBox.add(nodeGroupAssignment);
		mainBox.setBackground(Color.WHITE);
		
		return mainBox;
	}
	
	private Box getAnnotationBox()
	{
		Box mainBox = Box.createVerticalBox();
		
		mainBox.add(Box.createVerticalGlue());
		
		Dimension dim = new Dimension(2000, 2000);
		
		FactorAnnotationTextArea factorAnnotationTextArea = FactorAnnotationTextArea.getGraphViewInstance();
		
		// Unlike the assignment widgets, the annotation area is given its own scroll pane.
		JScrollPane scrollPane = new JScrollPane(factorAnnotationTextArea);
		scrollPane.setPreferredSize(dim);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
		border = BorderFactory.createTitledBorder(border, "Annotation");
		scrollPane.setBorder(border);
		scrollPane.setBackground(Color.WHITE);
	
		mainBox.add(scrollPane);
		mainBox.setBackground(Color.WHITE);
		
		return mainBox;
	}
	
	private Box getActorAssignmentBox()
	{
		Box mainBox = Box.createVerticalBox();
		
		mainBox.add(Box.createVerticalGlue());
		
		Dimension dim = new Dimension(2000, 2000);
		
		FactorActorAssignment nodeActorAssignment = FactorActorAssignment.getGraphViewInstance();
		
		// Set up exactly like the group column, with only the title differing.
		nodeActorAssignment.setPreferredSize(dim);
		nodeActorAssignment.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		nodeActorAssignment.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
		border = BorderFactory.createTitledBorder(border, "Actor Assignment");
		nodeActorAssignment.setBorder(border);
		nodeActorAssignment.setBackground(Color.WHITE);
	
		mainBox.add(nodeActorAssignment);
		mainBox.setBackground(Color.WHITE);
		
		return mainBox;
	}
	
	private Box getObjectAssignmentBox()
	{
		Box mainBox = Box.createVerticalBox();
		
		mainBox.add(Box.createVerticalGlue());
		
		Dimension dim = new Dimension(2000, 2000);
		
		FactorObjectAssignment nodeObjectAssignment = FactorObjectAssignment.getGraphViewInstance();
		
		// Set up exactly like the group column, with only the title differing.
		nodeObjectAssignment.setPreferredSize(dim);
		nodeObjectAssignment.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		nodeObjectAssignment.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
		border = BorderFactory.createTitledBorder(border, "Object Assignment");
		nodeObjectAssignment.setBorder(border);
		nodeObjectAssignment.setBackground(Color.WHITE);
	
		mainBox.add(nodeObjectAssignment);
		mainBox.setBackground(Color.WHITE);
		
		return mainBox;
	}
	
	public void setReadOnly()
	{
		
	}

	public void setReadWrite()
	{
		
	}

	public boolean isReadWrite()
	{
		// The view always reports itself as not read-write.
		return false;
	}

	public void updateView()
	{

	}

	public JComponent getComponent()
	{
		return mainBox;
	}

	public String getName()
	{
		// The same name that NodeDetailView returns.
		return "Fact Detail View";
	}
}
