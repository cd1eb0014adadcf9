package com.velbetec.ui.views.groupview;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.ui.IGroupSelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JLabel;

/**
 * Shows the ID of the currently selected equation group.
 */
public class GroupIDLabel extends JLabel implements IGroupSelectionStateListener {
	private static final long serialVersionUID = 6431791429486753002L;

	/**
	 * Singleton pattern.
	 */
	private static GroupIDLabel singletonInstance = null;

	/**
	 * @return the singleton instance
	 */
	public static GroupIDLabel getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new GroupIDLabel();
		}

		return singletonInstance;
	}

	/**
	 * Constructor.
	 */
	private GroupIDLabel() {
		// Registered once, when the singleton is first created.
		UIStateManager.getInstance().addGroupSelectionStateListener(this);
	}

	/**
	 * Sets the group based on the current selection.
	 */
	private void setGroup() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();

		UISelection uiSelection = workspace.getUiSelection();

		Vector<Group> groupVector = uiSelection.getSelectedGroups();

		// With zero or several groups the text is left alone here; the state handler clears it.
		if (groupVector.size() == 1) {
			Group group = groupVector.get(0);
			GroupID groupID = group.getGroupID();
			String id = groupID.getIdString();
			setText(id);
		}
	}

	/**
	 * Handles a change in the group's selection state.
	 */
	public void notifyGroupSelectionStateChange(UIStateManager.GroupSelectionState state) {
		if (state == UIStateManager.GroupSelectionState.ONE_GROUP_SELECTED) {
			setEnabled(true);
			setGroup();
		}
		else {
			setEnabled(false);
			// Disabled and blank unless exactly one group is selected.
			setText("");
		}
	}

	/**
	 * Nothing to do before a group selection state change.
	 */
	public void notifyBeforeGroupSelectionStateChange() {

	}
}
