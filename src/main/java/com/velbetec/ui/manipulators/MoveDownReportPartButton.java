/*
 * Button that runs a ReportDocumentPartMoveDown action and is enabled only while exactly one
 * report document part is selected. It learns of changes through a report listener that it
 * registers with UIStateManager when it is built.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ReportDocumentPartMoveDown;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class MoveDownReportPartButton extends JButton implements ActionListener, IReportGeneratorListener {
	
	private static final long serialVersionUID = -3176372731661268022L;

	private static MoveDownReportPartButton singletonInstance = null;

	public static MoveDownReportPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new MoveDownReportPartButton();
		}
		return singletonInstance;
	}
	
	private MoveDownReportPartButton() {
		setText("Move DOWN");
		addActionListener(MoveDownReportPartButton.this);
		UIStateManager.getInstance().addReportListener(this);
	}

	/**
	 * The action works out which part to move from the workspace; the button passes it nothing.
	 */
	public void actionPerformed(ActionEvent event) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new ReportDocumentPartMoveDown();
		actionManager.performAction(action);
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		
		// Exactly one part must be selected; none or several disable the button.
		if (selection.getSelectedReportDocumentParts().size() == 1) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
		
	}

}
