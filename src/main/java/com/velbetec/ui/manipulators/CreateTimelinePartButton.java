/*
 * Supplies the single shared Swing button that adds a timeline part to the active workspace's
 * report through a CreateTimelinePart action. The button subscribes to report changes when it is
 * built. Each notification re-reads the active workspace's selection to decide whether it can be
 * clicked.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateTimelinePart;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateTimelinePartButton extends JButton implements ActionListener, IReportGeneratorListener {

	private static final long serialVersionUID = -3176372731661268022L;
	private static CreateTimelinePartButton singletonInstance = null;

	public static CreateTimelinePartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateTimelinePartButton();
		}
		return singletonInstance;
	}

	private CreateTimelinePartButton() {
		setText("Timeline");
		addActionListener(this);
		UIStateManager.getInstance().addReportListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The action manager is fetched per click, so the part goes to whichever workspace is
		// active when the button is pressed.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateTimelinePart();
		actionManager.performAction(action);
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// Exactly one selected report part enables the button; none or two or more disable it.
		if (selection.getSelectedReportDocumentParts().size() == 1)
			setEnabled(true);
		else
			setEnabled(false);
	}
}
