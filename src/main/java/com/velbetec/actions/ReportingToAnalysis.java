/*
 * Rebuilds the analysis graph from the reporter's factorized items. It queues destruction of every
 * relation and then every factor, converts each factorized item into a factor, and links the new
 * factors by category. Each incident factor gets an edge to each damage factor, and each
 * proximate-cause factor gets an edge to each incident factor. All steps go into one ordered
 * array, and afterwards attribute, graph, group, selection and timeline listeners are notified.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.DestroyEdge;
import com.velbetec.actions.atomic.DestroyNode;
import com.velbetec.actions.atomic.FactorizedItemToFactor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class ReportingToAnalysis extends AggregateAction {

	@Override
	protected AtomicAction[] getAtomicActions() {
		Vector<AtomicAction> actions = new Vector<AtomicAction>();

		Workspace workspace = WorkspaceManager.getActiveWorkspace();

		YBGraph ybGraph = workspace.getYbGraph();

		// Every relation is queued for destruction before any factor, the same edges-before-nodes
		// order used when removing selected nodes.
		int edgeCount = ybGraph.getNCFRelationCount();
		for (int i = 0; i < edgeCount; i++) {
			YBNCFRelation relation = ybGraph.getNCFRelationAt(i);
			DestroyEdge destroyEdge = new DestroyEdge(relation);
			actions.add(destroyEdge);
		}

		int factorCount = ybGraph.getFactorCount();
		for (int i = 0; i < factorCount; i++) {
			Factor factor = ybGraph.getFactorAt(i);
			DestroyNode destroyNode = new DestroyNode(factor);
			actions.add(destroyNode);
		}

		Vector<FactorID> damageVector = new Vector<FactorID>();
		Vector<FactorID> incidentVector = new Vector<FactorID>();
		Vector<FactorID> proximateVector = new Vector<FactorID>();

		Reporter reporter = ybGraph.getReporter();
		int factorizedItemCount = reporter.getFactorizedItemCount();
		for (int i = 0; i < factorizedItemCount; i++) {
			FactorizedItem factorizedItem = reporter.getFactorizedItemAt(i);
			FactorizedItemToFactor factorizedItemToFactor = new FactorizedItemToFactor(factorizedItem);
			actions.add(factorizedItemToFactor);
			
			// The generated factor is read from the step right after construction, before any step
			// has run, and is used below to collect IDs for the new edges.
			Factor generatedFactor = factorizedItemToFactor.getFactor();
			
			// The else-if chain puts an item into at most one category, checked in the order
			// damage, incident, proximate cause. Items in none of them still become factors but
			// are not flagged as in the graph and get no edges.
			if (factorizedItem.isDamage()) {
				damageVector.add(generatedFactor.getFactorID());
				generatedFactor.setFactorInGraph(true);
			}

			else if (factorizedItem.isIncident()) {
				incidentVector.add(generatedFactor.getFactorID());
				generatedFactor.setFactorInGraph(true);
			}

			else if (factorizedItem.isProximateCause()) {
				proximateVector.add(generatedFactor.getFactorID());
				generatedFactor.setFactorInGraph(true);
			}

		}
		
		int damageSize = damageVector.size();
		int incidentSize = incidentVector.size();
		int proximatSize = proximateVector.size();
		
		//Create relation from incident categories to damage category
		for (int i=0; i<damageSize; i++) {
			FactorID damageFactor = damageVector.get(i);
			for (int j=0; j<incidentSize; j++) {
				FactorID incidentFactor = incidentVector.get(j);
				com.velbetec.actions.atomic.CreateEdge createEdge = new com.velbetec.actions.atomic.CreateEdge(incidentFactor, damageFactor);
				actions.add(createEdge);
			}
		}
		
		//Create relation from proximat cause categories to incident category
		for (int i=0; i<incidentSize; i++) {
			FactorID incidentFactor = incidentVector.get(i);
			for (int j=0; j<proximatSize; j++) {
				FactorID proximateFactor = proximateVector.get(j);
				com.velbetec.actions.atomic.CreateEdge createEdge = new com.velbetec.actions.atomic.CreateEdge(proximateFactor, incidentFactor);
				actions.add(createEdge);
			}
		}
	
		int actionCount = actions.size();
		AtomicAction[] actionArray = new AtomicAction[actionCount];
		for (int i = 0; i < actionCount; i++) {
			actionArray[i] = actions.get(i);
		}

		return actionArray;
	}

	public String getAggregateActionName() {
		return "Reporter to Analysi";

	}

	protected void notifyPreChangeManagers() {
	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyDBAttributeChanged();
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifyGroupSelectionChanged();
		UIStateManager.getInstance().notifyDBAttributeSelectionChanged();
		UIStateManager.getInstance().notifySelectionChanged();
		UIStateManager.getInstance().notifyTimelineChange();

	}

}
