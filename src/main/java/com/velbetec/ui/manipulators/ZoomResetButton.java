/*
 * Provides one shared button that turns scale-to-fit off on the graph view's Grappa panel, resets
 * its zoom and repaints. After each project change notification it is enabled exactly when there
 * is an active project.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.graphview.GraphView;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ZoomResetButton extends JButton implements ActionListener,
IProjectChangeListener {
	
	private static final long serialVersionUID = -6124906410096087680L;
	private static ZoomResetButton singletonInstance=null;
	
	public static ZoomResetButton getInstance(){
		if(singletonInstance==null){
			singletonInstance=new ZoomResetButton();
		}
		return singletonInstance;
	}
	
	private ZoomResetButton(){
		super();
		setText("Normal (1:1)");
		addActionListener(this);
		UIStateManager.getInstance().addProjectChangeListener(this);
	}

	public void actionPerformed(ActionEvent arg0) {
		// Scale-to-fit is switched off first, so the reset zoom is not replaced by a fitted scale.
		GraphView.getInstance().getGrappaPanel().setScaleToFit(false);
		GraphView.getInstance().getGrappaPanel().resetZoom();
		GraphView.getInstance().getGrappaPanel().repaint();
	}

	/**
	 * Until the first project change notification arrives, the button keeps JButton's default
	 * enabled state.
	 */
	public void notifyProjectChange() {
		if (WorkspaceManager.getActiveProject() == null) {
			setEnabled(false);
		}
		else {
			setEnabled(true);
		}
	}

}
