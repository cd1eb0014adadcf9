/*
 * Creates a new pattern node with an edge into it from every node selected in the shared
 * PatternGraph, then rebuilds the PatternGraphPanel. Each selected node is passed first to
 * PatternEdge, so it is the cause and the new node is the effect. With nothing selected, no node
 * or edge is added and no refresh happens.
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
 * <code>CreateEffectButton</code> instantiated to create 
 * an effect pattern node with edges from the selected pattern nodes.
 * 
 */
public class CreateEffectButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	
	private static CreateEffectButton singletonInstance = null;

	/**
	 * Builds the single instance on the first call only; the private constructor leaves this as
	 * the only way to obtain a button.
	 */
	public static CreateEffectButton getInstance() {
		if(singletonInstance == null){
			singletonInstance = new CreateEffectButton();
		}
		return singletonInstance;
	}

	private CreateEffectButton() {
		super("Effect");
		this.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		PatternNode newNode = new PatternNode();
		
		PatternGraph graph = PatternGraph.getInstance();
		Vector<PatternNode> selectedNodes = graph.getSelectedNodes();
		int size = selectedNodes.size();
		
		// Two selected nodes yield one new node plus two edges that both point at it.
		if(size > 0){
			graph.addNode(newNode);
			for(int i=0; i<size; i++){
				PatternNode causeNode = selectedNodes.get(i);
				PatternEdge edge = new PatternEdge(causeNode, newNode);
				graph.addEdge(edge);
			}
			PatternGraphPanel tgPanel = PatternGraphPanel.getInstance();
			tgPanel.refresh();
		}
	}
}
