/*
 * Shared modal error dialog. Its widgets are built once, in a static block, when the class loads.
 * displayError then fills in the title, the message and the stack trace before showing it. The
 * dialog is owned by the main frame, so loading this class calls MainFrame.getInstance().
 */
package com.velbetec.cmldb.gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class ErrorWindow   {

	private static JDialog errorDialog=new JDialog(MainFrame.getInstance());
	private static JLabel  errorMessage=new JLabel();
	private static JTextArea exceptionMessage=new JTextArea();
	private static JButton okButton = new JButton("OK");

  static {
	errorDialog.setModal(true);
	
	Container container = errorDialog.getContentPane();
	
	Box mainBox = Box.createVerticalBox();
	Box messageBox = Box.createHorizontalBox();
	Box detailBox = Box.createVerticalBox();
	Box buttonBox = Box.createVerticalBox();
	
	mainBox.add(Box.createRigidArea(new Dimension(4,12)));
	mainBox.add(messageBox);
	mainBox.add(Box.createRigidArea(new Dimension(4,4)));
	mainBox.add(detailBox);
	mainBox.add(Box.createRigidArea(new Dimension(4,4)));
	mainBox.add(buttonBox);
	mainBox.add(Box.createRigidArea(new Dimension(4,12)));
	
	
	messageBox.add(Box.createRigidArea(new Dimension(12,12)));
	messageBox.add(new JLabel("Error:"));
	messageBox.add(Box.createRigidArea(new Dimension(12,12)));
	messageBox.add(errorMessage);
	messageBox.add(Box.createRigidArea(new Dimension(12,12)));
	messageBox.add(Box.createRigidArea(new Dimension(12,12)));
	
	detailBox.add(new JLabel("Stack trace:"));
	detailBox.add(exceptionMessage);
	messageBox.add(Box.createRigidArea(new Dimension(12,12)));

	buttonBox.add(okButton);
	// OK only hides the dialog, so the next displayError call reuses the same dialog and widgets.
	okButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent arg0) {
			errorDialog.setVisible(false);
		}
	});
	 
	container.add(mainBox);
  }
  
  /**
   * Since the dialog is modal, setVisible(true) blocks the caller until OK is pressed or the
   * dialog is closed.
   */
  public static void displayError(String title, String message, Throwable t) {
		  errorDialog.setTitle(title);
		  errorMessage.setText(message);
		  if (t!=null) {
			  StringWriter trace = new StringWriter();
			  // printStackTrace writes into the StringWriter, so the full trace can be placed in
			  // the text area as plain text.
			  t.printStackTrace(new PrintWriter(trace));
			  exceptionMessage.setText(t.getMessage()+"\n"+trace);
		  }
		  // pack resizes the dialog on every call to fit the current message and trace.
		  errorDialog.pack();
		  errorDialog.setVisible(true);
  }
  
  
 
		
}
