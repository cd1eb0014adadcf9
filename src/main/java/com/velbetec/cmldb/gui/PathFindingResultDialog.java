package com.velbetec.cmldb.gui;

import att.grappa.GrappaPanel;

import com.velbetec.cmldb.CDBFactor;
import com.velbetec.cmldb.CDBGraph;
import com.velbetec.cmldb.gui.dbmanager.GraphView;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * 	This class displays the result of a path finding task in a tabbed pane.
 *  Each tab shows one found graph, titled with its graph id.
 */
public class PathFindingResultDialog extends JDialog {

	private static final long serialVersionUID = 7890652396783825112L; 
	JButton closeButton = new JButton("Close");
	JTabbedPane graphTabsPane = new JTabbedPane(); // Main tabbed pane for calculated path graphs 
	
	PathFindingResultDialog(Vector<CDBGraph> cdbgraphVector, Vector<CDBFactor> fromFactorVector, Vector<CDBFactor> toFactorVector) {
		// The loop length comes from the graph vector. fromFactorVector and toFactorVector must
		// hold at least as many entries, or get throws ArrayIndexOutOfBoundsException.
		int mShortestPathSize = cdbgraphVector.size(); // Because vectors must have the same size
		for(int index = 0;index < mShortestPathSize;index++) {
			CDBGraph graph = cdbgraphVector.get(index);
			CDBFactor fromFactor = fromFactorVector.get(index);
			CDBFactor toFactor = toFactorVector.get(index);
			this.addGraphTab(graph,fromFactor,toFactor);
		}	
		this.getContentPane().add(graphTabsPane);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setPreferredSize(new Dimension(400,400));
		this.pack();
		this.setVisible(true);
	}
	
	/**
	 * Each tab gets its own GraphView, which reloads the graph from the database by its id. The
	 * tab title is that id.
	 */
	private void addGraphTab(CDBGraph graph, CDBFactor fromFactor, CDBFactor toFactor ) {
		GraphView graphView = new GraphView();
		graphView.setGraph(graph);
		GrappaPanel gPanel = graphView.getGrappaPanel();
		graphTabsPane.add( ""+graph.getGraphId(), new JScrollPane( gPanel ));
	}	
}
