/*
 * Provides one shared button that zooms the graph view out by subtracting
 * Settings.APPLICATION_Zoom_Multiplicator from the active workspace's scale multiplicator and
 * passing the difference to the Grappa panel. After each project change notification it is enabled
 * exactly when there is an active project.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.graphview.GraphView;
import com.velbetec.utils.resources.Settings;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ZoomOutButton extends JButton implements ActionListener,
		IProjectChangeListener {

	private static final long serialVersionUID = -6124906410096087680L;
	private static ZoomOutButton singletonInstance=null;
	
	public static ZoomOutButton getInstance(){
		if(singletonInstance==null){
			singletonInstance=new ZoomOutButton();
		}
		return singletonInstance;
	}
	
	private ZoomOutButton(){
		super();
		setText("Zoom Out (-)");
		addActionListener(this);
		UIStateManager.getInstance().addProjectChangeListener(this);
	}

	public void actionPerformed(ActionEvent arg0) {
		double oldMult;
		oldMult = WorkspaceManager.getActiveWorkspace().getScaleFactorMultiplicator();
		// For example, with a current multiplicator of 1.0 and a step of 0.1, newMult is 0.9.
		double newMult = oldMult - Settings.APPLICATION_Zoom_Multiplicator;
		// Turns scale-to-fit off before the manual factor is applied, in the same order as
		// ZoomInButton.
		GraphView.getInstance().getGrappaPanel().setScaleToFit(false);
		GraphView.getInstance().getGrappaPanel().multiplyScaleFactor(newMult);
		GraphView.getInstance().getGrappaPanel().repaint();
	}

	public void notifyProjectChange() {
		if (WorkspaceManager.getActiveProject() == null) {
			setEnabled(false);
		}
		else {
			setEnabled(true);
		}
	}

}
