/*
 * Provides one shared "Make New Analysis" button that performs a ReportingToAnalysis action
 * through the active workspace's action manager on each press. Nothing in this class disables it.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ReportingToAnalysis;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ReporterToAnalysisButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -3176372731661268022L;

	private static ReporterToAnalysisButton singletonInstance = null;

	/**
	 * Created lazily on the first call and reused afterwards, so the action listener added in the
	 * constructor is attached once.
	 */
	public static ReporterToAnalysisButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ReporterToAnalysisButton();
		}
		return singletonInstance;
	}

	private ReporterToAnalysisButton() {
		super();
		setText("Make New Analysis");
		this.addActionListener(this);
	}

	public void actionPerformed(ActionEvent arg0) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new ReportingToAnalysis();
		actionManager.performAction(action);
	}

}
