/*
 * Builds one aggregate graph edit: a new factor is created, inserted into the graph, and linked by
 * one edge to each node selected in the active workspace. Afterwards the UI is told that the graph
 * structure and timeline changed.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateFactor;
import com.velbetec.actions.atomic.InsertFactorIntoGraph;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Creates a new factor and makes it a cause of every selected node.
 */
public class CreateCausalFactorForSelection extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		// The selection is read each time the steps are built, not when the action is constructed.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<FactorID> factors = uiSelection.getSelectedNodes();
		final int size = factors.size();
		
		// This check runs only when Java assertions are enabled; otherwise an empty selection
		// yields just the create and insert steps.
		assert(factors.size() > 0);
		// Slot 0 creates the factor, slot 1 inserts it, and slots 2 onward hold one edge per
		// selected node, so three selected nodes give five entries.
		AtomicAction[] actions = new AtomicAction[size +2];
		CreateFactor createFactorAction = new CreateFactor();
		actions[0] = createFactorAction;
		
		//must retrieve the factor ID of the factor we just created
		Factor factor = createFactorAction.getCreatedFactor();
		// The factor is read right after the step is constructed and before any step runs, so the
		// insert and edge steps are all built against this same factor.
		FactorID factorID = factor.getFactorID();
		
		//need to insert this factors in the graph. 
		InsertFactorIntoGraph insertFactorIntoGraphAction = new InsertFactorIntoGraph(factor);
		actions[1] = insertFactorIntoGraphAction;
		
		for(int i =0; i<size; i++){
			FactorID selectedFactorID = factors.get(i);
			// The new factor is passed first and the selected node second, the reverse of
			// CreateEffectForSelection's order.
			com.velbetec.actions.atomic.CreateEdge createEdgeAction = new com.velbetec.actions.atomic.CreateEdge(factorID,
					selectedFactorID);
			actions[i+2] = createEdgeAction;
		}
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Causes";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifyTimelineChange();
	}



}
