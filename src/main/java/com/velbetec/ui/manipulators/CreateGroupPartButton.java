/*
 * Supplies the single shared Swing button, labelled "Group List", that adds a group part to the
 * active workspace's report through a CreateGroupPart action. The button subscribes to report
 * changes when it is built. Each notification re-reads the active selection to enable or disable
 * it.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateGroupPart;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateGroupPartButton extends JButton implements ActionListener, IReportGeneratorListener {

	private static final long serialVersionUID = -3176372731661268022L;
	private static CreateGroupPartButton singletonInstance = null;

	public static CreateGroupPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateGroupPartButton();
		}
		return singletonInstance;
	}

	private CreateGroupPartButton() {
		setText("Group List");
		addActionListener(this);
		UIStateManager.getInstance().addReportListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// A new action object is built on each click and passed to the manager of the workspace
		// active at that moment.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateGroupPart();
		actionManager.performAction(action);
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// Exactly one selected report document part enables the button; zero or several disable
		// it.
		if (selection.getSelectedReportDocumentParts().size() == 1)
			setEnabled(true);
		else
			setEnabled(false);
	}
}
