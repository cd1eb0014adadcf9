/*
 * A singleton single-line field that shows and edits the name string of the single selected
 * object. It follows UIStateManager selection-state changes. When exactly one object is selected,
 * it loads the name into the text and into oldText; otherwise it is disabled and cleared. A
 * changed text is committed as a SetObjectName action through the active workspace's
 * ActionManager, either on focus loss or before the selection changes. Enter and Tab move focus
 * away, which commits through focusLost; Escape restores oldText and leaves without committing.
 */
package com.velbetec.ui.views.objectview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetObjectName;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.IObjectSelectionStateListener;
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

public class ObjectNameTextField extends JTextField implements IObjectSelectionStateListener, FocusListener, KeyListener {
	private boolean commitChangesOnFocusLost = true;
	
	private static final long serialVersionUID = -6426701139933717754L;

	public static ObjectNameTextField getInstance() {
		if (singletonInstance == null ) {
			singletonInstance = new ObjectNameTextField();
		}
		return singletonInstance;
	}
	

	private static ObjectNameTextField singletonInstance = null;
	
	/**
	 * The name as last loaded; it stays null until the first load, and while it is null focusLost
	 * never commits.
	 */
	private String oldText;
		
	/**
	 * Set by key events and cleared on every load and every commit; it gates the commit that
	 * happens before a selection change.
	 */
	private boolean startedEditing = false;
	private YBObject object;

	private ObjectNameTextField() {
		UIStateManager.getInstance().addObjectSelectionStateListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}
	

	private void setObject() {
		// Reset first, so that keys pressed on the previous object do not count as edits of the
		// newly loaded one.
		this.startedEditing = false;
		
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<YBObject> objectsVector = uiSelection.getSelectedObjects();
		if (objectsVector.size() == 1) {
			this.object = objectsVector.get(0);
			String objectName = object.getName().getNameString();
			this.setText(objectName);
			this.oldText = objectName;
			this.commitChangesOnFocusLost = true;
		} 
	}
	
	public void notifyObjectSelectionStateChange(
			UIStateManager.ObjectSelectionState state) {
		if (state == UIStateManager.ObjectSelectionState.ONE_OBJECT_SELECTED) {
			this.setEnabled(true);
			this.setEditable(true);
			this.setObject();
		} else {
			this.setEnabled(false);
			this.setEditable(false);
			this.setText("");
		}		
	}

	public void focusGained(FocusEvent e) {
		this.commitChangesOnFocusLost = true;
		return;
	}


	private void commitChanges() {
		Workspace workspace  = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new SetObjectName(this.getText());
		actionManager.performAction(action);
		this.startedEditing = false;
	}

	public void focusLost(FocusEvent e) {
		if (this.commitChangesOnFocusLost || this.startedEditing) {
			// A commit happens only when something was loaded and the text now differs from it, so
			// leaving an unchanged field performs no action.
			if (this.oldText != null && !this.oldText.equals(this.getText())) {
				this.commitChanges();
			}
		} 
		this.commitChangesOnFocusLost = true;
		return;
	}


	public void keyTyped(KeyEvent e) {
		this.startedEditing = true; 
		return;
	}


	/**
	 * Escape restores the previous text and leaves the field without committing;
	 * Enter and Tab leave the field so that the change is committed.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.setText(this.oldText);
			// The text is restored before focus leaves, so even if startedEditing is still set,
			// focusLost finds no difference and commits nothing.
			this.commitChangesOnFocusLost = false;
			this.transferFocus();
			return;
		} 
		// Enter and Tab only move focus on; the flag is set so that the resulting focusLost
		// commits any changed text.
		if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB) {
			this.commitChangesOnFocusLost = true;
			this.transferFocus();
			return;
		}
		this.startedEditing = true;
		return;
	}


	public void keyReleased(KeyEvent e) {
		this.startedEditing = true;
		return;
	}


	public void notifyBeforeObjectSelectionStateChange() {
		// Commits typed text before setObject replaces it with the next selected object's name.
		if (this.startedEditing && !this.getText().equals(this.oldText)) {
			this.commitChanges();
		}
	}

}
