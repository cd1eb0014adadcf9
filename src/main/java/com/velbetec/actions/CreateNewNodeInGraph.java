package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateFactor;
import com.velbetec.actions.atomic.InsertFactorIntoGraph;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

/**
 * Creates a new factor and inserts it into the graph.
 */
public class CreateNewNodeInGraph extends AggregateAction {

	/**
	 * The insert action needs the factor held by the create action. The array keeps create before
	 * insert.
	 */
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[2];
		CreateFactor createNode = new CreateFactor();
		
		//must retrieve the factor ID of the factor we just created
		Factor factor = createNode.getCreatedFactor();
		
		//we need to insert this factor in the graph. 
		InsertFactorIntoGraph insertNodeIntoGraph = new InsertFactorIntoGraph(factor);
		
		actions[0] = createNode;
		actions[1] = insertNodeIntoGraph;
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Node";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}

	@Override
	protected void notifyPostChangeManagers() {
		// Graph listeners are notified first, then selection and timeline.
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged(); //because we create a factor, must update selection..
		UIStateManager.getInstance().notifyTimelineChange(); //must update timeline..
		
	}



}
