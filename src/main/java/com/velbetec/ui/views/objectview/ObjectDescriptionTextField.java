/*
 * A singleton multi-line text area that shows and edits the description of the single selected
 * object. It registers with UIStateManager and follows selection-state changes. When exactly one
 * object is selected, it loads that object's description into the text and into oldText. In any
 * other state it is disabled and cleared. Edits are written back as a SetObjectDescription action
 * holding the current text, performed through the active workspace's ActionManager when focus is
 * lost or just before the selection changes, and only when the text differs from oldText.
 */
package com.velbetec.ui.views.objectview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetObjectDescription;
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

import javax.swing.JTextArea;

public class ObjectDescriptionTextField extends JTextArea implements IObjectSelectionStateListener, FocusListener, KeyListener {

	/**
	 * Cleared only by Escape, so the focus loss Escape causes does not commit. It is set back to
	 * true on focus gain, after every focus loss and on every load.
	 */
	private boolean commitChangesOnFocusLost = true;
	/**
	 * The text last loaded from the object; an edit is committed only when the current text
	 * differs from it. It stays null until the first load, and while it is null focusLost never
	 * commits.
	 */
	private String oldText;
	private static final long serialVersionUID = -6426701139933717754L;

	public static ObjectDescriptionTextField getInstance() {
		if (singletonInstance == null ) {
			singletonInstance = new ObjectDescriptionTextField();
		}
		return singletonInstance;
	}

	private boolean startedEditing;

	private static ObjectDescriptionTextField singletonInstance = null;

	private YBObject object = null;
	
	private ObjectDescriptionTextField() {
		this.setAutoscrolls(true);
		this.setLineWrap(true);
		UIStateManager.getInstance().addObjectSelectionStateListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}
		

	private void setObject() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<YBObject> objectVector = uiSelection.getSelectedObjects();
		// With zero or several selected objects nothing is loaded, so the previous object, text
		// and oldText stay as they were.
		if (objectVector.size() == 1) {
			this.object = objectVector.get(0);
			String objectDesciption = this.object.getDescription();
			this.setText(objectDesciption);
			this.oldText = objectDesciption;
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
			this.object = null;
		}
		
	}


	public void focusGained(FocusEvent e) {
		this.commitChangesOnFocusLost = true;
		return;
	}


	public void focusLost(FocusEvent e) {
		if (this.commitChangesOnFocusLost || this.startedEditing) {
			// If oldText is null, no object was ever loaded and there is nothing to compare
			// against.
			if (this.oldText != null && !this.oldText.equals(this.getText())) {
				this.commitChanges();
			}
		} 
		this.commitChangesOnFocusLost = true;
		return;
	}


	private void commitChanges() {
		Workspace workspace  = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new SetObjectDescription(this.getText());
		actionManager.performAction(action);
		this.startedEditing = false;
	}

	public void keyTyped(KeyEvent e) {
		this.startedEditing = true; 
		return;
	}


	/**
	 * Escape restores the previous text and leaves the field without committing.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// Cleared before focus moves so that focusLost skips its commit branch; the restored
			// text also equals oldText.
			this.commitChangesOnFocusLost = false;
			this.setText(this.oldText);
			this.transferFocus();
		} else {
			this.startedEditing = true;
		}
		return;
	}


	public void keyReleased(KeyEvent e) {
		this.startedEditing = true;
		return;
	}


	public void notifyBeforeSelctionStateChange() {
		// Commits typed text before a selection change, because setObject will overwrite the field
		// with the next object's description.
		if (this.startedEditing && !this.getText().equals(this.oldText)) {
			this.commitChanges();		
		}
	}


	public void notifyBeforeObjectSelectionStateChange() {
		if (this.startedEditing && !this.getText().equals(this.oldText)) {
			this.commitChanges();
		}
	}

}
