/*
 * Provides one shared "justified" button that applies a SetEdgeIsJustified action to the selected
 * NCF relation. It listens to selection-state changes and enables itself only when exactly one NCF
 * relation and no nodes are selected. actionPerformed relies on that condition when it takes the
 * first selected relation, looks it up in YBGraph and performs the action through the action
 * manager.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetEdgeIsJustified;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class SetEdgeIsJustifiedButton extends JButton implements ISelectionStateListener, ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;

	private static SetEdgeIsJustifiedButton singletonInstance = null;

	public static SetEdgeIsJustifiedButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new SetEdgeIsJustifiedButton();
		}
		return singletonInstance;
	}

	private SetEdgeIsJustifiedButton() {
		this.setText("justified");
		this.addActionListener(this);
		UIStateManager manager = UIStateManager.getInstance();
		manager.addSelectionStateListener(this);
	}

	public void notifyBeforeSelctionStateChange() {		
	}

	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
				
		// The incoming state is ignored, and the decision is read from the active workspace's
		// UISelection. For example, one relation plus one selected node disables the button.
		if(selection.getNCFRelationSelection().size()==1 && selection.getSelectedNodes().size()==0){
			this.setEnabled(true);			
		}
		else{
			this.setEnabled(false);		
		}
	}

	public void actionPerformed(ActionEvent arg0) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		ActionManager actionManager = workspace
				.getActionManager();		
		UISelection selection = workspace.getUiSelection();
		
		// Taking index 0 assumes the enable rule held when the button was pressed, that is,
		// exactly one relation is selected.
		RelationID rid = selection.getNCFRelationSelection().get(0);
		YBNCFRelation relation = ybGraph.getNCFRelationByID(rid);
		AggregateAction action = new SetEdgeIsJustified(relation);		
		actionManager.performAction(action);

	}

}
