/*
 * Lays out the group editor as one horizontal box: a left column with ID, name and colour rows,
 * and a Description field with a titled border to its right. The box is built once, in the
 * singleton's constructor. The ID label, name field, colour selector and description field come
 * from their own getInstance calls, and this view only places and sizes them. It registers no
 * listeners, and its IView hooks return the box and the name but store nothing.
 */
package com.velbetec.ui.views;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.groupview.GroupColourSelector;
import com.velbetec.ui.views.groupview.GroupDescriptionTextField;
import com.velbetec.ui.views.groupview.GroupIDLabel;
import com.velbetec.ui.views.groupview.GroupNameTextField;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * This class is the detail view for working with groups represented in the YB
 * Graph. It allows editing groups.
 */
public class GroupDetailView implements IView {
	public static enum ViewType {
		FactList, GraphView
	}

	private static GroupDetailView singletonInstance = null;

	public static GroupDetailView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new GroupDetailView();
		}
		return singletonInstance;
	}

	private Box mainBox;

	private GroupDetailView() {
		setupBoxes();
	}

	/**
	 * The 4-pixel struts space the edges and the two columns apart. The trailing glue takes up
	 * extra width, so both columns stay at their fixed sizes against the left edge.
	 */
	private void setupBoxes() {
		mainBox = Box.createHorizontalBox();
		mainBox.setAutoscrolls(true);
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
		// This local mainBox hides the field of the same name; the method builds and returns a new
		// box and does not touch the field.
		Box mainBox = Box.createVerticalBox();
		mainBox.setBackground(Color.WHITE);
		Box idBox = Box.createHorizontalBox();
		idBox.setBackground(Color.WHITE);
		Box nameBox = Box.createHorizontalBox();
		nameBox.setBackground(Color.WHITE);
		Box colourBox = Box.createHorizontalBox();
		colourBox.setBackground(Color.WHITE);
		mainBox.add(idBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(nameBox);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(colourBox);
		// Each row pairs a 100-pixel label with a 250-pixel value, so every row is 350 pixels
		// wide.
		int labelWidth = 100;
		int valueWidth = 250;
		JLabel idLabel = new JLabel("ID");
		// The ID label's preferred height is used for both the ID label and the group ID value.
		int height = idLabel.getPreferredSize().height;
		setComponentWidth(labelWidth, height, idLabel);
		idLabel.setBackground(Color.WHITE);
		GroupIDLabel factorIDLabel = GroupIDLabel.getInstance();
		setComponentWidth(valueWidth, height, factorIDLabel);
		idBox.add(idLabel);
		idBox.add(factorIDLabel);
		JLabel nameLabel = new JLabel("Name");
		nameLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, nameLabel);
		GroupNameTextField actorNameTextField = GroupNameTextField.getInstance();
		// height is reassigned from the name field and carried forward, so the Colour label below
		// gets the name field's height rather than the colour selector's.
		height = actorNameTextField.getPreferredSize().height;
		setComponentWidth(valueWidth, height, actorNameTextField);
		nameBox.add(nameLabel);
		nameBox.add(actorNameTextField);
		JLabel colourLabel = new JLabel("Colour");
		colourLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, colourLabel);
		GroupColourSelector groupColourSelector = GroupColourSelector
				.getInstance();
		// The colour selector's own height is applied to the selector only.
		height = groupColourSelector.getPreferredSize().height;
		setComponentWidth(valueWidth, height, groupColourSelector);
		colourBox.add(colourLabel);
		colourBox.add(groupColourSelector);
		return mainBox;
	}

	private Box getAnnotationBox() {
		Box mainBox = Box.createVerticalBox();
		GroupDescriptionTextField actorDescriptionTextField = GroupDescriptionTextField
				.getInstance();
		// The dark grey line border is wrapped in a titled border captioned "Description".
		Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
		border = BorderFactory.createTitledBorder(border, "Description");
		actorDescriptionTextField.setBorder(border);
		actorDescriptionTextField.setBackground(Color.WHITE);
		mainBox.add(actorDescriptionTextField);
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
		return "Group Detail View";
	}

	/**
	 * Enforces the specified width and height on a component. Sets all size
	 * attributes.
	 */
	private void setComponentWidth(int width, int height, JComponent component) {
		// getSize only supplies a Dimension object whose fields are then overwritten, so only the
		// arguments matter. Making the minimum, preferred and maximum sizes equal means BoxLayout
		// neither stretches nor shrinks the component.
		Dimension dim = component.getSize();
		dim.width = width;
		dim.height = height;
		component.setSize(dim);
		component.setPreferredSize(dim);
		component.setMinimumSize(dim);
		component.setMaximumSize(dim);
	}
}
