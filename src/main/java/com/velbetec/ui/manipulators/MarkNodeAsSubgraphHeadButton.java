/*
 * Button labelled "collapse" that passes the one selected graph node to a MarkNodeAsSubgraphHead
 * action. It follows UIStateManager selection changes and is enabled only while exactly one node
 * is selected, which is what actionPerformed relies on when it reads the first selected node.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.MarkNodeAsSubgraphHead;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class MarkNodeAsSubgraphHeadButton extends JButton implements
		ISelectionStateListener, ActionListener {

	private static final long serialVersionUID = 1674942066096376162L;
	private static MarkNodeAsSubgraphHeadButton singletonInstance;

	public static MarkNodeAsSubgraphHeadButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new MarkNodeAsSubgraphHeadButton();
		}
		return singletonInstance;
	}
	
	private MarkNodeAsSubgraphHeadButton() {
		
		setText("collapse");
		// The initial enabled state is copied from the current node selection, because the
		// listener only reports later changes.
		setEnabled(UIStateManager.getInstance().getNodeSelectionState() ==
				UIStateManager.NodeSelectionState.ONE_NODE_SELECTED);
		addActionListener(MarkNodeAsSubgraphHeadButton.this);

		UIStateManager.getInstance().addSelectionStateListener(
				MarkNodeAsSubgraphHeadButton.this);
		
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		// do nothing

	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		
		// The passed state is ignored; the node selection state is fetched from the manager.
		UIStateManager.NodeSelectionState nState = 
				UIStateManager.getInstance().getNodeSelectionState();

		if (nState == UIStateManager.NodeSelectionState.ONE_NODE_SELECTED) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		UISelection selection = workspace.getUiSelection();
		
		// Takes the first selected node; with an empty selection get(0) throws, which the enable
		// rule is meant to prevent.
		FactorID factorID = selection.getSelectedNodes().get(0);
		YBGraph ybGraph = workspace.getYbGraph();
		// The ID is resolved to the Factor object because the action takes a Factor.
		Factor factor = ybGraph.getFactorByID(factorID);
		
		AggregateAction action = new MarkNodeAsSubgraphHead(factor);
		actionManager.performAction(action);
		
	}

}
