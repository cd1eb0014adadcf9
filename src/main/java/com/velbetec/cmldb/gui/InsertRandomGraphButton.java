/*
 * Inserts one random graph into the database per click through a new RandomGraphGenerator; an
 * SQLException is logged and shown in the modal error window.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.cmldb.graphgen.RandomGraphGenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;

import org.apache.log4j.Logger;

public class InsertRandomGraphButton extends JButton implements ActionListener  {
	private static final long serialVersionUID = -811842109689146130L;
    private static Logger logger = Logger.getLogger(InsertRandomGraphButton.class);
	
	private static InsertRandomGraphButton singletonInstance=null;  //singleton pattern
	public static InsertRandomGraphButton getInstance() {
		if (singletonInstance==null)
			singletonInstance = new InsertRandomGraphButton();
		return singletonInstance;
	}
	
	private InsertRandomGraphButton() {
		super("Random graph");
		addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent arg0) {
		
		RandomGraphGenerator rgGen = new RandomGraphGenerator();
		try {
			// Only SQLException is handled here; any other exception from the generator propagates
			// out of the listener.
			rgGen.createRandomGraph();
		} catch (SQLException e) {
            logger.error("Failed insert random Graph into DB", e);
            ErrorWindow.displayError("Genaration Error", "Failed to insert the graph into the DB", e);
        }
	}
	
}
