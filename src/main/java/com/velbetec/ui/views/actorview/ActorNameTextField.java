/*
 * Shows and edits the name of the single selected actor, committing changes as SetActorName
 * actions through the active workspace's action manager. Selection changes enable and load it when
 * exactly one actor is selected, and disable and clear it otherwise. Changes are saved on focus
 * loss, which Enter and Tab trigger by moving focus on, and just before the actor selection
 * changes, in each case only when the text differs from oldText. Escape restores oldText and sets
 * commitChangesOnFocusLost to false before moving focus, so that focus loss commits nothing.
 */
package com.velbetec.ui.views.actorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetActorName;
import com.velbetec.structures.graph.Actor;
import com.velbetec.ui.IActorSelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * The name of an actor.
 */
public class ActorNameTextField extends JTextField implements IActorSelectionStateListener, FocusListener, KeyListener{

	private boolean commitChangesOnFocusLost = true;

	private static final long serialVersionUID = -6426701139933717754L;

	private static  ActorNameTextField singletonInstance = null;
	public static ActorNameTextField getInstance() {
		if (singletonInstance == null)
			singletonInstance = new ActorNameTextField();
		return singletonInstance;
	}

	/**
	 * Name as last loaded from the actor; it stays null until an actor has been loaded, and every
	 * commit check compares the current text against it.
	 */
	private String oldText;
	/**
	 * Set by key events and cleared on load and after a commit; the before-selection-change hook
	 * commits only while it is set.
	 */
	private boolean startedEditing = false;
	private Actor actor;

	private ActorNameTextField(){
		UIStateManager.getInstance().addActorSelectionStateListener(this);    	
		addFocusListener(this);
		addKeyListener(this);
	}

	/**
	 * Clears startedEditing first, so a freshly loaded name is not treated as an edit by the
	 * before-selection-change hook.
	 */
	private void setActor(){
		startedEditing = false;
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();	
		Vector<Actor> actorVector;

		actorVector = uiSelection.getSelectedActors();
		if (actorVector.size() == 1){
			actor  = actorVector.get(0);
			String actorName = actor.getName();
			setText(actorName);
			oldText = actorName;
			commitChangesOnFocusLost  = true;
		}
	}

	public void notifyActorSelectionStateChange(
			UIStateManager.ActorSelectionState state) {
		if (state == UIStateManager.ActorSelectionState.ONE_ACTOR_SELECTED){
			setEnabled(true);
			setEditable(true);
			setActor();
		}	
		else {
			this.setEnabled(false);
			this.setEditable(false);
			setText("");
		}			
	}

	public void focusGained(FocusEvent event) {
		commitChangesOnFocusLost = true;
	}

	private void commitChanges(){
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();		
		AggregateAction action;	
		action = new SetActorName(getText());    	
		actionManager.performAction(action);
		startedEditing = false;  
	}

	public void focusLost(FocusEvent event) {
		if (commitChangesOnFocusLost)		
		{
			// A null oldText means no actor has been loaded yet, so nothing is committed.
			if (oldText != null && !oldText.equals(getText()))
				commitChanges();
		}
		// Resets the flag, so only the focus loss that directly follows Escape is skipped.
		commitChangesOnFocusLost = true;
	}

	public void keyTyped(KeyEvent event) {
		startedEditing = true;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
			setText(oldText);
			commitChangesOnFocusLost = false;
			this.transferFocus();
		} else if ((e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB)){
			commitChangesOnFocusLost = true;
			this.transferFocus();
		} else
			startedEditing = true;
	}

	public void keyReleased(KeyEvent event) {
		startedEditing = true;
	}

	@Override
	public void notifyBeforeActorSelectionStateChange() {
		// Runs before the selection moves away, so a typed change is saved against the actor that
		// is still selected.
		if (startedEditing && !getText().equals(oldText))
			commitChanges();			
	}
}
