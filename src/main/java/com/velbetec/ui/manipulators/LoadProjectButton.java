/*
 * Button that makes the project selected in the known-projects table the active one through a
 * LoadWorkspaceAction, then refreshes the project view. It listens for project selection changes
 * and enables itself only for a selected project whose file exists, which is not already active,
 * and which is unlocked or locked by the current user.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.LoadWorkspaceAction;
import com.velbetec.ui.IProjectChangeSelectionListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.ProjectView;
import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class LoadProjectButton extends JButton implements ActionListener, IProjectChangeSelectionListener {

	private static final long serialVersionUID = 5063621161212202122L;

	private static LoadProjectButton singletonInstance = null;

	public static LoadProjectButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new LoadProjectButton();
		}
		return singletonInstance;
	}

	private LoadProjectButton() {
		setText("Activate");
		addActionListener(LoadProjectButton.this);
		UIStateManager.getInstance().addProjectSelectionChangeListener(LoadProjectButton.this);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		KnownProjectsTable table = KnownProjectsTable.getInstance();
		// Only the first selected row is used; with no selection the click does nothing.
		int[] selectedItems = table.getSelectedRows();
		if (selectedItems.length == 0) {
			return;
		}
		int selectedLine = selectedItems[0];

		// The table row index is passed straight to WorkspaceManager, so table rows must be in the
		// same order as the manager's project list.
		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		AggregateAction action = new LoadWorkspaceAction(project);
		actionManager.performAction(action);
		ProjectView.getInstance().updateView();
	}

	@Override
	public void notifyProjectSelectionChange() {
		KnownProjectsTable table = KnownProjectsTable.getInstance();
		int[] selectedItems = table.getSelectedRows();
		if (selectedItems.length == 0) {
			setEnabled(false);
			return;
		}
		// As in actionPerformed, only the first selected row decides the enabled state.
		int selectedLine = selectedItems[0];

		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		String projectLockName = project.fileLockedBy();
		// The lock is fine when fileLockedBy returns the current OS user name or an empty string.
		// Example: a project locked by another user name gives lockOK false, so the button is
		// disabled.
		boolean lockOK = projectLockName.equals(System.getProperty("user.name")) || projectLockName.length() == 0;
		// All three conditions must hold, so a missing file or the active project is never
		// offered, even if it is unlocked.
		setEnabled( project.fileExists() && !project.isActiveProject() && lockOK);
	}
}
