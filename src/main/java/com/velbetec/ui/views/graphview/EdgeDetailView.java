/*
 * Builds one Swing panel for editing a graph edge and hands it out through getComponent. The
 * private constructor runs setupBoxes once, which places two columns side by side: a fixed-width
 * column with the two justification buttons and the label field, and a scrolling column holding
 * the shared justification text area. Every widget placed here is a singleton obtained from its
 * own class, and those widgets react to selection and edits themselves; this view only arranges
 * them.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.ui.IView;
import com.velbetec.ui.manipulators.SetEdgeIsJustifiedButton;
import com.velbetec.ui.manipulators.SetEdgeIsNotJustifiedButton;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class EdgeDetailView implements IView {
	
	private static EdgeDetailView singletonInstance = null;
	
	/**
	 * The panel is created on the first call, and every later call returns that same panel, so the
	 * shared widgets are added to a container only once.
	 */
	public static EdgeDetailView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new EdgeDetailView();
		}
		return singletonInstance;
	}
	
	private Box mainBox;
	
	private EdgeDetailView() {
		setupBoxes();
	}
	
	private void setupBoxes() {
		mainBox = Box.createHorizontalBox();
		mainBox.setAutoscrolls(true);

		// A strut and glue at each end give a 4-pixel margin and let spare width spread to both
		// sides, which centres the two columns.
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
		// This local box is the left column, not the mainBox field. The glue on top pushes the
		// buttons and the label row to the bottom of the column.
		Box mainBox = Box.createVerticalBox();
		mainBox.setBackground(Color.WHITE);
		JButton justifiedButton = SetEdgeIsJustifiedButton.getInstance();
		JButton unjustifiedButton = SetEdgeIsNotJustifiedButton.getInstance();

		Box labelBox = Box.createHorizontalBox();
		labelBox.add(new JLabel("Edge Label"));
		JTextField labelTextField = EdgeLabelTextField.getInstance();
		labelBox.add(labelTextField);

		mainBox.add(Box.createVerticalGlue());
		mainBox.add(justifiedButton);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(unjustifiedButton);
		mainBox.add(Box.createVerticalStrut(3));
		mainBox.add(labelBox);

		// All three rows are pinned to 150 pixels wide and to the justify button's preferred
		// height so they line up; for example, a 25-pixel button gives three 150x25 rows.
		int width = 150;
		int height = justifiedButton.getPreferredSize().height;
		setComponentWidth(width, height, justifiedButton);
		setComponentWidth(width, height, unjustifiedButton);
		setComponentWidth(width, height, labelBox);

		return mainBox;
	}

	private Box getTextBox() {
		Box mainBox = Box.createVerticalBox();
		mainBox.add(Box.createVerticalGlue());
        Dimension dim = new Dimension(2000, 2000);
        EdgeJustificationTextArea edgeJustificationTextArea = EdgeJustificationTextArea.getInstance();
        
        JScrollPane scrollPane = new JScrollPane(edgeJustificationTextArea);
        
        // The oversized preferred size lets the layout shrink the pane to the space the panel has,
        // instead of sizing it to its text. The text area wraps its lines, so the horizontal bar
        // is turned off.
        scrollPane.setPreferredSize(dim);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        Border border = BorderFactory.createLineBorder(Color.DARK_GRAY);
        border = BorderFactory.createTitledBorder(border, "Edge justification:");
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
		return "Edge Justification View";
	}


	/**
	 * Giving the component the same minimum, preferred and maximum size stops BoxLayout from
	 * stretching or shrinking it, and setSize applies that size before any layout runs.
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
