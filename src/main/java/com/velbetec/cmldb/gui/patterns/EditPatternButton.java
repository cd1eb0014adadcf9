/*
 * Opens a PatternNodeEditor dialog for the first node in the shared PatternGraph's selection. Once
 * showDialog returns, it refreshes the PatternGraphPanel so that any edits are redrawn. Further
 * selected nodes are ignored. With no node selected the click does nothing, not even a refresh.
 */
package com.velbetec.cmldb.gui.patterns;

import com.velbetec.cmldb.gui.patterns.nodeedit.PatternNodeEditor;
import com.velbetec.cmldb.patterns.PatternGraph;
import com.velbetec.cmldb.patterns.PatternNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * <code>EditPatternButton</code> instantiated to edit an 
 * existing pattern node. Currently only single selections are 
 * handled, with any excess selections being ignored.
 * 
 */
public class EditPatternButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	
	private static EditPatternButton singletonInstance = null;

	public static EditPatternButton getInstance() {
		if(singletonInstance == null){
			singletonInstance = new EditPatternButton();
		}
		return singletonInstance;
	}

	private EditPatternButton() {
		super("Edit pattern");
		this.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		PatternGraph patternGraph = PatternGraph.getInstance();
		if(patternGraph.getSelectedNodes().size() == 0){
			return;
		}
		else{
			// Index 0 is the first entry of the selection vector; with three nodes selected, only
			// that one is edited.
			PatternNode patternNode = patternGraph.getSelectedNodes().get(0);
			
			PatternNodeEditor patternNodeEditor = new PatternNodeEditor(patternNode);
			patternNodeEditor.showDialog();

			PatternGraphPanel tgPanel = PatternGraphPanel.getInstance();
			tgPanel.refresh();
		}
	}
}
