/*
 * Redraws the pattern graph on demand: each press calls PatternGraphPanel.refresh, which rebuilds
 * the drawing from the shared PatternGraph and starts a new layout. The button is created once, by
 * getInstance.
 */
package com.velbetec.cmldb.gui.patterns;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * <code>RefreshButton</code> instantiated to redraw 
 * the <code>PatternGraphPanel</code>.
 * 
 */
public class RefreshButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	
	private static RefreshButton singletonInstance = null;

	public static RefreshButton getInstance() {
		if(singletonInstance == null){
			singletonInstance = new RefreshButton();
		}
		return singletonInstance;
	}

	private RefreshButton() {
		super("Refresh");
		this.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		PatternGraphPanel panel = PatternGraphPanel.getInstance();
		panel.refresh();
	}
}
