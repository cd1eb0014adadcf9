/*
 * Edits one pattern node's query text in a labelled text area. The constructor builds the widgets
 * and then loads the node's current text. resetValuesFromPattern reloads that text, and
 * assignChanges writes the area's text back to the node, so edits stay in the widget until
 * assignChanges is called.
 */
package com.velbetec.cmldb.gui.patterns.nodeedit;

import com.velbetec.cmldb.patterns.PatternNode;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * JPanel based editor GUI code. Only text box intended for factor formula.
 *
 */
public class PatternNodeTextEditor extends JPanel {

	private static final long serialVersionUID = -6656805630518571103L;
	private PatternNode patternNode;
	private JTextArea textInputTextArea;
	
	public PatternNodeTextEditor(PatternNode patternNode) {
		this.patternNode = patternNode;
		// The text area must exist before values are loaded into it, so initGUI has to run first.
		initGUI();
		resetValuesFromPattern();
	}
	private void initGUI() {
		JLabel textInputFieldLabel = new JLabel("Query Text");
		textInputTextArea = new JTextArea(10,10);
		textInputTextArea.setAutoscrolls(true);
		
		Box textInputFieldBox = Box.createHorizontalBox();
		textInputFieldBox.add(textInputFieldLabel);
		textInputFieldBox.add(textInputTextArea);
				
		Box mainBox = Box.createVerticalBox();
		mainBox.add(textInputFieldBox);
		this.add(mainBox);
		}

	public void resetValuesFromPattern() {
		textInputTextArea.setText(patternNode.getNodeQueryText());
	}
	public void assignChanges() {
		patternNode.setNodeQueryText(textInputTextArea.getText());
	}
}
