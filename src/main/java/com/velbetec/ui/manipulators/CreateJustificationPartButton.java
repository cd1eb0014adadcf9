/*
 * Supplies the single shared Swing button, labelled "Edge Justification", that adds a
 * justification part to the active workspace's report through a CreateJustificationPart action. At
 * construction the button subscribes to report changes. Each notification recomputes its enabled
 * state from the active workspace's selection.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateJustificationPart;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateJustificationPartButton extends JButton implements ActionListener, IReportGeneratorListener {

	private static final long serialVersionUID = -3176372731661268022L;
	private static CreateJustificationPartButton singletonInstance = null;

	public static CreateJustificationPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateJustificationPartButton();
		}
		return singletonInstance;
	}

	private CreateJustificationPartButton() {
		setText("Edge Justification");
		addActionListener(this);
		UIStateManager.getInstance().addReportListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The action manager is taken from the workspace active at click time, not from the one
		// active when the button was built.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateJustificationPart();
		actionManager.performAction(action);
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// The button is enabled only when exactly one report part is selected; with three selected
		// parts, for instance, it is disabled.
		if (selection.getSelectedReportDocumentParts().size() == 1)
			setEnabled(true);
		else
			setEnabled(false);
	}
}
