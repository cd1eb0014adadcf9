package com.velbetec.ui.views.groupview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetGroupDescription;
import com.velbetec.structures.graph.Group;
import com.velbetec.ui.IGroupSelectionStateListener;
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
 * A text area that allows entering a description of an equation group.
 */
public class GroupDescriptionTextField extends JTextArea implements IGroupSelectionStateListener, FocusListener, KeyListener {
	private static final long serialVersionUID = -6426701139933717754L;

	/**
	 * Singleton pattern.
	 */
	private static GroupDescriptionTextField singletonInstance = null;

	/**
	 * @return the singleton instance
	 */
	public static GroupDescriptionTextField getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new GroupDescriptionTextField();
		}

		return singletonInstance;
	}

	/**
	 * The group in the fields panel.
	 */
	private Group group = null;

	/**
	 * Whether changes should be committed at the time focus is lost; set to false when the Escape key rejects the edit.
	 */
	private boolean commitChangesOnFocusLost = true;

	/**
	 * The description before editing, restored when the Escape key is pressed
	 */
	private String oldText;

	/**
	 * Constructor.
	 */
	private GroupDescriptionTextField()
	{
		this.setAutoscrolls(true);
		this.setLineWrap(true);
		
		// Registered at first getInstance call, so the field follows group selection from then on.
		UIStateManager.getInstance().addGroupSelectionStateListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}

	/**
	 * Sets the group based on the current selection.
	 */
	private void setGroup()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();

		UISelection uiSelection = workspace.getUiSelection();

		Vector<Group> groupVector = uiSelection.getSelectedGroups();

		if (groupVector.size() == 1)
		{
			group = groupVector.get(0);
			String groupDescription = group.getDescription();
			setText(groupDescription);
			oldText = groupDescription;
			// Re-arms the focus-loss commit for the newly loaded group.
			commitChangesOnFocusLost = true;
		}
	}

	/**
	 * Handles a change in the group selection state.
	 */
	public void notifyGroupSelectionStateChange(UIStateManager.GroupSelectionState state)
	{
		if (state == UIStateManager.GroupSelectionState.ONE_GROUP_SELECTED)
		{
			this.setEnabled(true);
			this.setEditable(true);
			setGroup();
		}
		else
		{
			this.setEnabled(false);
			this.setEditable(false);
			// With no single group selected the field is emptied and the group reference dropped.
			setText("");
			group = null;
		}
	}

	/**
	 * Handles a gain in focus.
	 */
	public void focusGained(FocusEvent paramFocusEvent)
	{
		commitChangesOnFocusLost = true;
	}

	/**
	 * Whether the user has edited the text since the last commit.
	 */
	private boolean startedEditing;

	/**
	 * Handles a loss in focus.
	 */
	public void focusLost(FocusEvent paramFocusEvent)
	{
		// Escape leaves the text equal to oldText, so this comparison blocks a commit even when
		// startedEditing was set by a later key release.
		if ((commitChangesOnFocusLost || startedEditing) && oldText != null && !oldText.equals(getText()))
		{
			commitChanges();
		}

		// Re-armed so the next focus loss commits again unless Escape is pressed again.
		commitChangesOnFocusLost = true;

	}

	
	/**
	 * Does the work of creating and committing an action after changing the group description
	 */
	private void commitChanges()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new SetGroupDescription(getText());
		actionManager.performAction(action);
		// Cleared so the before-change notifications do not commit the same text a second time.
		startedEditing = false;
		
	}
	
	/**
	 * Handles key events. The Escape key restores the old description and cancels committing it when focus is lost;
	 * any other key marks that the user has started editing.
	 */
	public void keyTyped(KeyEvent paramKeyEvent) {
		startedEditing = true;		
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			//escape key was pressed, so undo changes by restoring the old text
			commitChangesOnFocusLost = false;
			setText(oldText);
			// The flag is already false and the text already restored, so the focus loss caused
			// here does not commit.
			transferFocus();
		}else
		{
			startedEditing = true;
		}
		
	}

	/**
	 * Any released key, including navigation keys, sets the flag; the before-change commit also
	 * compares the text with oldText.
	 */
	public void keyReleased(KeyEvent paramKeyEvent) {
		
		startedEditing = true;
	}

	/**
	 * Commits pending edits before a selection state change.
	 */
	public void notifyBeforeSelctionStateChange() {
				
		if (startedEditing && !getText().equals(oldText)) commitChanges();
		
	}

	/**
	 * Commits pending edits before a group selection state change.
	 */
	public void notifyBeforeGroupSelectionStateChange() {
		// Runs before the selection moves, so the pending text is committed while the edited group
		// is still selected.
		if (startedEditing && !getText().equals(oldText)) commitChanges();
		
	}
}
