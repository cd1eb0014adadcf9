/*
 * Imports a graph from a file. CausalML11Reader produces a YBGraph, Translator writes it into the
 * database as a CDBGraph, and the new graph id is logged. Parse, I/O and SQL failures each get
 * their own log entry and error-window message, so the user can tell which step failed.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.cmldb.CDBGraph;
import com.velbetec.cmldb.Translator;
import com.velbetec.structures.graph.YBGraph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JButton;

import org.apache.log4j.Logger;
import org.jdom.JDOMException;

public class ImportFromFileButton extends JButton implements ActionListener  {
	private static final long serialVersionUID = -811842109689146130L;
    private static Logger logger = Logger.getLogger(ImportFromFileButton.class);
	
	private static ImportFromFileButton singletonInstance=null;  //singleton pattern
	public static ImportFromFileButton getInstance() {
		if (singletonInstance==null)
			singletonInstance = new ImportFromFileButton();
		return singletonInstance;
	}
	
	private ImportFromFileButton() {
		super("Import from File");
		addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent arg0) {
		try {
			YBGraph ybGraph = CausalML11Reader.getYBGraphFromFile();
		    // Runs only if reading and parsing succeeded; an exception on the line above skips the
		    // insert.
		    CDBGraph cdbGraph=Translator.writeYBGraphToDB(ybGraph);
            logger.info("Inserted Graph with ID="+cdbGraph.getGraphId());
		} catch (JDOMException e) {
            logger.error("Failed parse Graph", e);
            ErrorWindow.displayError("Load Error", "Failed to parse the file", e);
        } catch (IOException e) {
            logger.error("Failed load Graph", e);
            ErrorWindow.displayError("Load Error", "Failed to load the file", e);
        } catch (SQLException e) {
            logger.error("Failed insert Graph into DB", e);
            ErrorWindow.displayError("Load Error", "Failed to insert the graph into the DB", e);
        }
	}
	
}
