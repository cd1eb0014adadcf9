/*
 * Lays out a horizontal panel for one actor, built once in the constructor. On the left, a column
 * holds the ID label and name field at fixed pixel widths. Next to it is the description field in
 * a titled border. The value widgets are shared instances from the actorview package, so this view
 * only arranges them. The IView mode methods and updateView do nothing here, and isReadWrite
 * always returns false.
 */
package com.velbetec.ui.views;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.actorview.ActorDescriptionTextField;
import com.velbetec.ui.views.actorview.ActorIDLabel;
import com.velbetec.ui.views.actorview.ActorNameTextField;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class ActorDetailView implements IView {

	public enum ViewType {
		FactList, GraphView
	};

	private static ActorDetailView singletonInstance = null;
	private Box mainBox;

	public static ActorDetailView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ActorDetailView();
		}
		return singletonInstance;
	}
	
	private ActorDetailView(){
		setupBoxes();
	}

	private void setupBoxes() {
		// Everything is placed in order from left to right, with 4 px struts before, between and
		// after the two boxes.
		mainBox = Box.createHorizontalBox();
		mainBox.setAutoscrolls(true);
		mainBox.add(Box.createHorizontalStrut(4));
		
		Box boxBuf;
		
		// left propertyBox (id, name)
		boxBuf = getLeftBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));

		// annotation box
		boxBuf = getAnnotationBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));

		// The trailing glue takes up any extra width, so the two boxes keep their fixed sizes and
		// stay at the left.
		mainBox.add(Box.createHorizontalGlue());
	}
	
	private Box getLeftBox(){
		// This local vertical box is a new object, separate from the mainBox field it shadows.
		Box mainBox = Box.createVerticalBox();
		mainBox.setBackground(Color.WHITE);

		Box idBox = Box.createHorizontalBox();
		idBox.setBackground(Color.WHITE);
		Box nameBox = Box.createHorizontalBox();
		nameBox.setBackground(Color.WHITE);

		mainBox.add(idBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(nameBox);

		// Pixel widths: every label in the left column is 100 px wide and every value widget 250
		// px, so the ID and name rows line up.
		int labelWidth = 100;
		int valueWidth = 250;

		JLabel idLabel = new JLabel("ID");
		// The ID row uses the "ID" label's preferred height for both the label and the ID value.
		int height = idLabel.getPreferredSize().height;
		setComponentWidth(labelWidth, height, idLabel);
		idLabel.setBackground(Color.WHITE);
		ActorIDLabel factorIDLabel = ActorIDLabel.getInstance();
		setComponentWidth(valueWidth, height, factorIDLabel);
		idBox.add(idLabel);
		idBox.add(factorIDLabel);

		JLabel nameLabel = new JLabel("Name");
		nameLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, nameLabel);
		ActorNameTextField actorNameTextField = ActorNameTextField
				.getInstance();
		// The name row uses the text field's own preferred height for the field; the name label
		// keeps the height taken from the ID label.
		height = actorNameTextField.getPreferredSize().height;
		setComponentWidth(valueWidth, height, actorNameTextField);
		nameBox.add(nameLabel);
		nameBox.add(actorNameTextField);
		
		return mainBox;
	}
	
	private Box getAnnotationBox(){
		Box mainBox = Box.createVerticalBox();
		ActorDescriptionTextField actorDescriptionTextField = ActorDescriptionTextField
				.getInstance();
		
		// A dark gray line border is wrapped in a titled border that reads "Description".
		Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);     
		border = BorderFactory.createTitledBorder(border, "Description");     
		actorDescriptionTextField.setBorder(border);
		actorDescriptionTextField.setBackground(Color.WHITE);
		mainBox.add(actorDescriptionTextField);
		mainBox.setBackground(Color.WHITE);
		
		return mainBox;
	}

	public void setReadOnly() {
	}

	public void setReadWrite() {
	}

	public boolean isReadWrite() {
		return false;
	}

	public void updateView() {
	}

	public JComponent getComponent() {
		return mainBox;
	}

	public String getName() {
		return "Actor Detail View";
	}

	// ############
	// PRIVATE HELPER METHODS
	// ############
	private void setComponentWidth(int width, int height, JComponent component) {
		// Sets the size, preferred, minimum and maximum sizes to the same Dimension, so BoxLayout
		// can neither stretch nor shrink the component. For example, the name label becomes
		// exactly 100 by h pixels, where h is the ID label's preferred height.
		Dimension dim = component.getSize();
		dim.width = width;
		dim.height = height;
		component.setSize(dim);
		component.setPreferredSize(dim);
		component.setMinimumSize(dim);
		component.setMaximumSize(dim);
	}

}
