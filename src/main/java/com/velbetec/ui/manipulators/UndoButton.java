/*
 * Supplies a separate Undo button for each of eight views. Each is created lazily by its own
 * getter and kept in its own static field, as Swing requires because a component belongs to one
 * container at a time. Pressing any of them calls undo on the active workspace's action manager.
 * Each instance listens to UIStateManager for undo/redo changes and stays enabled only while that
 * manager reports that an undo is possible.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.ui.IUndoRedoChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class UndoButton extends JButton implements ActionListener, IUndoRedoChangeListener {

	private static final long serialVersionUID = -3433860656247138057L;

	
	// graph view
	private static UndoButton graphViewSingletonInstance = null;

	/**
	 * After the first call the getter keeps returning the same button, so each view's button is
	 * built, and registered as a listener, once.
	 */
	public static UndoButton getGraphViewInstance() {
		if (graphViewSingletonInstance == null) {
			graphViewSingletonInstance = new UndoButton();
		}
		return graphViewSingletonInstance;
	}

	// factlist view
	private static UndoButton factListViewSingletonInstance = null;

	public static UndoButton getFactListViewInstance() {
		if (factListViewSingletonInstance == null) {
			factListViewSingletonInstance = new UndoButton();
		}
		return factListViewSingletonInstance;
	}
	
	// actors view
	private static UndoButton actorsViewInstance = null;

	public static UndoButton getActorsViewInstance() {
		if (actorsViewInstance == null) {
			actorsViewInstance = new UndoButton();
		}
		return actorsViewInstance;
	}
	
	// group view

	private static UndoButton groupViewInstance = null;

	public static UndoButton getGroupViewInstance() {
		if (groupViewInstance == null) {
			groupViewInstance = new UndoButton();
		}
		return groupViewInstance;
	}
	
	// timeline view
	private static UndoButton timeLineViewInstance = null;
	
	public static UndoButton getTimeLineViewInstance() {
		if (timeLineViewInstance == null) {
			timeLineViewInstance = new UndoButton();
		}
		return timeLineViewInstance;
	}

	// object list view
	private static UndoButton objectListViewIntance = null;
	
	public static UndoButton getObjectViewInstance() {
		if (objectListViewIntance == null) {
			objectListViewIntance = new UndoButton();
		}
		return objectListViewIntance;
	}
	
	
	// reporter view
	
	private static UndoButton reporterViewInstance = null;
	
	public static UndoButton getReporterViewInstance() {
		if (reporterViewInstance == null) {
			reporterViewInstance = new UndoButton();
		}
		return reporterViewInstance;
	}

	// reporting view
	
	private static UndoButton reportingViewInstance = null;
	
	public static UndoButton getReportingViewInstance() {
		if (reportingViewInstance == null) {
			reportingViewInstance = new UndoButton();
		}
		return reportingViewInstance;
	}

	
	
	
	
	
	
	
	
	private UndoButton() {
		super();
		this.addActionListener(this);
		this.setText("Undo");
		// Registering here ties every instance to the same notifications. A new button stays
		// enabled, JButton's default, until the first notification arrives.
		UIStateManager.getInstance().addUndoRedoChangeListener(this);	
	}

	
	public void actionPerformed(ActionEvent e) {
		
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager manager = workspace.getActionManager();
		// Nothing here updates the button state directly. Enabling depends on UIStateManager
		// sending an undo/redo change notification.
		manager.undo();
		
		
		
		
	}

	public void notifyUndoRedoStateChange() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		// The state is recomputed from the active workspace at each notification rather than
		// cached.
		if (actionManager.canUndo()) {
			this.setEnabled(true);
		} else {
			this.setEnabled(false);
		}
	}

}
