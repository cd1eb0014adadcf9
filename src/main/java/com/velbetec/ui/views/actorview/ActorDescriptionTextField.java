/*
 * Shows and edits the description of the single selected actor, turning edits into
 * SetActorDescription actions run by the active workspace's action manager. As an actor selection
 * listener, it is enabled and loaded when exactly one actor is selected, and disabled and cleared
 * otherwise. oldText holds the value last loaded. Edits are committed when focus is lost or just
 * before the selection changes, and in both cases only if the text differs from oldText. Escape
 * restores oldText and moves focus away.
 */
package com.velbetec.ui.views.actorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetActorDescription;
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

import javax.swing.JTextArea;

/**
 * The text area showing the description of the selected actor.
 */
public class ActorDescriptionTextField extends JTextArea
implements IActorSelectionStateListener, FocusListener, KeyListener{

	/**
	 * Read by focusLost to decide whether to commit; focusLost sets it back to true after each
	 * use.
	 */
	private boolean commitChangesOnFocusLost = true;
	/**
	 * Text last loaded from the actor; it stays null until an actor has been loaded, and while it
	 * is null focusLost commits nothing.
	 */
	private String oldText;

	private static final long serialVersionUID = -6426701139933717754L;
	private static  ActorDescriptionTextField singletonInstance = null;
	public static ActorDescriptionTextField getInstance() {
		if (singletonInstance == null)
			singletonInstance = new ActorDescriptionTextField();
		return singletonInstance;
	}

	/**
	 * Set by any key event and cleared after a commit; the before-selection-change hooks commit
	 * only while it is set.
	 */
	private boolean startedEditing;

	private ActorDescriptionTextField()
	{
		setAutoscrolls(true);
		setLineWrap(true);
		UIStateManager.getInstance().addActorSelectionStateListener(this);
		addFocusListener(this);
		addKeyListener(this);
	}

	/**
	 * Loads the description only when exactly one actor is selected; with any other count, text
	 * and oldText are left as they are.
	 */
	private void setActor(){
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();	
		Vector<Actor> actorVector;

		actorVector = uiSelection.getSelectedActors();
		if (actorVector.size() == 1){
			Actor actor = actorVector.get(0);
			String factorDescription = actor.getDescription();
			setText(factorDescription);
			oldText = factorDescription;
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
			setEnabled(false);
			setEditable(false);
			setText("");
		}			
	}

	public void focusGained(FocusEvent event) {
		commitChangesOnFocusLost = true;
	}

	public void focusLost(FocusEvent event) {
		if (commitChangesOnFocusLost)		
		{
			String newText = getText();
			// The null check skips the commit before any actor was loaded, and equal text means
			// nothing was changed.
			if (oldText != null && !oldText.equals(newText)){
				commitChanges();
			}			
		}
		commitChangesOnFocusLost = true;
	}

	/**
	 * SetActorDescription receives only the new text. After it runs, startedEditing is cleared so
	 * that the selection hooks do not commit the same edit again.
	 */
	private void commitChanges() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();		
		AggregateAction action;	
		action = new SetActorDescription(getText());    	
		actionManager.performAction(action);
		startedEditing = false; 

	}

	public void keyTyped(KeyEvent event) {
		startedEditing = true;
	}

	public void keyPressed(KeyEvent e) {
		// Escape puts back the loaded text and moves focus on; because the text then equals
		// oldText, the resulting focus loss finds nothing to commit.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
			commitChangesOnFocusLost = false;
			setText(oldText);
			this.transferFocus();

		}
		else
			startedEditing = true;
		commitChangesOnFocusLost = true;
	}

	public void keyReleased(KeyEvent event) {
		startedEditing = true;
	}

	/**
	 * Same check as notifyBeforeActorSelectionStateChange below.
	 */
	public void notifyBeforeSelctionStateChange() {
		if (startedEditing && !getText().equals(oldText))
			commitChanges();
	}

	@Override
	public void notifyBeforeActorSelectionStateChange() {
		if (startedEditing && !getText().equals(oldText))
			commitChanges();
	}
}
