package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.UnlockProjectAction;
import com.velbetec.ui.IProjectChangeSelectionListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.ProjectView;
import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Singleton "Unlock" button. It unlocks the project selected in KnownProjectsTable, and its
 * enabled state follows selection changes in that table.
 */
public class UnlockProjectButton extends JButton implements
		ActionListener, IProjectChangeSelectionListener{
	
	private static final long serialVersionUID = 5063621161212202122L;
	private static UnlockProjectButton singletonInstance=null;
	
	public static UnlockProjectButton getInstance(){
		if(singletonInstance==null){
			singletonInstance = new UnlockProjectButton();
		}
		return singletonInstance;
	}
	
	private UnlockProjectButton(){
		super();
		setText("Unlock");
		addActionListener(this);
		// The button starts disabled; afterwards its enabled state is set in
		// notifyProjectSelectionChange on each selection change.
		setEnabled(false);
		UIStateManager.getInstance().addProjectSelectionChangeListener(this);
	}

	public void actionPerformed(ActionEvent arg0) {
		Workspace wsp = WorkspaceManager.getActiveWorkspace();
		ActionManager am = wsp.getActionManager();
		KnownProjectsTable kpt = KnownProjectsTable.getInstance();
		int[] selectedItems = kpt.getSelectedRows();
		// Only the first selected row is used. The enable rule below only turns the button on when
		// a row is selected.
		int selectedLine = selectedItems[0];
		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		AggregateAction action = new UnlockProjectAction(project);
		am.performAction(action);
		// The project view is redrawn so the changed lock state shows at once.
		ProjectView.getInstance().updateView();
	}

	
	/* (non-Javadoc)
	 * whenever a new row in KnownProjectsTable gets selected, it
	 * will be checked if this project exists, if it is not 
	 * the active project and if its file is locked. in this case,
	 * the 'unlock' button will be enabled.
	 */
	public void notifyProjectSelectionChange() {
		KnownProjectsTable kpt = KnownProjectsTable.getInstance();
		int[] selectedItems = kpt.getSelectedRows();
		// An empty selection disables the button.
		if (selectedItems.length == 0) {
			setEnabled(false);
			return;
		}
		// With several rows selected, only the first row decides the state.
		int selectedLine = selectedItems[0];
		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		// A non-empty lock owner string counts as locked.
		setEnabled(
				project.fileExists() && 
				!project.isActiveProject() &&
				(project.fileLockedBy().length()>0)
				); 
	}
}
