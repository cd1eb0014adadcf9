/*
 * Builds the batch of atomic steps that removes the current graph selection. It reads the selected
 * factors and relations from the active workspace and queues a selection clear, then the selected
 * relations, then any further relations that GraphHelper reports for the selected factors, and
 * finally the factors themselves. After the batch, graph structure and selection listeners are
 * notified.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.ClearGraphSelectionAtomic;
import com.velbetec.actions.atomic.DestroyEdge;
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

public class RemoveNodeFromGraph extends AggregateAction {

	/**
	 * Selection sizes, recomputed on every call to getAtomicActions, with a null selection counted
	 * as zero.
	 */
	private int selectedFactorsCount;
	int selectedRelationsCount;
	@Override
	protected AtomicAction[] getAtomicActions() {
		// The selection is read when the steps are built, not when this object is constructed.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<FactorID> factors = uiSelection.getSelectedFactsAndNodes();
		Vector<RelationID> relations = uiSelection.getNCFRelationSelection();
		if (factors != null) {
			selectedFactorsCount = factors.size();
		} else {
			selectedFactorsCount = 0;
		}
		if (relations != null) {
			selectedRelationsCount = relations.size();
		} else {
			selectedRelationsCount = 0;
		}
		
		Vector<AtomicAction> actions = new Vector<AtomicAction>();
		
		// The clear step is queued ahead of every removal step.
		ClearGraphSelectionAtomic clearSelection = new ClearGraphSelectionAtomic();
		actions.add(clearSelection);
		
		// Remove selected relations from graph
		
		YBGraph ybGraph = workspace.getYbGraph();
		for (int i=0; i<selectedRelationsCount; i++) {
			RelationID relationID = relations.get(i);
			YBNCFRelation relation = ybGraph.getNCFRelationByID(relationID);
			actions.add(new DestroyEdge(relation));			
		}

		// If additional relations are necessary to disconnect these
		// factors, add them too
		Vector<RelationID> danglingRelations = GraphHelper.getRelationsOfFactors(ybGraph, factors, relations);
		int danglingRelationsSize = 0;
		if (danglingRelations != null) {
			danglingRelationsSize = danglingRelations.size();
		}
		// Relation steps, both selected and dangling, are queued before any factor step, so each
		// factor's relations are destroyed before the factor is removed. Example: 2 selected
		// relations and 1 selected factor touching 3 further relations give 1 + 2 + 3 + 1 = 7
		// steps.
		for (int i=0; i<danglingRelationsSize; i++) {
			RelationID relationID = danglingRelations.get(i);
			YBNCFRelation relation = ybGraph.getNCFRelationByID(relationID);
			actions.add(new DestroyEdge(relation));
		}
		
		// Finally, remove the factor from graph
		for (int i=0; i<selectedFactorsCount; i++) {
			FactorID factorID = factors.get(i); 
			Factor factor = ybGraph.getFactorByID(factorID);
			// Fully qualified because the atomic class has the same simple name as this class.
			actions.add(new com.velbetec.actions.atomic.RemoveNodeFromGraph(factor)); 
		}
		
		int actionCount = actions.size();
		AtomicAction[] actionArray = new AtomicAction[actionCount];
		for (int i=0; i<actionCount; i++) {
			actionArray[i] = actions.get(i);
		}
		
		
		return actionArray;
		
	}

	public String getAggregateActionName() {
		return "Remove from Graph";
	}

	protected void notifyPreChangeManagers() {
		
	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged();	
		
	}

}
