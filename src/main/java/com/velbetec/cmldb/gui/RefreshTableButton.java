/*
 * Button labelled "Refresh Table" that reloads the shared stored-graph table from the database
 * when clicked; it listens to its own clicks and exists as one lazily created instance.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.cmldb.gui.dbmanager.DBGraphList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class RefreshTableButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	private static RefreshTableButton singletonInstance = null;
	
	public static RefreshTableButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new RefreshTableButton();
		}
		return singletonInstance;
	}
	
	private RefreshTableButton() {
		super("Refresh Table");
		this.addActionListener(this);
	}

	/**
	 * Reload the graph table from the database
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Goes through the shared instance, so the reload shows in the table already placed in the
		// main window.
		DBGraphList graphlist = DBGraphList.getInstance();
		graphlist.refreshTable();
	}
}
