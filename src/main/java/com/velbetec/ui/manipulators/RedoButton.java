/*
 * Supplies a separate Redo button for each of eight views. Each button is created lazily by its
 * own getter and kept in its own static field, which Swing needs because a component sits in only
 * one container at a time. Pressing any of them calls redo on the active workspace's action
 * manager. Every instance registers with UIStateManager for undo/redo changes and is enabled only
 * while that manager reports that a redo is possible.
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

public class RedoButton extends JButton implements ActionListener, IUndoRedoChangeListener {

	private static final long serialVersionUID = -3433860656247138057L;


	// timeline view
	private static RedoButton timeLineViewInstance = null;
	
	/**
	 * After the first call, each getter returns the same instance, so a view that asks twice gets
	 * one button with one listener registration.
	 */
	public static RedoButton getTimeLineViewInstance() {
		if (timeLineViewInstance == null) {
			timeLineViewInstance = new RedoButton();
		}
		return timeLineViewInstance;
	}

	// object view
	private static RedoButton objectsViewInstance = null;

	public static RedoButton getObjectsViewInstance() {
		if (objectsViewInstance == null) {
			objectsViewInstance = new RedoButton();
		}
		return objectsViewInstance;
	}

	// actors view
	private static RedoButton actorsViewInstance = null;

	public static RedoButton getActorsViewInstance() {
		if (actorsViewInstance == null) {
			actorsViewInstance = new RedoButton();
		}
		return actorsViewInstance;
	}

	// group view

	private static RedoButton groupViewInstance = null;

	public static RedoButton getGroupViewInstance() {
		if (groupViewInstance == null) {
			groupViewInstance = new RedoButton();
		}
		return groupViewInstance;
	}
	
	// graph view
	
	private static RedoButton graphViewInstance = null;
	
	public static RedoButton getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new RedoButton();
		}
		return graphViewInstance;
	}

	
	// factlist view
	private static RedoButton factListViewViewInstance = null;

	public static RedoButton getFactListViewViewInstance() {
		if (factListViewViewInstance == null) {
			factListViewViewInstance = new RedoButton();
		}
		return factListViewViewInstance;
	}

	// reporter view
	
	private static RedoButton reporterViewInstance = null;
	
	public static RedoButton getReporterViewInstance() {
		if (reporterViewInstance == null) {
			reporterViewInstance = new RedoButton();
		}
		return reporterViewInstance;
	}

	// reporting view
	
	private static RedoButton reportingrViewInstance = null;
	
	public static RedoButton getReportingViewInstance() {
		if (reportingrViewInstance == null) {
			reportingrViewInstance = new RedoButton();
		}
		return reportingrViewInstance;
	}

	
	private RedoButton() {
		super();
		this.addActionListener(this);
		this.setText("Redo");
		// Because registration happens in the constructor, each of the eight instances is updated
		// separately. A new button keeps JButton's default enabled state until the first
		// notification arrives.
		UIStateManager.getInstance().addUndoRedoChangeListener(this);
	}

	
	public void actionPerformed(ActionEvent e) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager manager = workspace.getActionManager();
		manager.redo();		
	}

	public void notifyUndoRedoStateChange() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		// The state is recomputed from the active workspace's action manager at each notification
		// rather than tracked between calls.
		if (actionManager.canRedo()) {
			this.setEnabled(true);
		} else {
			this.setEnabled(false);
		}
	}

}
