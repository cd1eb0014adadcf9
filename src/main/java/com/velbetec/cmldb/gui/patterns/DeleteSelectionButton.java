/*
 * Removes the nodes and edges marked as selected in the shared PatternGraph, then refreshes the
 * PatternGraphPanel. The refresh rebuilds the drawing from the graph, so the removed items
 * disappear from the display. Only one button exists, created on the first getInstance call.
 */
package com.velbetec.cmldb.gui.patterns;

import com.velbetec.cmldb.patterns.PatternGraph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * <code>DeleteSelectionButton</code> instantiated to delete 
 * the currently selected pattern nodes and edges.
 * 
 */
public class DeleteSelectionButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	
	private static DeleteSelectionButton singletonInstance = null;

	public static DeleteSelectionButton getInstance() {
		if(singletonInstance == null){
			singletonInstance = new DeleteSelectionButton();
		}
		return singletonInstance;
	}

	private DeleteSelectionButton() {
		super("Delete");
		this.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		PatternGraph patternGraph = PatternGraph.getInstance();
		patternGraph.deleteSelection();
		
		// Refresh comes after the deletion so that the rebuild reads the graph without the deleted
		// items.
		PatternGraphPanel tgPanel = PatternGraphPanel.getInstance();
		tgPanel.refresh();
	}
}
