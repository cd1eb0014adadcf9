/*
 * Modal singleton dialog that collects four strings: an attribute name and value for the cause
 * factor, and the same for the effect factor. openDialog resets the result, clears the fields and
 * blocks while the dialog is shown. The OK listener hides the dialog and records OK, after which
 * the caller reads the fields through the getters. Cancel or closing the window leaves the result
 * at CANCEL_OR_CLOSED.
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
public class FindAttributedPathQueryDialog {

	/**
	 * Only the OK button produces OK; every other way of hiding the dialog leaves
	 * CANCEL_OR_CLOSED.
	 */
	public static enum DIALOG_RESULT {OK,CANCEL_OR_CLOSED}
	/**
	 * Reaches the dialog through getInstance instead of the enclosing instance; once the singleton
	 * exists, both are the same object.
	 */
	private class OKButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			FindAttributedPathQueryDialog.getInstance().closeDialog();
		    FindAttributedPathQueryDialog.getInstance().setDialogResult(DIALOG_RESULT.OK);
		}
	} //oklistener
	
	/**
	 * Only hides the dialog, so the result stays as openDialog reset it.
	 */
	private class CancelButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			FindAttributedPathQueryDialog.getInstance().closeDialog();
		}
	} //cancellistener
	
	private static FindAttributedPathQueryDialog singletonInstance=null;

	private JDialog queryDialog;
	
	/**
	 * Created on the first call and reused afterwards, so typed values persist until openDialog
	 * clears them.
	 */
	public static FindAttributedPathQueryDialog getInstance() {
		if (singletonInstance==null)
			singletonInstance = new FindAttributedPathQueryDialog();
		return singletonInstance;
	}
	
	private JLabel startNodeAttributeLabel=new JLabel("Cause Attribute:"); 
	private JLabel startNodeValueLabel=new JLabel("Cause Value:");
	private JLabel endNodeNameLabel=new JLabel("Effect Attribute:");
	private JLabel endNodeValueLabel=new JLabel("Effect Value:");
	private JTextField startNodeAttributeTextField=new JTextField(25); 
	private JTextField startNodeValueTextField=new JTextField(25);;
	private JTextField endNodeAttributeTextField=new JTextField(25); 
	private JTextField endNodeValueTextField=new JTextField(25);;
	private JButton okButton=new JButton("OK"); 
	private JButton cancelButton=new JButton("Cancel");
	
	
	
	
	
	/**
	 * Builds one horizontal row per label and text field, stacks the rows and the Cancel/OK row in
	 * a vertical box, and packs the dialog once. The dialog is owned by the main frame, so this
	 * calls MainFrame.getInstance().
	 */
	private FindAttributedPathQueryDialog() {
		queryDialog = new JDialog(MainFrame.getInstance());
		queryDialog.setTitle("Path query dialog");
		queryDialog.setLocationRelativeTo(MainFrame.getInstance());
		queryDialog.setModal(true);
		
		Box mainBox = Box.createVerticalBox();
			queryDialog.getContentPane().add(mainBox);
			
			Box causeAttributeBox = Box.createHorizontalBox();
		     causeAttributeBox.add(startNodeAttributeLabel);
		     causeAttributeBox.add(startNodeAttributeTextField);
		     mainBox.add(causeAttributeBox);
		     
			Box causeValueBox = Box.createHorizontalBox();
			causeValueBox.add(startNodeValueLabel);
			causeValueBox.add(startNodeValueTextField);
			mainBox.add(causeValueBox);
			
			
		     Box effectAttributeBox = Box.createHorizontalBox();
		     effectAttributeBox.add(endNodeNameLabel);
		     effectAttributeBox.add(endNodeAttributeTextField);
		     mainBox.add(effectAttributeBox); 
		     
		     Box effectValueBox = Box.createHorizontalBox();
		     effectValueBox.add(endNodeValueLabel);
		     effectValueBox.add(endNodeValueTextField);
		     mainBox.add(effectValueBox); 
			
		     Box buttonBox= Box.createHorizontalBox();
		     buttonBox.add(cancelButton);
			 cancelButton.addActionListener(new CancelButtonActionListener());
		     buttonBox.add(okButton);
		     okButton.addActionListener(new OKButtonActionListener());
			 mainBox.add(buttonBox);
		queryDialog.pack();
	} //constructor
	
	/**
	 * Package-private so the inner listeners can hide the dialog; hiding it ends the modal wait in
	 * openDialog.
	 */
	void closeDialog() {
		queryDialog.setVisible(false);
	}
	
	/**
	 * Call this before the getters. It resets the result first, so an OK from a previous query is
	 * never read again. Because the dialog is modal, setVisible(true) returns only after the
	 * dialog is hidden.
	 */
	public void openDialog() {
		dialogResult=DIALOG_RESULT.CANCEL_OR_CLOSED;
		startNodeAttributeTextField.setText("");
		startNodeValueTextField.setText("");
		endNodeAttributeTextField.setText("");
		endNodeValueTextField.setText("");
		queryDialog.setVisible(true);
	}

	/**
	 * Starts at CANCEL_OR_CLOSED; only setDialogResult, called from the OK listener, changes it to
	 * OK.
	 */
	private DIALOG_RESULT dialogResult=DIALOG_RESULT.CANCEL_OR_CLOSED;
	void setDialogResult(DIALOG_RESULT r ) {dialogResult=r;}
	public  DIALOG_RESULT getDialogResult()  {return dialogResult;}
	
	/**
	 * These getters return the raw field text, which may be empty; nothing is trimmed or checked
	 * here.
	 */
	public String getCauseAttribute () {return startNodeAttributeTextField.getText(); };
	public String getEffectAttribute() {return endNodeAttributeTextField.getText();};
	public String getCauseValue () { return  startNodeValueTextField.getText(); };
	public String getEffectValue() {return  endNodeValueTextField.getText();};

}
