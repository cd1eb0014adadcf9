/*
 * Creates a new pattern node with an edge from it to every node selected in the shared
 * PatternGraph, then rebuilds the PatternGraphPanel. The new node is always the edge's first
 * argument, so it is the cause and each selected node is an effect. With nothing selected, no node
 * or edge is added and no refresh happens. The button itself is reached through getInstance.
 */
package com.velbetec.cmldb.gui.patterns;

import com.velbetec.cmldb.patterns.PatternEdge;
import com.velbetec.cmldb.patterns.PatternGraph;
import com.velbetec.cmldb.patterns.PatternNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

/**
 * <code>CreateCauseButton</code> instantiated to create 
 * a cause pattern node with edges to the selected pattern nodes.
 * 
 */
public class CreateCauseButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	
	private static CreateCauseButton singletonInstance = null;

	/**
	 * Builds the single instance on the first call only; the private constructor leaves this as
	 * the only way to obtain a button.
	 */
	public static CreateCauseButton getInstance() {
		if(singletonInstance == null){
			singletonInstance = new CreateCauseButton();
		}
		return singletonInstance;
	}

	private CreateCauseButton() {
		super("Cause");
		this.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		PatternNode newNode = new PatternNode();
		
		PatternGraph graph = PatternGraph.getInstance();
		Vector<PatternNode> selectedNodes = graph.getSelectedNodes();
		int size = selectedNodes.size();
		
		// The node is added before any edge that refers to it; three selected nodes give one new
		// node and three edges.
		if(size > 0){
			graph.addNode(newNode);
			for(int i=0; i<size; i++){
				PatternNode effectNode = selectedNodes.get(i);
				PatternEdge edge = new PatternEdge(newNode, effectNode);
				graph.addEdge(edge);
			}
			PatternGraphPanel tgPanel = PatternGraphPanel.getInstance();
			tgPanel.refresh();
		}
	}
}
