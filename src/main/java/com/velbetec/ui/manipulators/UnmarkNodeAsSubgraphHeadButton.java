/*
 * Provides one shared "expand" button that is enabled only while exactly one node is selected and
 * that node is a subgraph head of the active workspace's graph. The constructor registers it with
 * UIStateManager, so every selection change runs notifySelectionStateChange to set its enabled
 * state. A click looks up the selected node's Factor again and passes an UnmarkNodeAsSubgraphHead
 * action to the workspace's ActionManager.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.UnmarkNodeAsSubgraphHead;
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

public class UnmarkNodeAsSubgraphHeadButton extends JButton
implements ISelectionStateListener, ActionListener{

	private static final long serialVersionUID = 1674942066096376162L;
	private static UnmarkNodeAsSubgraphHeadButton singletonInstance=null;
	
	/**
	 * Creates the button on the first call and returns that same object on every later call, so it
	 * is registered as a selection listener only once.
	 */
	public static UnmarkNodeAsSubgraphHeadButton getInstance(){
		if(singletonInstance==null){
			singletonInstance=new UnmarkNodeAsSubgraphHeadButton();
		}
		return singletonInstance;
	}

	private UnmarkNodeAsSubgraphHeadButton(){
		super();
		setText("expand");
		// Starts disabled; it is enabled only after a selection change notification finds a single
		// subgraph head selected.
		setEnabled(false);
		addActionListener(this);
		UIStateManager.getInstance().addSelectionStateListener(this);
	}
	
	/* (non-Javadoc)
	 * @ISelectionStateListener
	 * when exactly one node is selected, this button gets enabled
	 * when this selected node is a subgraph head, then the
	 * button remains enabled, otherwise it gets disabled
	 */
	public void notifyBeforeSelctionStateChange() {}

	public void notifySelectionStateChange(
			UIStateManager.SelectionState state) 
	{
		UIStateManager.NodeSelectionState nState = 
			UIStateManager.getInstance().getNodeSelectionState();
		// Reading get(0) below is only reached in the ONE_NODE_SELECTED state, so the list of
		// selected nodes has an entry to read.
		if (nState == UIStateManager.NodeSelectionState.ONE_NODE_SELECTED) {
			Workspace wsp = WorkspaceManager.getActiveWorkspace();
			UISelection uis = wsp.getUiSelection();
			FactorID fid = uis.getSelectedNodes().get(0);
			YBGraph ybg = wsp.getYbGraph();
			Factor fact = ybg.getFactorByID(fid);

			if (ybg.isSubgraphHead(fact)) {
				setEnabled(true);
			}
			else {
				setEnabled(false);
			}
		}
		else {
			setEnabled(false);
		}
	}

	public void actionPerformed(
			ActionEvent arg0) 
	{
		Workspace wsp = WorkspaceManager.getActiveWorkspace();
		ActionManager am = wsp.getActionManager();
		UISelection uis = wsp.getUiSelection();
		// Reads the first selected node without checking the selection state, relying on the
		// button being enabled only while exactly one subgraph head is selected.
		FactorID fid = uis.getSelectedNodes().get(0);
		YBGraph ybg = wsp.getYbGraph();
		Factor fact = ybg.getFactorByID(fid);
		
		AggregateAction action = new UnmarkNodeAsSubgraphHead(fact);
		am.performAction(action);
	}
	
	

}
