/*
 * Lays out the object editor as one horizontal box: a left column with ID and name rows, and a
 * Description field with a titled border to its right. The box is built once, in the singleton's
 * constructor. The ID label, name field and description field come from their own getInstance
 * calls, and this view only places and sizes them. It registers no listeners, and its IView hooks
 * return the box and the name but store nothing.
 */
package com.velbetec.ui.views;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.objectview.ObjectDescriptionTextField;
import com.velbetec.ui.views.objectview.ObjectIDLabel;
import com.velbetec.ui.views.objectview.ObjectNameTextField;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * This class is the main view for working with objects represented in the YB
 * Graph. It will allow editing objects.
 */
public class ObjectDetailView implements IView {
	public static enum ViewType {
		FactList, GraphView
	}

	private static ObjectDetailView singletonInstance = null;

	public static ObjectDetailView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ObjectDetailView();
		}
		return singletonInstance;
	}

	private Box mainBox;

	private ObjectDetailView() {
		setupBoxes();
	}

	private void setupBoxes() {
		mainBox = Box.createHorizontalBox();
		mainBox.setAutoscrolls(true);
		// The 4-pixel struts space the edges and columns apart, and the trailing glue keeps the
		// fixed-size columns packed to the left when the box is wider than they are.
		mainBox.add(Box.createHorizontalStrut(4));
		Box boxBuf = getLeftBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		boxBuf = getAnnotationBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		mainBox.add(Box.createHorizontalGlue());
	}

	private Box getLeftBox() {
		// This local mainBox hides the field; the method returns a new box and leaves the field
		// unchanged.
		Box mainBox = Box.createVerticalBox();
		mainBox.setBackground(Color.WHITE);
		Box idBox = Box.createHorizontalBox();
		idBox.setBackground(Color.WHITE);
		Box nameBox = Box.createHorizontalBox();
		nameBox.setBackground(Color.WHITE);
		// colourBox is added to the column with a strut before it, but this method puts nothing
		// inside it.
		Box colourBox = Box.createHorizontalBox();
		colourBox.setBackground(Color.WHITE);
		mainBox.add(idBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(nameBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(colourBox);
		// Labels are fixed at 100 pixels and values at 250, so each filled row is 350 pixels wide.
		int labelWidth = 100;
		int valueWidth = 250;
		JLabel idLabel = new JLabel("ID");
		// The ID label's preferred height is used for both the ID label and the object ID value,
		// and also for the Name label below.
		int height = idLabel.getPreferredSize().height;
		setComponentWidth(labelWidth, height, idLabel);
		idLabel.setBackground(Color.WHITE);
		ObjectIDLabel objectIDLabel = ObjectIDLabel.getInstance();
		setComponentWidth(valueWidth, height, objectIDLabel);
		idBox.add(idLabel);
		idBox.add(objectIDLabel);
		JLabel nameLabel = new JLabel("Name");
		nameLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, nameLabel);
		ObjectNameTextField objectNameTextField = ObjectNameTextField
				.getInstance();
		// height is reassigned here, so only the name field takes its own preferred height.
		height = objectNameTextField.getPreferredSize().height;
		setComponentWidth(valueWidth, height, objectNameTextField);
		nameBox.add(nameLabel);
		nameBox.add(objectNameTextField);
		return mainBox;
	}

	private Box getAnnotationBox() {
		Box mainBox = Box.createVerticalBox();
		ObjectDescriptionTextField objectDescriptionTextField = ObjectDescriptionTextField
				.getInstance();
		// The dark grey line border is wrapped in a titled border captioned "Description".
		Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
		border = BorderFactory.createTitledBorder(border, "Description");
		objectDescriptionTextField.setBorder(border);
		objectDescriptionTextField.setBackground(Color.WHITE);
		mainBox.add(objectDescriptionTextField);
		mainBox.setBackground(Color.WHITE);
		return mainBox;
	}

	@Override
	public void setReadOnly() {

	}

	@Override
	public void setReadWrite() {

	}

	@Override
	public boolean isReadWrite() {
		// Always false, because the two setters above keep no state.
		return false;
	}

	@Override
	public void updateView() {

	}

	@Override
	public JComponent getComponent() {
		return mainBox;
	}

	@Override
	public String getName() {
		return "Object Detail View";
	}

	/**
	 * Enforces the specified width and height on a component. Sets all size
	 * attributes.
	 */
	private void setComponentWidth(int width, int height, JComponent component) {
		// Only the given width and height end up in the Dimension. Setting the minimum, preferred
		// and maximum sizes to the same value makes BoxLayout keep the component at exactly that
		// size.
		Dimension dim = component.getSize();
		dim.width = width;
		dim.height = height;
		component.setSize(dim);
		component.setPreferredSize(dim);
		component.setMinimumSize(dim);
		component.setMaximumSize(dim);
	}
}
