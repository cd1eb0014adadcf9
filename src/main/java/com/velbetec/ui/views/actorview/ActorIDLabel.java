/*
 * Shows the ID string of the selected actor in a label that follows actor selection changes. When
 * exactly one actor is selected, the label is enabled and shows that actor's ID, read through the
 * active workspace's selection. In any other state it is disabled and blank. It holds no edit
 * state of its own, so it has nothing to save before a selection change.
 */
package com.velbetec.ui.views.actorview;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.ui.IActorSelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JLabel;

/**
 * The label that shows the ID of the selected actor.
 */
public class ActorIDLabel extends JLabel implements IActorSelectionStateListener {

	private static final long serialVersionUID = 6431791429486753002L;

	private static  ActorIDLabel singletonInstance = null;
	public static ActorIDLabel getInstance() {
		if (singletonInstance == null)
			singletonInstance = new ActorIDLabel();
		return singletonInstance;
	}

	private ActorIDLabel(){
		UIStateManager.getInstance().addActorSelectionStateListener(this);    	
	}

	private void setActor(){
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();	
		Vector<Actor> selectedActors;

		selectedActors = uiSelection.getSelectedActors();
		// Only a single selected actor has an ID to show; with any other count the text is left
		// unchanged.
		if (selectedActors.size() == 1){
			Actor actor = selectedActors.get(0);
			ActorID actorID = actor.getId();
			String idString = actorID.getIdString();
			setText(idString);			
		} 
	}

	public void notifyActorSelectionStateChange(
			UIStateManager.ActorSelectionState state) {
		if (state == UIStateManager.ActorSelectionState.ONE_ACTOR_SELECTED){
			setEnabled(true);
			setActor();			
		} else {
			setEnabled(false);
			setText("");
		}	
	}

	@Override
	public void notifyBeforeActorSelectionStateChange() {
		// Remains empty.	
	}
}
