/*
 * Button that inserts the currently selected factors into the graph by running an
 * InsertFactorsIntoGraphAction on the active workspace. It registers itself with UIStateManager
 * when it is built and enables itself only while some factor is selected. No enabled state is set
 * in the constructor, so the button starts enabled until the first selection notification.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.InsertFactorsIntoGraphAction;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class InsertFactorIntoGraphButton extends JButton implements ISelectionStateListener, ActionListener
{

	
	private static final long serialVersionUID = 7506234849388575522L;
	
	private static InsertFactorIntoGraphButton singletonInstance = null;

	public static InsertFactorIntoGraphButton getInstance()
	{
		if (singletonInstance == null) 
		{
			singletonInstance = new InsertFactorIntoGraphButton();
		}

		return singletonInstance;
	}

	private InsertFactorIntoGraphButton() {
		setText("as Node");
		addActionListener(this);

		UIStateManager.getInstance().addSelectionStateListener(
				InsertFactorIntoGraphButton.this);
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		// do nothing

	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {

		UIStateManager.FactorSelectionState fState = 
				UIStateManager.getInstance().getFactorSelectionState();

		// Reads the factor state from the manager instead of the passed state; any value other
		// than NO_FACTOR_SELECTED enables the button.
		if (fState != UIStateManager.FactorSelectionState.NO_FACTOR_SELECTED) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		// The action itself finds which factors to insert; the button passes it nothing.
		AggregateAction action = new InsertFactorsIntoGraphAction();
		actionManager.performAction(action);

	}

}
