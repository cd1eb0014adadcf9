/*
 * Deletes every group in the active workspace's UI selection and detaches each one from the
 * factors that carry it. getAtomicActions reads the selection and the graph, then queues one
 * DestroyGroup per group, followed by one UnassignGroupFromFactor per factor holding that group's
 * ID. Afterwards the group list and group selection listeners are told of the change.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.DestroyGroup;
import com.velbetec.actions.atomic.UnassignGroupFromFactor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class DestroySelectedGroups extends AggregateAction{

	@Override
	protected void notifyPreChangeManagers() {
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGroupListChanged();
		UIStateManager.getInstance().notifyGroupSelectionChanged();
		
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		UISelection uiSelection = workspace.getUiSelection();
		
		Vector<Group> groupsVector = uiSelection.getSelectedGroups();
		
		
		// An empty selection yields an empty action array; the vector returned by
		// getSelectedGroups must not be null.
		int selectedGroupsCount = groupsVector.size();

		Vector<AtomicAction> actions = new Vector<AtomicAction>();
		
		// Each group's destroy action is queued ahead of its own unassign actions, so a group held
		// by three factors contributes four consecutive entries: its destroy, then three
		// unassigns.
		for (int i = 0; i < selectedGroupsCount; i++) {
			
			// get the selected group
			Group group = groupsVector.get(i);
			
			// create the DestroyGroup
			DestroyGroup dg = new DestroyGroup(group);
			actions.add(dg);
			
			// Unassign group from Factor
			int factorCount = ybGraph.getFactorCount();
			// Every factor is scanned for every selected group, so the work grows with groups
			// times factors. Membership is tested against the graph as it stands before any queued
			// action has run.
			for (int c = 0; c < factorCount; c++) {
				Factor factor = ybGraph.getFactorAt(c);
				if (factor.containsGroup(group.getGroupID())) {
					actions.add(new UnassignGroupFromFactor(group, factor));
				}
			}
		}
		
		int actionSize = actions.size();
		
		// copy all actions to the ACTION array
		AtomicAction[] actionArray = new AtomicAction[actionSize];
		for (int i = 0; i < actionSize; i++){
			actionArray[i] = actions.get(i);
		}
		
		return actionArray;

	}

	@Override
	public String getAggregateActionName() {
		return "Delete Actor";
	}


}
