/*
 * Builds a vertical form of labelled rows showing the current project's location, author, master
 * date/time, title and description, using a shared singleton widget for each value. The
 * constructor, run once through getInstance, builds one horizontal Box per row holding a
 * fixed-width label, the value widget and trailing horizontal glue. It then stacks the rows in
 * mainBox with 5-pixel struts before, between and after them. updateView refreshes the shared
 * known-projects table and repaints the box, and getComponent hands the box to whatever hosts the
 * view.
 */
package com.velbetec.ui.views;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.projectview.AuthorTextField;
import com.velbetec.ui.views.projectview.GraphDescriptionTextArea;
import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.ui.views.projectview.MasterDateTextField;
import com.velbetec.ui.views.projectview.ProjectNameLabel;
import com.velbetec.ui.views.projectview.TitleTextField;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Shows the details of the current project.
 */
public class ProjectDetails implements IView {

	private Box mainBox = Box.createVerticalBox();
	private static ProjectDetails singletonInstance = null;
	/**
	 * Creates the instance on the first call and returns that same instance afterwards, so the
	 * shared widgets are placed into one container only.
	 */
	public static ProjectDetails getInstance() {
		if (singletonInstance == null)
			singletonInstance = new ProjectDetails();
		return singletonInstance;
	}

	private ProjectDetails() {
		// Every row label gets this width, so the value widgets start at the same x position in
		// every row.
		int labelWidth = 160;
		Box projectNameBox = Box.createHorizontalBox();
		JLabel label1 = new JLabel("Project location: ");
		// Fixes the label's preferred, minimum and maximum width to 160 while keeping its
		// preferred height; BoxLayout respects the maximum size, so the label cannot stretch.
		setComponentWidth(labelWidth, label1);
		ProjectNameLabel projectNameLabel = ProjectNameLabel.getInstance();
		projectNameBox.add(label1);
		projectNameBox.add(projectNameLabel);		
		// The glue takes up the row's spare horizontal space, so the fixed-width label and field
		// stay packed to the left.
		projectNameBox.add(Box.createHorizontalGlue());

		Box authorBox = Box.createHorizontalBox();
		JLabel label2 = new JLabel("Author: ");
		setComponentWidth(labelWidth, label2);
		AuthorTextField authorTextField = AuthorTextField.getInstance();
		// Pins the field at 650 pixels wide; without a maximum size a BoxLayout row would stretch
		// the field across the whole width.
		setComponentWidth(authorTextField);
		authorBox.add(label2);
		authorBox.add(authorTextField);		
		authorBox.add(Box.createHorizontalGlue());

		Box masterDateBox = Box.createHorizontalBox();
		JLabel label5 = new JLabel("Master Date/Time (YYYY-MM-DD hh:mm:ss): ");
		setComponentWidth(labelWidth, label5);
		MasterDateTextField masterDateTextField = MasterDateTextField.getInstance();
		setComponentWidth(masterDateTextField);
		masterDateBox.add(label5);
		masterDateBox.add(masterDateTextField);		
		masterDateBox.add(Box.createHorizontalGlue());

		Box titleBox = Box.createHorizontalBox();
		JLabel label3 = new JLabel("Title: ");
		setComponentWidth(labelWidth, label3);
		TitleTextField titleTextField = TitleTextField.getInstance();
		setComponentWidth(titleTextField);
		titleBox.add(label3);
		titleBox.add(titleTextField);		
		titleBox.add(Box.createHorizontalGlue());

		
		Box descriptionBox = Box.createHorizontalBox();
		JLabel label4 = new JLabel("Description: ");
		setComponentWidth(labelWidth, label4);
		// The description area gets no fixed width, so its size comes from its own preferred size.
		GraphDescriptionTextArea graphDescriptionTextArea = GraphDescriptionTextArea.getInstance();
		descriptionBox.add(label4);
		descriptionBox.add(graphDescriptionTextArea);		
		descriptionBox.add(Box.createHorizontalGlue());

		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(projectNameBox);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(authorBox);	
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(masterDateBox);		
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(titleBox);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(descriptionBox);	
		mainBox.add(Box.createVerticalStrut(5));

	}

	public void setReadOnly() {
	}

	public void setReadWrite() {
	}

	public boolean isReadWrite() {
		return false;
	}

	/**
	 * Reloads the known-projects table's data first, then repaints this form.
	 */
	public void updateView() {
		KnownProjectsTable.getInstance().refresh();
		mainBox.repaint();
	}

	public JComponent getComponent() {
		return mainBox;
	}

	public String getName() {
		return "Projects";
	}

	/**
	 * Pins a component to 650 pixels wide at its current preferred height by giving preferred,
	 * minimum and maximum size the same Dimension; for example, a field preferring 120x20 ends up
	 * fixed at 650x20.
	 */
	private void setComponentWidth(JComponent component){
	    Dimension dim = component.getPreferredSize();
	    dim.height = component.getPreferredSize().height;
	    dim.width = 650;
	    component.setPreferredSize(dim);
	    component.setMinimumSize(dim);
	    component.setMaximumSize(dim);
    }
	/**
	 * Same as the one-argument form but with a caller-given width; for example, the labels above
	 * get 160 by their preferred height.
	 */
	private void setComponentWidth(int widht, JComponent component){
	    Dimension dim = component.getPreferredSize();
	    dim.height = component.getPreferredSize().height;
	    dim.width = widht;
	    component.setPreferredSize(dim);
	    dim.width = widht;
	    component.setMinimumSize(dim);
	    dim.width = widht;
	    component.setMaximumSize(dim);
    }

}
