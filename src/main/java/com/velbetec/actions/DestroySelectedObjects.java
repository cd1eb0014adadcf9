/*
 * Deletes each object in the active workspace's UI selection and removes it from every factor that
 * references it. getAtomicActions queues one DestroyObjectAtomic per object, followed by unassign
 * actions found by scanning all factors of the graph. Object list and object selection listeners
 * are notified once the actions have run.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.DestroyObjectAtomic;
import com.velbetec.actions.atomic.UnassignDirectObjectFromFactorAtomic;
import com.velbetec.actions.atomic.UnassignIndirectObjectFromFactorAtomic;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class DestroySelectedObjects extends AggregateAction{

	@Override
	protected void notifyPreChangeManagers() {
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyObjectListChanged();
		UIStateManager.getInstance().notifyObjectSelectionChanged();
		
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		UISelection uiSelection = workspace.getUiSelection();
		
		Vector<YBObject> objectsVector = uiSelection.getSelectedObjects();
		
		
		// An empty selection yields an empty action array; the vector returned by
		// getSelectedObjects must not be null.
		int selectedObjectsCount = objectsVector.size();

		Vector<AtomicAction> actions = new Vector<AtomicAction>();
		
		for (int i = 0; i < selectedObjectsCount; i++) {
			
			// get the selected object
			YBObject object = objectsVector.get(i);
			
			// create the DestroyObjectAtomic
			DestroyObjectAtomic doa = new DestroyObjectAtomic(object);
			actions.add(doa);
			
			// Unassign object from Factor
			int factorCount = ybGraph.getFactorCount();
			// All factors are scanned once per selected object, and matches are tested by the
			// object's ID against the graph before any queued action has run.
			for (int c = 0; c < factorCount; c++) {
				Factor factor = ybGraph.getFactorAt(c);
				if (factor.containsDirectObject(object.getID())) {
					actions.add(new UnassignDirectObjectFromFactorAtomic(object, factor));
				}
				// Direct and indirect references are tested independently, so a factor holding the
				// object in both roles contributes two unassign actions, one of each kind.
				if (factor.containsIndirectObject(object.getID())) {
					actions.add(new UnassignIndirectObjectFromFactorAtomic(object, factor));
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
