/*
 * Inserts 250 random graphs into the database per click, one createRandomGraph call each, and
 * reports an SQL failure in the log and the error window.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.cmldb.graphgen.RandomGraphGenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;

import org.apache.log4j.Logger;

public class InsertNGraphsButton extends JButton implements ActionListener  {
	private static final long serialVersionUID = -811842109689146130L;
    private static Logger logger = Logger.getLogger(InsertNGraphsButton.class);
	
	private static InsertNGraphsButton singletonInstance=null;  //singleton pattern
	public static InsertNGraphsButton getInstance() {
		if (singletonInstance==null)
			singletonInstance = new InsertNGraphsButton();
		return singletonInstance;
	}
	
	private InsertNGraphsButton() {
		super("250 Random graphs");
		addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent arg0) {
		
		// A single generator serves every graph created in this click.
		RandomGraphGenerator rgGen = new RandomGraphGenerator();
		try {
			// The loop sits inside the try, so the first SQLException stops it and no further
			// graphs are created in that click.
			for (int i=0; i<250; i++) { rgGen.createRandomGraph(); }
		} catch (SQLException e) {
            logger.error("Failed insert random Graph into DB", e);
            ErrorWindow.displayError("Genaration Error", "Failed to insert the graph into the DB", e);
        }
	}
	
}
