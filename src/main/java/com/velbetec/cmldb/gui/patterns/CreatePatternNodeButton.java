/*
 * Adds one new, unconnected pattern node to the shared PatternGraph on each press, whatever is
 * selected, then refreshes the PatternGraphPanel so it is laid out and drawn. The button is
 * reached through getInstance, which creates it once and registers it as its own action listener.
 */
package com.velbetec.cmldb.gui.patterns;

import com.velbetec.cmldb.patterns.PatternGraph;
import com.velbetec.cmldb.patterns.PatternNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreatePatternNodeButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	
	private static CreatePatternNodeButton singletonInstance = null;

	public static CreatePatternNodeButton getInstance() {
		if(singletonInstance == null){
			singletonInstance = new CreatePatternNodeButton();
		}
		return singletonInstance;
	}

	private CreatePatternNodeButton() {
		super("Node");
		this.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		PatternNode newNode = new PatternNode();
		
		PatternGraph graph = PatternGraph.getInstance();
		graph.addNode(newNode);

		PatternGraphPanel tgPanel = PatternGraphPanel.getInstance();
		tgPanel.refresh();
	}
}
