package com.velbetec.ui.views.groupview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetGroupName;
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

import javax.swing.JTextField;

/**
 * A text field that allows entering the name of an equation group.
 */
public class GroupNameTextField extends JTextField implements IGroupSelectionStateListener, FocusListener, KeyListener
{
	private static final long serialVersionUID = -6426701139933717754L;

	

	/**
	 * Singleton pattern.
	 */
	private static GroupNameTextField singletonInstance = null;

	/**
	 * @return the singleton instance
	 */
	public static GroupNameTextField getInstance()
	{
		if (singletonInstance == null)
		{
			singletonInstance = new GroupNameTextField();
		}

		return singletonInstance;
	}

	/**
	 * Whether changes should be committed at the time focus is lost; set to false when the Escape key rejects the edit.
	 */
	private boolean commitChangesOnFocusLost = true;

	/**
	 * The name before editing, restored when the Escape key is pressed
	 */
	private String oldText;

	/**
	 * Constructor.
	 */
	private GroupNameTextField()
	{
		UIStateManager.getInstance().addGroupSelectionStateListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}

	/**
	 * Whether the user has edited the text since the last commit.
	 */
	private boolean startedEditing = false;
	
	/**
	 * The group in the fields panel.
	 */
	private Group group;

	/**
	 * Sets the group based on the current selection.
	 */
	private void setGroup()
	{
		// Cleared first so key flags from the previous group cannot trigger a commit for the new
		// one.
		startedEditing = false;
		Workspace workspace = WorkspaceManager.getActiveWorkspace();

		UISelection uiSelection = workspace.getUiSelection();

		Vector<Group> groupVector = uiSelection.getSelectedGroups();
		

		if (groupVector.size() == 1)
		{
			group = groupVector.get(0);
			String groupName = group.getName();
			this.setText(groupName);
			// Baseline for both the Escape restore and the change test in focusLost.
			oldText = groupName;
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
			

		} else
		{
			this.setEnabled(false);
			this.setEditable(false);
			// The group reference is kept here; only the text and editability are reset.
			this.setText("");	
			
			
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
	 * Handles a loss in focus.
	 */
	public void focusLost(FocusEvent paramFocusEvent)
	{
		// commit only if the name differs from the old one and the edit wasn't rejected with Escape
		if ((commitChangesOnFocusLost || startedEditing) && oldText != null && !oldText.equals(this.getText()))
		{
			commitChanges();
		}

		// Re-armed so a later focus loss commits unless Escape is pressed again.
		commitChangesOnFocusLost = true;

	}

	/**
	 * Does the work of creating an action to change the group's name
	 */
	private void commitChanges()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		AggregateAction action = new SetGroupName(this.getText());
		actionManager.performAction(action);
		// Cleared so the before-change notification does not commit the same name again.
		startedEditing = false;

	}

	/**
	 * Handles key events. The Escape key restores the old name and cancels committing it when focus is lost; the Enter
	 * and Tab keys move focus away so the change is committed; any other key marks that the user has started editing.
	 */
	public void keyTyped(KeyEvent paramKeyEvent)
	{
		startedEditing = true;
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE){

			// The text is restored before focus moves, so focusLost sees it equal to oldText and
			// does not commit.
			this.setText(oldText);
			commitChangesOnFocusLost = false;
			this.transferFocus();
			return;
		}

		if ((e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB))
		{
			// Focus loss then commits, provided the text differs from oldText.
			commitChangesOnFocusLost = true;
			this.transferFocus();
			// Returning skips marking the edit here, though the key release still sets
			// startedEditing.
			return;
		} else
		{
			startedEditing = true;
		}
	}

	public void keyReleased(KeyEvent paramKeyEvent)
	{
		startedEditing = true;
	}

	/**
	 * Commits pending edits before a group selection state change.
	 */
	public void notifyBeforeGroupSelectionStateChange()
	{
		// Commits the current text only if it differs from the loaded name.
		if (startedEditing && !this.getText().equals(oldText)) commitChanges();
	}
}
