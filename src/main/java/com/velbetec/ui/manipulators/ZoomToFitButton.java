/*
 * Provides one shared button that switches the Grappa panel into scale-to-fit mode and repaints
 * it. After each project change notification it is enabled exactly when there is an active
 * project.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.graphview.GraphView;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ZoomToFitButton extends JButton implements ActionListener,
IProjectChangeListener {
	
	private static final long serialVersionUID = -6124906410096087680L;
	private static ZoomToFitButton singletonInstance=null;
	
	public static ZoomToFitButton getInstance(){
		if(singletonInstance==null){
			singletonInstance=new ZoomToFitButton();
		}
		return singletonInstance;
	}
	
	private ZoomToFitButton(){
		super();
		setText("Scale to Fit");
		addActionListener(this);
		UIStateManager.getInstance().addProjectChangeListener(this);
	}

	public void actionPerformed(ActionEvent arg0) {
		// Only sets the flag; the zoom buttons turn this mode off again before they apply their
		// own factors.
		GraphView.getInstance().getGrappaPanel().setScaleToFit(true);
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
