/*
 * Supplies the single shared Swing button that unregisters a known project by running a
 * DeleteProjectAction and then refreshing the project view. At construction it subscribes to
 * project selection changes. On each change it reads the selected rows of the known projects
 * table, maps the first one to a project through WorkspaceManager, and disables itself when that
 * project is the active one.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.DeleteProjectAction;
import com.velbetec.ui.IProjectChangeSelectionListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.ProjectView;
import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Responsible for unregistering the selected known project. Disabled while
 * nothing is selected or the selected project is the active one.
 */
public class DeleteProjectButton extends JButton implements ActionListener, IProjectChangeSelectionListener {

	private static final long serialVersionUID = -3176372731661268022L;
	private static DeleteProjectButton singletonInstance = null;

	public static DeleteProjectButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new DeleteProjectButton();
		}
		return singletonInstance;
	}

	private DeleteProjectButton() {
		setText("Unregister");
		addActionListener(this);
		UIStateManager.getInstance().addProjectSelectionChangeListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new DeleteProjectAction();
		actionManager.performAction(action);
		// The view is refreshed after the action has run, so the project list shows the state the
		// unregister left behind.
		ProjectView.getInstance().updateView();
	}

	@Override
	public void notifyProjectSelectionChange() {
		KnownProjectsTable table = KnownProjectsTable.getInstance();
		int[] selectedItems = table.getSelectedRows();
		// With no row selected there is no project to look up, so the button is disabled and the
		// method returns before reading the empty array.
		if(selectedItems.length==0) {
			setEnabled(false);
			return;
		}
		// Only the first selected row counts: with rows 2 and 5 selected, the project at index 2
		// decides the state.
		int selectedLine = selectedItems[0];
		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		// The button is disabled when the chosen row holds the active project and enabled for any
		// other project.
		setEnabled(!project.isActiveProject());
	}

}
