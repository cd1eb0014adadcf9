/*
 * Builds one panel for a factor's details: a left column of labelled rows for ID, name, date/time,
 * duration and node kind, and a scrolling column with the factor text. The private constructor
 * calls setupBoxes once, and getComponent returns the result. Each value widget is a shared
 * instance from the factorview package, so this panel only arranges them and never reads or writes
 * factor data itself. Rows get their fixed sizes by pinning each label and value with
 * setComponentWidth.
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

public class FactDetailView implements IView {
	
	private static FactDetailView singletonInstance = null;
	
	/**
	 * The panel is created on the first call, and that same panel with its shared widgets is
	 * returned afterwards.
	 */
	public static FactDetailView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactDetailView();
		}
		return singletonInstance;
	}
	
	private Box mainBox;
	
	private FactDetailView() {
		setupBoxes();
	}
	
	private void setupBoxes() {
		mainBox = Box.createHorizontalBox();
		mainBox.setAutoscrolls(true);

		// A 4-pixel margin and glue on both sides centre the two columns whenever there is spare
		// width.
		mainBox.add(Box.createHorizontalStrut(4));
		mainBox.add(Box.createHorizontalGlue());
		Box boxBuf = getLeftBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		
		boxBuf = getTextBox();
		mainBox.add(boxBuf);
		mainBox.add(Box.createHorizontalStrut(4));
		mainBox.add(Box.createHorizontalGlue());
	}
	
	private Box getLeftBox() {
		// This local column box is separate from the mainBox field. Its top glue pushes the five
		// rows to the bottom, and 3-pixel struts separate the rows.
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

		// Each row is a 70-pixel label plus a 150-pixel value, 220 pixels in all, so labels and
		// values line up as two even columns.
		int labelWidth = 70;
		int valueWidth = 150;
		
		JLabel idLabel = new JLabel("ID");
		// The ID row takes the ID label's own preferred height, and it is the only row that uses
		// it.
		int height = idLabel.getPreferredSize().height;
		setComponentWidth(labelWidth, height, idLabel);
		idLabel.setBackground(Color.WHITE);
		FactorIDLabel factorIDLabel = FactorIDLabel.getFactorListViewInstance();
		setComponentWidth(valueWidth, height, factorIDLabel);
		idBox.add(idLabel);
		idBox.add(factorIDLabel);
		
		JLabel nameLabel = new JLabel("Name");
		nameLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, nameLabel);
		FactorNameTextField factorNameTextField = FactorNameTextField.getFactorListViewInstance();
		// From here on the height is the name field's preferred height. The name field and the
		// remaining rows use it, so those rows match the text field.
		height = factorNameTextField.getPreferredSize().height;
		setComponentWidth(valueWidth, height, factorNameTextField);
		nameBox.add(nameLabel);
		nameBox.add(factorNameTextField);
		
		JLabel dateLabel = new JLabel("Date/Time");
		dateLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, dateLabel);
		FactorDateTimeTextField dateTimeTestField = FactorDateTimeTextField.getInstance();
		setComponentWidth(valueWidth, height, dateTimeTestField);
		dateBox.add(dateLabel);
		dateBox.add(dateTimeTestField);
		
		JLabel durationLabel = new JLabel("Duration");
		durationLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, durationLabel);
		FactorDurationTextField durationTextField = FactorDurationTextField.getInstance();
		setComponentWidth(valueWidth, height, durationTextField);
		durationBox.add(durationLabel);
		durationBox.add(durationTextField);
		
		JLabel nodeKindLabel = new JLabel("Node Kind");
		nodeKindLabel.setBackground(Color.WHITE);
		setComponentWidth(labelWidth, height, nodeKindLabel);
		// The combo box is pinned like the text fields, to 150 pixels and the name field's height.
		FactorNodeKindComboBox nodeKindComboBox = FactorNodeKindComboBox.getFactorListViewInstance();
		setComponentWidth(valueWidth, height, nodeKindComboBox);
		nodeKindBox.add(nodeKindLabel);
		nodeKindBox.add(nodeKindComboBox);
		
		return mainBox;
	}

	private Box getTextBox() {
		Box mainBox = Box.createVerticalBox();
		mainBox.add(Box.createVerticalGlue());
        // The oversized preferred size lets the layout shrink the text column to the space the
        // panel has. Horizontal scrolling is off, and the vertical bar appears only when needed.
        Dimension dim = new Dimension(2000, 2000);
        FactorTextArea factorTextArea = FactorTextArea.getInstance();
        
        JScrollPane scrollPane = new JScrollPane(factorTextArea);
        
        scrollPane.setPreferredSize(dim);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
        border = BorderFactory.createTitledBorder(border, "Text");
        scrollPane.setBorder(border);
        scrollPane.setBackground(Color.WHITE);
        mainBox.add(scrollPane);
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
		return "Fact Detail View";
	}


	/**
	 * Equal minimum, preferred and maximum sizes stop BoxLayout from resizing the component, and
	 * setSize applies the size before any layout runs.
	 */
	private void setComponentWidth(int width, int height, JComponent component) {
		Dimension dim = component.getSize();
		dim.width = width;
		dim.height = height;
		component.setSize(dim);
		component.setPreferredSize(dim);
		component.setMinimumSize(dim);
		component.setMaximumSize(dim);
	}
}
