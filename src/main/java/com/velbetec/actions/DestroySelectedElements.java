package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.ClearGraphSelectionAtomic;
import com.velbetec.actions.atomic.DestroyEdge;
import com.velbetec.actions.atomic.DestroyNode;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.utils.GraphHelper;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Removes the selected factors (nodes) and relations (edges) from the graph,
 * together with the relations attached to the selected factors, after
 * clearing the graph selection.
 */
public class DestroySelectedElements extends AggregateAction {

    /**
     * Set by getAtomicActions and read by getAggregateActionName, so the name reflects the last
     * built selection. Both stay 0 until then.
     */
    private int selectedFactorsCount;         // number of selected factors
    private int selectedRelationsCount;        // number of selected relations
    
	@Override
	protected void notifyPreChangeManagers() {
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged();
		UIStateManager.getInstance().notifyTimelineChange();
	}

	/**
	 * Queues the clear-selection action first, then the selected edges, then edges attached to
	 * selected factors, then the factors, so every edge is queued before any node.
	 */
	@Override
	protected AtomicAction[] getAtomicActions() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();

		// get a reference on the affected elements in the old graph
		Vector<FactorID> factors = uiSelection.getSelectedFactsAndNodes();
		Vector<RelationID> relations = uiSelection.getNCFRelationSelection();

		// A null selection counts as empty, so the matching loop below adds nothing.
		if (factors != null){
			selectedFactorsCount = factors.size();
		}else{
			selectedFactorsCount = 0;
		}
		
		if (relations != null){
			selectedRelationsCount = relations.size(); 
		}else{
			selectedRelationsCount = 0;
		}

		/* insert the selected edges before the nodes */
		
		Vector<AtomicAction> actions = new Vector<AtomicAction>();
		
		AtomicAction aa;
		
		// clear old graph selection
		ClearGraphSelectionAtomic cgsa = new ClearGraphSelectionAtomic ();
		actions.add(cgsa);
		
		YBGraph ybGraph = workspace.getYbGraph();
		RelationID relationID;
		YBNCFRelation relation;
		Factor factor;
		FactorID factorID;
		
		// relations is only read when its count is above 0, which means it was non-null.
		for (int i = 0; i < selectedRelationsCount; i++) {
			// get the ID of the relation
			relationID = relations.get(i);
			// get the reference of the relation in the graph
			relation = ybGraph.getNCFRelationByID(relationID);
			aa = new DestroyEdge(relation);
			actions.add(aa);
		}
		
		
		// Now, delete the affected relations
		
		// collect the relations attached to the selected factors
		Vector<RelationID> danglingRelations =
			GraphHelper.getRelationsOfFactors(ybGraph, factors, relations);
		
		int danglingRelationsSize = 0;
		
		// A null result means there are no attached relations to destroy.
		if (danglingRelations != null){
			danglingRelationsSize = danglingRelations.size();
		}
		
		for (int i = 0; i < danglingRelationsSize; i++) {	
			// get the ID of the relation
			relationID = danglingRelations.get(i);
			// get the reference of the relation in the graph
			relation = ybGraph.getNCFRelationByID(relationID);
			aa = new DestroyEdge(relation);
			actions.add(aa);
		}
		
		// Now delete the Nodes themselves
		
		
		for (int i = 0; i < selectedFactorsCount; i++) {	
			// get the ID of the factor
			factorID = factors.get(i);
			// get the reference of the factor in the graph
			factor = ybGraph.getFactorByID(factorID);
			aa = new DestroyNode(factor);
			actions.add(aa);
		}
	
		// Example: 2 selected edges, 3 attached edges and 4 nodes give 1 + 2 + 3 + 4 = 10 actions.
		// With nothing selected, the clear-selection action is still there.
		int actionSize = actions.size();
		
		// copy all actions to the ACTION array
		AtomicAction[] actionArray = new AtomicAction[actionSize];
		for (int i = 0; i < actionSize; i++){
			actionArray[i] = actions.get(i);
		}
		
		return actionArray;
	}

	/**
	 * Example: 3 factors and 1 relation give "Delete Selection (3 Nodes, 1 Edges)".
	 */
	@Override
	public String getAggregateActionName() {
		return 
				new StringBuffer("Delete Selection (")
						.append(selectedFactorsCount).append(" Nodes, ")
						.append(selectedRelationsCount).append(" Edges)")
						.toString();
	}

}
