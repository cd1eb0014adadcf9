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
 * Creates a new factor and makes it an effect of every selected node.
 */
public class CreateEffectForSelection extends AggregateAction {

	/**
	 * Mirror of the cause variant: slot 0 creates, slot 1 inserts, then one edge per selected
	 * node. For example, two selected nodes give four actions.
	 */
	@Override
	protected AtomicAction[] getAtomicActions() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<FactorID> factors = uiSelection.getSelectedNodes();
		final int size = factors.size();
		
		// This is only an assert. With assertions off, an empty selection still produces the new
		// factor with no edges.
		assert(factors.size() > 0);
		AtomicAction[] actions = new AtomicAction[size +2]; //one for the creation of the factor, one for inserting factor to graph, size for the edge creations.
		CreateFactor createFactorAction = new CreateFactor();
		actions[0] = createFactorAction;
		
		//must retrieve the factor ID of the factor we just created
		Factor factor = createFactorAction.getCreatedFactor();
		FactorID factorID = factor.getFactorID();
		
		//need to insert this factors in the graph. 
		InsertFactorIntoGraph insertFactorIntoGraphAction = new InsertFactorIntoGraph(factor);
		actions[1] = insertFactorIntoGraphAction;
		
		// Each edge runs from a selected node to the new factor, so the new factor becomes the
		// common effect of the whole selection.
		for(int i =0; i<size; i++){
			FactorID selectedFactorID = factors.get(i);
			com.velbetec.actions.atomic.CreateEdge createEdgeAction = new com.velbetec.actions.atomic.CreateEdge(selectedFactorID,
					factorID);//order of params matters here 
			actions[i+2] = createEdgeAction;
		}
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Effects";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged(); //because we create a factor, must update selection..
		UIStateManager.getInstance().notifyTimelineChange(); //must update timeline..
	}



}
