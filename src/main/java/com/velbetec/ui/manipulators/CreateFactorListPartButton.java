/*
 * Supplies the single shared Swing button that adds a factor list part to the active workspace's
 * report by running a CreateFactorListPart action. The button subscribes to report changes when it
 * is built. Each notification re-reads the active workspace's selection to decide whether the
 * button can be clicked.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateFactorListPart;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateFactorListPartButton extends JButton implements ActionListener, IReportGeneratorListener {

	private static final long serialVersionUID = -3176372731661268022L;
	private static CreateFactorListPartButton singletonInstance = null;

	public static CreateFactorListPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateFactorListPartButton();
		}
		return singletonInstance;
	}

	private CreateFactorListPartButton() {
		setText("Factor List");
		addActionListener(this);
		UIStateManager.getInstance().addReportListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The workspace is looked up at click time, so the action goes to whichever workspace is
		// active then.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateFactorListPart();
		actionManager.performAction(action);
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// Exactly one selected report document part enables the button; none or several disable
		// it.
		if (selection.getSelectedReportDocumentParts().size() == 1)
			setEnabled(true);
		else
			setEnabled(false);
	}
}
