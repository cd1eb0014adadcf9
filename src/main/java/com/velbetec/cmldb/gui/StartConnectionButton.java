/*
 * Button labelled "Start Connection" that sets up the database connector when clicked. An I/O
 * failure is written to the log and shown in an error window instead of escaping the click
 * handler. One shared instance is created lazily by getInstance.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.cmldb.CMLDBConnector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;

import org.apache.log4j.Logger;

public class StartConnectionButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	
	/**
	 * Declare and define apache logger for this class
	 */
	private static Logger logger = Logger.getLogger(ImportFromFileButton.class);
	
	/**
	 * Handle to Singleton Instance.
	 */
	private static StartConnectionButton singletonInstance = null;
	
	public static StartConnectionButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new StartConnectionButton();
		}
		return singletonInstance;
	}
	
	private StartConnectionButton() {
		super("Start Connection");
		this.addActionListener(this);
	}

	/**
	 * init database
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The exception is caught inside the Swing event handler, so the window stays usable and
		// the button can be clicked again.
		try {
			CMLDBConnector.init();
		} catch (IOException e) {
			logger.error("Failed to initialize database", e);
			ErrorWindow.displayError("Database Error", "Failed to initialize database", e);
		}
	}

}
