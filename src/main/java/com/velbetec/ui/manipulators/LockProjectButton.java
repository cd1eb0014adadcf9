/*
 * Button that runs a LockProjectAction on the project selected in the known-projects table, then
 * refreshes the project view. It listens for project selection changes and is enabled only for an
 * existing, inactive project that no one has locked. Only the first selected row is used in both
 * the click handler and the enable check.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.LockProjectAction;
import com.velbetec.ui.IProjectChangeSelectionListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.ProjectView;
import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class LockProjectButton extends JButton implements ActionListener, IProjectChangeSelectionListener {

	private static final long serialVersionUID = 5063621161212202122L;

	private static LockProjectButton singletonInstance = null;

	public static LockProjectButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new LockProjectButton();
		}
		return singletonInstance;
	}

	private LockProjectButton() {
		setText("Lock");
		addActionListener(LockProjectButton.this);
		UIStateManager.getInstance().addProjectSelectionChangeListener(LockProjectButton.this);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		KnownProjectsTable table = KnownProjectsTable.getInstance();
		int[] selectedItems = table.getSelectedRows();
		// Without a selected row the click does nothing.
		if (selectedItems.length == 0) {
			return;
		}
		int selectedLine = selectedItems[0];

		// The row index maps directly to WorkspaceManager's project list.
		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		AggregateAction action = new LockProjectAction(project);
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
		int selectedLine = selectedItems[0];

		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		// Any non-empty lock owner disables the button, including the current user, unlike the
		// Activate button, which accepts the user's own lock.
		setEnabled(project.fileExists() && !project.isActiveProject() && project.fileLockedBy().length() == 0);
	}
}
