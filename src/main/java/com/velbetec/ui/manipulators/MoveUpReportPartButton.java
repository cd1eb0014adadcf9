/*
 * Provides one shared "Move UP" button. Each press runs a ReportDocumentPartMoveUp action through
 * the active workspace's action manager. The button registers with UIStateManager as a report
 * listener. On each report generator change it enables itself only when exactly one report
 * document part is selected.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ReportDocumentPartMoveUp;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class MoveUpReportPartButton extends JButton implements ActionListener, IReportGeneratorListener{

	private static final long serialVersionUID = -3176372731661268022L;

	private static MoveUpReportPartButton singletonInstance = null;

	/**
	 * Created lazily on the first call, and later calls return the same button, so the constructor
	 * registers it as a listener once.
	 */
	public static MoveUpReportPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new MoveUpReportPartButton();
		}
		return singletonInstance;
	}

	private MoveUpReportPartButton() {
		super();
		setText("Move UP");
		this.addActionListener(this);
		UIStateManager.getInstance().addReportListener(this);
	}

	public void actionPerformed(ActionEvent arg0) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new ReportDocumentPartMoveUp();
		actionManager.performAction(action);
	}

	public void notifyReportGeneratorChange() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		if (uiSelection.getSelectedReportDocumentParts().size() == 1) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

}
