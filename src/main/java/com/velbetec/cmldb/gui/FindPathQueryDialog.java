/*
 * Modal singleton dialog that asks for a cause text and an effect text. openDialog resets the
 * result to CANCEL_OR_CLOSED, clears both fields and blocks while the dialog is shown. The OK
 * listener hides the dialog and records OK, after which the caller reads the texts through the
 * getters.
 */
package com.velbetec.cmldb.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

//singleton pattern
public class FindPathQueryDialog {

	public static enum DIALOG_RESULT {OK,CANCEL_OR_CLOSED}
	/**
	 * Reaches the dialog through getInstance, which returns the object this listener belongs to.
	 */
	private class OKButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			FindPathQueryDialog.getInstance().closeDialog();
		    FindPathQueryDialog.getInstance().setDialogResult(DIALOG_RESULT.OK);
		}
	} //oklistener
	
	/**
	 * Hides the dialog without touching the result, so Cancel reads the same as closing the
	 * window.
	 */
	private class CancelButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			FindPathQueryDialog.getInstance().closeDialog();
		}
	} //cancellistener
	
	private static FindPathQueryDialog singletonInstance=null;

	private JDialog queryDialog;
	
	/**
	 * Created lazily on first use and then reused; typed texts stay until the next openDialog
	 * call.
	 */
	public static FindPathQueryDialog getInstance() {
		if (singletonInstance==null)
			singletonInstance = new FindPathQueryDialog();
		return singletonInstance;
	}
	
    private JLabel startNodeLabel=new JLabel("Cause-Node:"); 
    private JLabel endNodeLabel=new JLabel("Effect-Node:");
    private JTextField startNodeTextField=new JTextField(25); 
    private JTextField endNodeTextField=new JTextField(25);
    private JButton okButton=new JButton("OK"); 
    private JButton cancelButton=new JButton("Cancel");
	

	/**
	 * Puts one label and text field per row, then Cancel and OK, into a vertical box and packs
	 * once. The dialog is modal and owned by the main frame.
	 */
	private FindPathQueryDialog() {
		queryDialog = new JDialog(MainFrame.getInstance());
		queryDialog.setTitle("Path query dialog");
		queryDialog.setLocationRelativeTo(MainFrame.getInstance());
		queryDialog.setModal(true);
		
		Box mainBox = Box.createVerticalBox();
			queryDialog.getContentPane().add(mainBox);
			Box causeBox = Box.createHorizontalBox();
		     causeBox.add(startNodeLabel);
		     causeBox.add(startNodeTextField);
		     mainBox.add(causeBox);
		     Box effectBox = Box.createHorizontalBox();
		     effectBox.add(endNodeLabel);
		     effectBox.add(endNodeTextField);
		     mainBox.add(effectBox); 
		     
		     Box buttonBox= Box.createHorizontalBox();
		     buttonBox.add(cancelButton);
			 cancelButton.addActionListener(new CancelButtonActionListener());
		     buttonBox.add(okButton);
		     okButton.addActionListener(new OKButtonActionListener());
			 mainBox.add(buttonBox);
		queryDialog.pack();
	} //constructor
	
	/**
	 * Package-private for the inner listeners; hiding the dialog ends the modal wait in
	 * openDialog.
	 */
	void closeDialog() {
		queryDialog.setVisible(false);
	}
	
	/**
	 * Resets the result before showing the dialog, so an OK from an earlier query is never read
	 * again.
	 */
	public void openDialog() {
		dialogResult=DIALOG_RESULT.CANCEL_OR_CLOSED;
		startNodeTextField.setText("");
		endNodeTextField.setText("");
		queryDialog.setVisible(true);
	}

	private DIALOG_RESULT dialogResult=DIALOG_RESULT.CANCEL_OR_CLOSED;
	void setDialogResult(DIALOG_RESULT r ) {dialogResult=r;}
	public  DIALOG_RESULT getDialogResult()  {return dialogResult;}
	
	/**
	 * Both getters return the raw field text, which may be empty.
	 */
	public String getCauseText() {return startNodeTextField.getText(); };
	public String getEffectText() {return endNodeTextField.getText();};
	
}
