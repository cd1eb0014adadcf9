/*
 * Creates a new factor and leaves it as the only selected factor. The new factor is added to the
 * selection, and every fact or node selected at build time is then deselected. Afterwards the
 * timeline, graph structure and selection are notified, and focus moves to the factor text area.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AddNodeToSelection;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateFactor;
import com.velbetec.actions.atomic.RemoveNodeFromSelection;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.factorview.FactorTextArea;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Creates a new factor and makes it the only selected one.
 */
public class CreateNewFactorInList extends AggregateAction{

	@Override
	protected AtomicAction[] getAtomicActions() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
		// This vector may be null; a null vector is treated as an empty selection.
		Vector<FactorID> factorVector = selection.getSelectedFactsAndNodes();
		
		int size = 0;
		
		//If there is a selection
		if(factorVector != null)
		{
			size = factorVector.size();
		}
		
		// The create step and the add-to-selection step come first, then one deselect per earlier
		// entry; three preselected items give five slots.
		AtomicAction actions[] = new AtomicAction[2+size];
		
		// create the new factor
		CreateFactor createNode = new CreateFactor();
		// The factor is read right after the step is constructed and before any step runs, so its
		// ID can be used for the selection step.
		Factor factor = createNode.getCreatedFactor();
		actions[0] = createNode;
		// Selecting the new factor is placed before the deselect steps. No step here inserts the
		// factor into the graph.
		actions[1] = new AddNodeToSelection(factor.getFactorID());
		
		// remove all preselected facotrs , This is to ensure that only one factor is seleted
		for(int i=0;i<size;i++)
		{
			RemoveNodeFromSelection deselectAction = new RemoveNodeFromSelection(factorVector.get(i));
			// Removals start at slot 2 so that slots 0 and 1 keep the create and select steps.
			actions[i+2] = deselectAction;
		}
		return actions;
	}

	@Override
	public String getAggregateActionName() {
		return "Create Factor";
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyTimelineChange();
		UIStateManager.getInstance().notifyGraphStructureChanged();
		UIStateManager.getInstance().notifySelectionChanged();
		// Focus moves last, after every notification has been sent.
		FactorTextArea.getInstance().requestFocus();
	}

}
