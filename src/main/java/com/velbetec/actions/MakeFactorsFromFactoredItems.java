package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.structures.factories.CountingNamesFactory;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorName;
import com.velbetec.structures.strings.FactorizedTextItem;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class MakeFactorsFromFactoredItems extends AggregateAction {

	/**
	 * Changes the graph directly and returns no atomic actions.
	 */
	@Override
	protected AtomicAction[] getAtomicActions() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		Factor accident = null;
		Factor damage = null;

		// One new factor per factorized text item, each named by CountingNamesFactory as it comes.
		int size = ybGraph.getFactorizedTextItemCount();

		for (int i = 0; i < size; i++) {
			FactorizedTextItem item = ybGraph.getFactorizedTextItemAt(i);
			FactorName factorName = new FactorName();
			factorName.setNameString(CountingNamesFactory.getNextFactorNameString(ybGraph));

			Factor factor = new Factor();

			factor.setFactorName(factorName);
			factor.setFactorText(item.getText());
			// If the add fails, the trace is printed, that item's flags are skipped, and the loop
			// goes on with the next item.
			try {
				ybGraph.addGraphFactor(factor);
				if (item.isAccident()) {
					factor.setFactorInGraph(true);
					// If several items carry a flag, the last one wins for accident and for
					// damage.
					accident = factor;
				}
				if(item.isDamage()) {
					factor.setFactorInGraph(true);
					damage= factor;
				}
				if(item.isCounterfactual()) {
					factor.getAnnotation().setText("Counterfactual");
				}
				// When both flags are set, this text replaces the counterfactual text.
				if(item.isCountermeasure()) {
					factor.getAnnotation().setText("Countermeasure");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The accident-to-damage relation is added only when both exist, with a new RelationID.
		if (accident != null && damage != null) {
			RelationID id = new RelationID();
			YBNCFRelation relation = new YBNCFRelation(accident.getFactorID(), damage.getFactorID(), id);
			ybGraph.addNCFRelation(relation);
		}
		return null;
	}

	@Override
	public String getAggregateActionName() {
		return "Lock";
	}

	@Override
	public boolean isUndoRedoableAction() {
		return false;
	}

	@Override
	protected void notifyPreChangeManagers() {
	}

	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyProjectChange();
		UIStateManager.getInstance().notifyGraphStructureChanged();
	}

}
