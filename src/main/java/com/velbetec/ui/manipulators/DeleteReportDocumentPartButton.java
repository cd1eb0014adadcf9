/*
 * Supplies the single shared Swing button that deletes report document parts by running a
 * DeleteSelectedPart action in the active workspace. At construction it subscribes to report
 * changes. Each notification enables the button while any report part is selected and disables it
 * when none is.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.DeleteSelectedPart;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Responsible for deleting selected document parts.
 * 
 * @see UISelection#getSelectedReportDocumentParts()
 */
public class DeleteReportDocumentPartButton extends JButton implements ActionListener, IReportGeneratorListener {

	private static final long serialVersionUID = -3176372731661268022L;
	private static DeleteReportDocumentPartButton singletonInstance = null;

	public static DeleteReportDocumentPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new DeleteReportDocumentPartButton();
		}
		return singletonInstance;
	}

	private DeleteReportDocumentPartButton() {
		setText("Delete");
		addActionListener(this);
		UIStateManager.getInstance().addReportListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The action manager is resolved on every click, so the deletion applies to whichever
		// workspace is active then.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new DeleteSelectedPart();
		actionManager.performAction(action);
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// Any count above zero enables the button, so it stays enabled with, for example, two
		// selected parts; zero disables it.
		if (selection.getSelectedReportDocumentParts().size()>0)
			setEnabled(true);
		else
			setEnabled(false);
	}
}
