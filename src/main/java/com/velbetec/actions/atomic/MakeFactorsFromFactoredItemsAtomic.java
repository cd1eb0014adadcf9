/*
 * Turns every factorized text item of the active graph into a new factor, named by the next
 * counting name and carrying the item's text. Items marked accident or damage are put into the
 * graph. Items marked counterfactual or countermeasure get that word as annotation text. When both
 * an accident and a damage factor exist, one NCF relation is added from the accident to the damage
 * factor.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.factories.CountingNamesFactory;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorName;
import com.velbetec.structures.strings.FactorizedTextItem;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class MakeFactorsFromFactoredItemsAtomic extends AtomicAction {

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		
		// If several items are marked accident, or several damage, the one with the highest index
		// wins, so at most one relation is made.
		Factor accident = null;
		Factor damage = null;
		int size = ybGraph.getFactorizedTextItemCount();
		for (int i = 0; i<size; i++) {
			FactorizedTextItem item = ybGraph.getFactorizedTextItemAt(i);
			FactorName factorName = new FactorName();
			String nextFactorName = CountingNamesFactory.getNextFactorNameString(ybGraph);
			factorName.setNameString(nextFactorName);
			Factor factor = new Factor();
			factor.setFactorName(factorName);
			factor.setFactorText(item.getText());
			// A failure on one item is printed and the loop goes on with the next item.
			try {
				ybGraph.addGraphFactor(factor);
				
				if (item.isAccident()) {
					factor.setFactorInGraph(true);
					accident = factor;
				}
				if (item.isDamage()) {
					factor.setFactorInGraph(true);
					damage = factor;
				}
				if (item.isCounterfactual()) {
					factor.getAnnotation().setText("Counterfactual");
				}
				// An item that is both counterfactual and countermeasure ends with the text
				// Countermeasure, because this setText replaces the first.
				if (item.isCountermeasure()) {
					factor.getAnnotation().setText("Countermeasure");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (accident!=null && damage!=null) {
			RelationID id = new RelationID();
			YBNCFRelation relation = new YBNCFRelation(accident.getFactorID(),damage.getFactorID(),id);
			ybGraph.addNCFRelation(relation);
		}
		
	}

	@Override
	protected void redoImplementation() {
	}

	@Override
	protected void undoImplementation() {
	}

}
