/*
 * Button that asks the database connector to baseline the database when pressed, and reports an
 * SQL failure both in the log and in the modal error window.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.cmldb.CMLDBConnector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;

import org.apache.log4j.Logger;

public class BaselineButton extends JButton implements ActionListener  {
	private static final long serialVersionUID = -811842109689146130L;
    private static Logger logger = Logger.getLogger(ImportFromFileButton.class);
	
	private static BaselineButton singletonInstance=null;  //singleton pattern
	/**
	 * Created on the first call and reused afterwards, so every caller gets the same button.
	 */
	public static BaselineButton getInstance() {
		if (singletonInstance==null)
			singletonInstance = new BaselineButton();
		return singletonInstance;
	}
	
	private BaselineButton() {
		super("Baseline DB");
		addActionListener(this);
	}
	
	/**
	 * On an SQLException the error is logged first, then shown; the error window is modal, so this
	 * call blocks until the user presses OK.
	 */
	public void actionPerformed(ActionEvent arg0) {
		try {
			CMLDBConnector.baselineDB();
		} catch (SQLException e) {
            logger.error("Failed to baseline database", e);
            ErrorWindow.displayError("Database Error", "Failed to baseline database", e);
        } 

		
	}
	
}
