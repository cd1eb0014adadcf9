/*
 * Exports the graph selected in the database list. Translator reads it from the database into a
 * YBGraph, which is handed to the CausalML 1.1 writer. Any exception from either step is logged,
 * printed and shown in the error window with the graph id.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.cmldb.Translator;
import com.velbetec.cmldb.gui.dbmanager.DBGraphList;
import com.velbetec.structures.graph.YBGraph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.apache.log4j.Logger;

public class ExportToFileButton extends JButton implements ActionListener  {
	private static final long serialVersionUID = -811842109689146130L;
    private static Logger logger = Logger.getLogger(ExportToFileButton.class);
	
	private static ExportToFileButton singletonInstance=null;  //singleton pattern
	public static ExportToFileButton getInstance() {
		if (singletonInstance==null)
			singletonInstance = new ExportToFileButton();
		return singletonInstance;
	}
	
	private ExportToFileButton() {
		super("Export to File");
		addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent arg0) {
		// When nothing is selected, getSelectedGraphId returns null and the click is ignored.
		Integer graphId=DBGraphList.getInstance().getSelectedGraphId();
		if (graphId == null)
			return;
		YBGraph ybGraph;
		try {
			ybGraph = Translator.readYBGraphFromDB(graphId);
		    CausalML11Writer.writeYBGraphToFile(ybGraph);
		}catch (Exception e) {
			logger.warn("Cannot create YB-Graph from CDBGraph with id "+graphId);
			e.printStackTrace();
			ErrorWindow.displayError("DB to File conversion error", "Cannot create YB-Graph from CDBGraph with id "+graphId , e);
		}
		
	}
	
}
