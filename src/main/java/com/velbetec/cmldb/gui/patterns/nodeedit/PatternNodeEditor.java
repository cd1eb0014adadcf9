package com.velbetec.cmldb.gui.patterns.nodeedit;

import com.velbetec.cmldb.gui.MainFrame;
import com.velbetec.cmldb.patterns.PatternNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

/** Constructs a editor dialog for the chosen node (the pattern in which the constructor
 * method is defined). Responsible for showing the editor dialog and initializing, reading
 * and saving data when closing the dialog.
 */
public class PatternNodeEditor {
	
	private PatternNode patternNode;
	private JTabbedPane patternNodeEditorTabbedPane;
	private JDialog patternNodeEditorDialog;
	
	private class CancelButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			// Only hides the dialog. Nothing is written to the node, so the node keeps its old
			// query text.
			closeDialog();
		}
	}
	private class OKButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			// Write before closing. The dialog is modal, so the caller blocked in showDialog
			// resumes only after the node already holds the new text.
			writeChangesToPattern();
			closeDialog();
		}
	}
	private class RevertButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			resetValuesFromPattern();
		}
	}
	
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Cancel");
	private JButton revertButton = new JButton("Revert");
	private PatternNodeTextEditor patternNodeTextEditor;
	/** 
	 * @param patternNode the node to edit
	 */
	public PatternNodeEditor(PatternNode patternNode) {
		this.patternNode = patternNode;
		initGUI();
		// Must follow initGUI, because the text editor it delegates to is created there.
		resetValuesFromPattern();
	}
	/**
	 * Initialize GUI with its component modules containg the actual editors.
	 */
	private void initGUI() {
		patternNodeEditorTabbedPane = new JTabbedPane();
		patternNodeTextEditor = new PatternNodeTextEditor(patternNode);
		patternNodeEditorTabbedPane.add(patternNodeTextEditor);
		
		patternNodeEditorDialog = new JDialog(MainFrame.getInstance(),"Search Pattern Editor");
		// Modal, so showDialog does not return until OK or Cancel hides the dialog.
		patternNodeEditorDialog.setModal(true);
		Box mainBox = Box.createVerticalBox();
		Box topBox = Box.createHorizontalBox();
		
		Box bottomBox = Box.createHorizontalBox();
		topBox.add(patternNodeEditorTabbedPane,"Query Text");
		
		patternNodeEditorDialog.getContentPane().add(mainBox);
		mainBox.add(topBox);
		mainBox.add(bottomBox);
		
		bottomBox.add(revertButton);
		revertButton.addActionListener(new RevertButtonActionListener());
		
		bottomBox.add(cancelButton);
		cancelButton.addActionListener(new CancelButtonActionListener());
		bottomBox.add(okButton);
		okButton.addActionListener(new OKButtonActionListener());
	}
	/** Reveals the dialog.
	 */
	public void showDialog() {
		// Blocks the calling thread until closeDialog runs, because the dialog is modal.
		patternNodeEditorDialog.pack();
		patternNodeEditorDialog.setVisible(true);
	}
	/**
	 * Just hide the dialog
	 */
	public void closeDialog() {
		// Hidden, not disposed, so showDialog can reveal the same dialog again with whatever the
		// text area currently holds.
		patternNodeEditorDialog.setVisible(false);
	}
	/**
	 * Transfers updated values from tab gui window to the pattern
	 */
	public void writeChangesToPattern() {
		patternNodeTextEditor.assignChanges();
	}

	/**
	 * Retransfers values from the pattern to the tab gui window
	 */
	public void resetValuesFromPattern() {
		patternNodeTextEditor.resetValuesFromPattern();
	}
}
