/*
 * Button that runs a MergeFactorizedItems action on the active workspace. It registers as a
 * reporter selection listener and is enabled only while more than one factorized item is selected.
 * No enabled state is set in the constructor, so it starts enabled until the first notification.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.MergeFactorizedItems;
import com.velbetec.ui.IReporterSelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class MergeFactorizedItemsButton extends JButton implements ActionListener, IReporterSelectionStateListener {
	
	private static final long serialVersionUID = 3727892890067074404L;

	private static MergeFactorizedItemsButton singletonInstance = null;

	public static MergeFactorizedItemsButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new MergeFactorizedItemsButton();
		}
		return singletonInstance;
	}

	private MergeFactorizedItemsButton() {
		setText("Merge Items");
		addActionListener(MergeFactorizedItemsButton.this);
		UIStateManager.getInstance().addReporterSelectionChangeListener(MergeFactorizedItemsButton.this);
	}

	/**
	 * The action finds the items to merge itself; the button passes it nothing.
	 */
	public void actionPerformed(ActionEvent event) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new MergeFactorizedItems();
		actionManager.performAction(action);
	}

	/**
	 * Nothing needs doing before a selection change.
	 */
	public void notifyReporterPreSelectionChange() {
	}

	@Override
	public void notifyReporterSelectionChange() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
		
		// Merging needs at least two items; a selection of zero or one disables the button.
		if (selection.getSelectedFactorizedItems().size() > 1) {
			//enable button
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}
}
