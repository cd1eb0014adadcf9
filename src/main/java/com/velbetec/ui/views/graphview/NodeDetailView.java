/*
 * Builds a horizontal factor detail panel with two parts: a left column of label and value rows
 * for ID, name, date/time, duration and node kind, and a titled text area on the right. The value
 * widgets come from the factor widget classes' getGraphViewInstance methods. setComponentWidth
 * pins each label and widget to one fixed size so BoxLayout neither stretches nor shrinks them.
 * The panel is built once in the private constructor reached through getInstance, and the IView
 * edit-mode methods do nothing.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.factorview.FactorDateTimeTextField;
import com.velbetec.ui.views.factorview.FactorDurationTextField;
import com.velbetec.ui.views.factorview.FactorIDLabel;
import com.velbetec.ui.views.factorview.FactorNameTextField;
import com.velbetec.ui.views.factorview.FactorNodeKindComboBox;
import com.velbetec.ui.views.factorview.FactorTextArea;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class NodeDetailView implements IView
{
	private static NodeDetailView singletonInstance = null; 	
	public static NodeDetailView getInstance()
	{
		if(singletonInstance == null)
			singletonInstance = new NodeDetailView();
		
		return singletonInstance;
	}
	
	/**
	 * Built once by setupBoxes and returned by getComponent.
	 */
	private Box mainBox;
	
	private NodeDetailView()
	{
		setupBoxes();
	}
	
	private void setupBoxes()
	{
		// Glue at both ends centres the two columns horizontally, and the 4-pixel struts keep a
		// gap at the left edge and between the columns.
		mainBox = Box.createHorizontalBox();

		mainBox.add(Box.createHorizontalStrut(4));
		mainBox.add(Box.createHorizontalGlue());
		
		Box boxBuf;
		boxBuf = getLeftBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		boxBuf = getTextBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalGlue());
	}
	
	/**
	 * Lays the five rows out top to bottom with 3-pixel gaps. The glue is added only above the
	 * rows, so any extra height goes on top and the rows sit at the bottom.
	 */
	private Box getLeftBox()
	{
		final int labelWidth;
		final int valueWidth;
		
		Box mainBox = Box.createVerticalBox();
		mainBox.setBackground(Color.WHITE);
		
		Box idBox = Box.createHorizontalBox();
		idBox.setBackground(Color.WHITE);
		
		Box nameBox = Box.createHorizontalBox();
		nameBox.setBackground(Color.WHITE);
		
		Box dateBox = Box.createHorizontalBox();
		dateBox.setBackground(Color.WHITE);
		
		Box durationBox = Box.createHorizontalBox();
		durationBox.setBackground(Color.WHITE);
		
		Box nodeKindBox = Box.createHorizontalBox();
		nodeKindBox.setBackground(Color.WHITE);
		
		mainBox.add(Box.createVerticalGlue());
		
		mainBox.add(idBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(nameBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(dateBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(durationBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(nodeKindBox);
		
		// Each row is 70 + 150 = 220 pixels wide.
		labelWidth = 70;
		valueWidth = 150;
		
		JLabel idLabel = new JLabel("ID");
		// The ID row takes the label's preferred height. From the name row on, the text field's
		// preferred height is reused for the name, date, duration and node kind rows.
		int height = idLabel.getPreferredSize().height;
		setComponentWidth(labelWidth, height, idLabel);
		idLabel.setBackground(Color.WHITE);
		
		FactorIDLabel factorIDLabel = FactorIDLabel.getGraphViewInstance();
		setComponentWidth(valueWidth, height, factorIDLabel);
		
		idBox.add(idLabel);
		idBox.add(factorIDLabel);
		
		JLabel nameLabel = new JLabel("Name");
		nameLabel.setBackground(Color.WHITE);
		// height has not yet been reassigned here, so the Name label keeps the ID label's height
		// while its text field gets the field's own height.
		setComponentWidth(labelWidth, height, nameLabel);
		
		FactorNameTextField factorNameTextField = FactorNameTextField.getGraphViewInstance();
		height = factorNameTextField.getPreferredSize().height;
		setComponentWidth(valueWidth, height, factorNameTextField);
		
		nameBox.add(nameLabel);
		nameBox.add(factorNameTextField);
		
		JLabel dateLabel = new JLabel("Date/Time");
		dateLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, dateLabel);
		
		FactorDateTimeTextField dateTimeTestField = FactorDateTimeTextField.getGraphViewInstance();
		setComponentWidth(valueWidth, height, dateTimeTestField);
		
		dateBox.add(dateLabel);
		dateBox.add(dateTimeTestField);
		
		JLabel durationLabel = new JLabel("Duration");
		durationLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, durationLabel);
		
		FactorDurationTextField durationTextField = FactorDurationTextField.getGraphViewInstance();
		setComponentWidth(valueWidth, height, durationTextField);
		
		durationBox.add(durationLabel);
		durationBox.add(durationTextField);
		
		JLabel nodeKindLabel = new JLabel("Node Kind");
		nodeKindLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, nodeKindLabel);
		
		// The combo box is also forced to the text field's height and to the 150-pixel value
		// width.
		FactorNodeKindComboBox nodeKindComboBox = FactorNodeKindComboBox.getGraphViewInstance();
		setComponentWidth(valueWidth, height, nodeKindComboBox);
		
		nodeKindBox.add(nodeKindLabel);
		nodeKindBox.add(nodeKindComboBox);
		
		return mainBox;
	}
	
	/**
	 * The text area sits in a new scroll pane with a 2000 x 2000 preferred size, so the pane asks
	 * for as much room as the horizontal box will give.
	 */
	private Box getTextBox()
	{
		Box mainBox = Box.createVerticalBox();
		
		mainBox.add(Box.createVerticalGlue());
		
		Dimension dim = new Dimension(2000, 2000);
		
		FactorTextArea factorTextArea = FactorTextArea.getGraphViewInstance();
		
		JScrollPane scrollPane = new JScrollPane(factorTextArea);
		scrollPane.setPreferredSize(dim);
		// The horizontal scroll bar is never shown, and the vertical one only when the text is
		// taller than the view.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
		// A dark gray line border is wrapped in a titled border labelled "Text".
		border = BorderFactory.createTitledBorder(border, "Text");
		scrollPane.setBorder(border);
		scrollPane.setBackground(Color.WHITE);
	
		mainBox.add(scrollPane);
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
		// The view always reports itself as not read-write, and the two edit-mode setters change
		// nothing.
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
		// NodeDetailView2 returns the same name.
		return "Fact Detail View";
	}
	
	/**
	 * Setting size, preferred, minimum and maximum to the same Dimension fixes the component at
	 * width x height under BoxLayout, e.g. 70 x label height for the ID label.
	 */
	private void setComponentWidth(int width, int height, JComponent component)
	{
		Dimension dim;
		
		dim = component.getSize();
		dim.width = width;
		dim.height = height;
		component.setSize(dim);
		component.setPreferredSize(dim);
		component.setMinimumSize(dim);
		component.setMaximumSize(dim);
	}
}
