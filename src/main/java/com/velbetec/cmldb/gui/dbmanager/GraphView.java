/*
 * Turns a stored graph into a rendered dot graph. setGraphID reads the graph from the database and
 * rebuilds a Grappa graph from it with the render settings. It then starts a layout thread on that
 * graph and wraps it in a new GrappaPanel. Callers take getGrappaPanel and place it themselves, as
 * PathFindingResultDialog does.
 */
package com.velbetec.cmldb.gui.dbmanager;

import att.grappa.Graph;
import att.grappa.GrappaPanel;

import com.velbetec.cmldb.CDBGraph;
import com.velbetec.cmldb.Translator;
import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.threads.Thread_GraphLayout;

import java.awt.Dimension;

import javax.swing.JPanel;

public class GraphView extends JPanel {

	private static final long serialVersionUID = -8744216932596743791L;
	private RenderSetting renderSettings = new RenderSetting();
	/**
	 * Null until setGraphID has run; each call replaces it with a new panel.
	 */
	private GrappaPanel grappaPanel;
	private Graph dotGraph = null;
	
	public Graph getDotGraph() {
		return this.dotGraph;
	}
	
	public GrappaPanel getGrappaPanel() {
		return this.grappaPanel;
	}
	
	/**
	 * Rebuilds the view from the graph stored in the database under the graph's id.
	 * @param cdbgraph
	 */
	public void setGraph(CDBGraph cdbgraph) {
		// Only the id is used, so the graph is reread from the database rather than taken from the
		// object passed in.
		setGraphID(cdbgraph.getGraphId());
	}
	
	public void setGraphID(int graphID) {
		this.dotGraph = new Graph("graph");
		YBGraph ybgraph;
		try {
			ybgraph = Translator.readYBGraphFromDB(graphID);
		} 
		catch (Exception e) {
			// Fall back to an empty graph if loading fails
			ybgraph = new YBGraph();
		}
		CMLToDotGraph.reconstructGraph(this.dotGraph, ybgraph, this.renderSettings);
		Thread_GraphLayout graphLayout = new Thread_GraphLayout(this.dotGraph, this.renderSettings);
		graphLayout.start();
		this.grappaPanel = new GrappaPanel(this.dotGraph);
		this.grappaPanel.setPreferredSize(new Dimension(800, 600));
		this.grappaPanel.setScaleToFit(true);
	}
}
