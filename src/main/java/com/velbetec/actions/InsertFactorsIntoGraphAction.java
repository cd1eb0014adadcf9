/*
 * Places every factor in the active workspace's UI selection into the graph and drops each one
 * from the selection. The selection is read when getAtomicActions builds the list. A
 * pre-selection-change notice before the run and graph-structure and selection notices after it
 * bracket the change for listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.InsertFactorIntoGraph;
import com.velbetec.actions.atomic.RemoveNodeFromSelection;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Inserts all selected factors into graph.
 * 
 * 
 */
public class InsertFactorsIntoGraphAction extends AggregateAction {	
	
	public InsertFactorsIntoGraphAction(){
		super();
	}
	
	@Override
	protected AtomicAction[] getAtomicActions(){
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		Vector<FactorID> selectedFactors = selection.getSelectedFactors();
		int size = selectedFactors.size();
		// Two actions per selected factor, stored as insert/remove pairs: three selected factors
		// give six entries, with indexes 0, 2 and 4 inserting and 1, 3 and 5 removing from the
		// selection.
		AtomicAction actions[] = new AtomicAction[size*2];
		FactorID fid;
		Factor factor;
		int actionCount = 0;
		for (int i = 0; i < size; i++){
			fid = selectedFactors.get(i);
			factor = WorkspaceManager.getActiveWorkspace().getYbGraph().getFactorByID(fid);
			// Action 1: Insert Factor into graph
			actions[actionCount] = new InsertFactorIntoGraph(factor);
			actionCount++;
			// Action 2: Remove node from the selection
			actions[actionCount] = new RemoveNodeFromSelection(factor.getFactorID());
			actionCount++;
		}
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Insert Nodes";
	}

	@Override
	protected void notifyPreChangeManagers() {
		UIStateManager.getInstance().notifyPreSelectionChange();
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged();
		
	}

}
