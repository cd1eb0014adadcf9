package com.velbetec.actions;

import com.velbetec.actions.atomic.AddObjectToSelectionAtomic;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateObjectAtomic;
import com.velbetec.actions.atomic.RemoveObjectFromSelectionAtomic;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Adds one object and makes it the only selected object, then notifies the object list and the
 * object selection, in that order. There is no undo override, so the inherited default applies.
 */
public class CreateObject extends AggregateAction{

	@Override
	protected AtomicAction[] getAtomicActions() {
		Vector<YBObject> selectedObjects = WorkspaceManager.getActiveWorkspace().getUiSelection().getSelectedObjects();
		int size = selectedObjects.size();
		AtomicAction[] actions = new AtomicAction[2+size];
		CreateObjectAtomic createObject = new CreateObjectAtomic();
		actions[0] = createObject;
		for (int i = 0; i < size; i++) {
			actions[i+1] = new RemoveObjectFromSelectionAtomic(selectedObjects.get(i).getID());
		}
		actions[size+1] = new AddObjectToSelectionAtomic(createObject.getObject().getID());
		
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Object";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyObjectListChanged();
		UIStateManager.getInstance().notifyObjectSelectionChanged(); 
	}
}
