/*
 * Supplies the single shared Swing button that deletes factorized items by running a
 * DeleteFactorizedItems action in the active workspace. It subscribes to reporter selection
 * changes at construction. After each change it enables itself only while at least one factorized
 * item is selected, so the button stays usable in step with the selection the action works on.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.DeleteFactorizedItems;
import com.velbetec.ui.IReporterSelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Responsible for deleting factorized items.
 * 
 * @see UISelection#getSelectedFactorizedItems()
 */
public class DeleteFactorizedItemButton extends JButton implements IReporterSelectionStateListener, ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;
	private static DeleteFactorizedItemButton singletonInstance = null;

	public static DeleteFactorizedItemButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new DeleteFactorizedItemButton();
		}
		return singletonInstance;
	}

	private DeleteFactorizedItemButton() {
		setText("Delete Items");
		addActionListener(this);
		UIStateManager.getInstance().addReporterSelectionChangeListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// A click builds a new delete action and hands it to the manager of the workspace active
		// at that moment.
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new DeleteFactorizedItems();
		actionManager.performAction(action);

	}

	@Override
	public void notifyReporterSelectionChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// The count of selected factorized items decides the state: 0 disables the button, while 1
		// or 3 enable it.
		int size = selection.getSelectedFactorizedItems().size();
		if (size == 0)
			setEnabled(false);
		else
			setEnabled(true);
	}

	/**
	 * The pre-change notice leaves the button as it is; only the post-change notice recomputes its
	 * state.
	 */
	@Override
	public void notifyReporterPreSelectionChange() {

	}
}
