/*
 * Creates a group and moves the group selection onto it. The steps are built in order: create,
 * then deselect each group selected at build time, then select the new group. The group list and
 * group selection are notified, and keyboard focus goes to the group name field.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddGroupToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateGroupAtomic;
import com.velbetec.actions.atomic.RemoveGroupFromSelection;
import com.velbetec.structures.graph.Group;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.groupview.GroupNameTextField;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class CreateGroup extends AggregateAction{

	/**
	 * Creates the group, deselects every selected group and selects the new one.
	 */
	@Override
	protected AtomicAction[] getAtomicActions() {
		Vector<Group> selectedGroups = WorkspaceManager.getActiveWorkspace().getUiSelection().getSelectedGroups();
		// The array holds the create step, one removal per selected group and the final add; two
		// selected groups give four entries.
		int size = selectedGroups.size();
		AtomicAction[] actions = new AtomicAction[2+size];
		CreateGroupAtomic createGroup = new CreateGroupAtomic();
		actions[0] = createGroup;
		for (int i = 0; i < size; i++) {
			// Slots 1 through size hold the removals, so the create step at slot 0 is never
			// overwritten.
			actions[i+1] = new RemoveGroupFromSelection(selectedGroups.get(i).getGroupID());
		}
		// The new group's ID is read from the create step right after construction, before any
		// step runs.
		actions[size+1] = new AddGroupToSelection(createGroup.getGroup().getGroupID());
		
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Actor";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGroupListChanged();
		UIStateManager.getInstance().notifyGroupSelectionChanged(); 
		// Focus moves after both notifications, so the name field is focused once the list and
		// selection have been refreshed.
		GroupNameTextField.getInstance().requestFocus();
	}
}
