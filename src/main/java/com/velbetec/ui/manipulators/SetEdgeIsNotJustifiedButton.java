/*
 * Provides one shared "not justified" button that performs a SetEdgeIsNotJustified action on the
 * single selected NCF relation. As a selection-state listener, it is enabled only while the active
 * workspace's selection holds exactly one NCF relation and no nodes. On press it takes that
 * relation's RelationID, resolves it through YBGraph and passes the new action to the action
 * manager.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetEdgeIsNotJustified;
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

public class SetEdgeIsNotJustifiedButton extends JButton implements ISelectionStateListener, ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;

	private static SetEdgeIsNotJustifiedButton singletonInstance = null;

	public static SetEdgeIsNotJustifiedButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new SetEdgeIsNotJustifiedButton();
		}
		return singletonInstance;
	}

	private SetEdgeIsNotJustifiedButton() {
		this.setText("not justified");
		this.addActionListener(this);
		UIStateManager manager = UIStateManager.getInstance();
		manager.addSelectionStateListener(this);
	}

	public void notifyBeforeSelctionStateChange() {		
	}

	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
				
		// Both counts are re-read on every notification, and the passed state is ignored. For
		// example, two selected relations disable the button even when no nodes are selected.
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
		
		// Takes the first entry on the assumption that the enable rule held when the button was
		// pressed, so exactly one relation is selected.
		RelationID rid = selection.getNCFRelationSelection().get(0);
		YBNCFRelation relation = ybGraph.getNCFRelationByID(rid);
		AggregateAction action = new SetEdgeIsNotJustified(relation);		
		actionManager.performAction(action);

	}

}
