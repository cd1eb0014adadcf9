/*
 * Supplies the single shared Swing button that adds a graph part to the active workspace's report
 * through a CreateGraphPart action. The constructor subscribes the button to report changes. Each
 * notification recomputes whether the button is enabled from the active workspace's current
 * selection.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateGraphPart;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateGraphPartButton extends JButton implements ActionListener, IReportGeneratorListener {

	private static final long serialVersionUID = -3176372731661268022L;
	private static CreateGraphPartButton singletonInstance = null;

	public static CreateGraphPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateGraphPartButton();
		}
		return singletonInstance;
	}

	private CreateGraphPartButton() {
		setText("Graph");
		addActionListener(this);
		UIStateManager.getInstance().addReportListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The action manager is fetched on every click, so switching workspaces redirects later
		// clicks without rebuilding the button.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateGraphPart();
		actionManager.performAction(action);
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// The button is enabled for a single selected report part only; for example, two selected
		// parts disable it.
		if (selection.getSelectedReportDocumentParts().size() == 1)
			setEnabled(true);
		else
			setEnabled(false);
	}
}
