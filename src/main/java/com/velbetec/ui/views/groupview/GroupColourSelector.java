package com.velbetec.ui.views.groupview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetGroupColour;
import com.velbetec.application.MainFrame;
import com.velbetec.structures.graph.Group;
import com.velbetec.ui.IGroupSelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A panel that allows selecting the colour of an equation group.
 */
public class GroupColourSelector extends JPanel implements IGroupSelectionStateListener, ActionListener
{
	private static final long serialVersionUID = -6426701139933717754L;

	/**
	 * Singleton pattern.
	 */
	private static GroupColourSelector singletonInstance = null;

	/**
	 * @return the singleton instance
	 */
	public static GroupColourSelector getInstance()
	{
		// Created on the first call only; every later call returns the same panel, so its listener
		// is registered once.
		if (singletonInstance == null)
		{
			singletonInstance = new GroupColourSelector();
		}

		return singletonInstance;
	}

	/**
	 * The button to open the colour chooser.
	 */
	private JButton button = new JButton("Colour Chooser");
	
	/**
	 * The panel showing the current colour of the group.
	 */
	private JPanel colPanel = new JPanel();
	
	/**
	 * The background colour of the colPanel, prior to loading the colour selection
	 */
	private Color oldBackColour;
	
	/**
	 * The current colour
	 */
	private Color color;
	
	/**
	 * The border of the colour panel
	 */
	private Border border;
	
	/**
	 * The group in the fields panel.
	 */
	private Group group;

	/**
	 * Constructor.
	 */
	private GroupColourSelector()
	{
		
		colPanel.setPreferredSize(new Dimension(50,23));
		// Captures the default background before any group colour replaces it, so the panel can be
		// reset when no single group is selected.
		oldBackColour = colPanel.getBackground();
		
		this.add(button);
		this.add(colPanel);
		button.addActionListener(this);
		
		UIStateManager.getInstance().addGroupSelectionStateListener(this);
		
	}

	/**
	 * Sets the group based on the current selection.
	 */
	private void setGroup()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();

		UISelection uiSelection = workspace.getUiSelection();

		Vector<Group> groupVector = uiSelection.getSelectedGroups();

		// With zero or several groups selected nothing here changes; the state handlers reset the
		// panel instead.
		if (groupVector.size() == 1)
		{
			group = groupVector.get(0);
			color = group.getColor();
			colPanel.setBackground(color);
			border = BorderFactory.createLineBorder(Color.BLACK, 1);
			colPanel.setBorder(border);
		}
	}

	/**
	 * Handles a change in the group selection state.
	 */
	public void notifyGroupSelectionStateChange(UIStateManager.GroupSelectionState state)
	{
		if (state == UIStateManager.GroupSelectionState.ONE_GROUP_SELECTED)
		{
			button.setEnabled(true);
			setGroup();
		}
		else
		{
			button.setEnabled(false);
			colPanel.setBackground(oldBackColour);
			border = BorderFactory.createEmptyBorder ();
			colPanel.setBorder(border);
		}
	}
	
	/**
	 * does the work of creating an action to change the group's colour
	 */
	private void commitChanges()
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		// Null when no group has been loaded yet.
		if (color != null)
		{
			//a colour is set, so create corresponding action
			AggregateAction action = new SetGroupColour(color);
			// The action is given only the colour; the group field is not passed to it.
			actionManager.performAction(action);
		}

	}

	/**
	 * Refreshes the selector from the current group selection state.
	 */
	public void notifyBeforeGroupSelectionStateChange()
	{
		
		UIStateManager manager = UIStateManager.getInstance();
		UIStateManager.GroupSelectionState state = manager.getGroupSelecitonState();
		
		// Same handling as notifyGroupSelectionStateChange, but the state is read from the manager
		// because none is passed in.
		if (state == UIStateManager.GroupSelectionState.ONE_GROUP_SELECTED)
		{
			button.setEnabled(true);
			setGroup();
			
		}
		else
		{
			button.setEnabled(false);
			colPanel.setBackground(oldBackColour);
			border = BorderFactory.createEmptyBorder ();
			colPanel.setBorder(border);
		}
		
	}

	/**
	 * Opens the colour chooser dialogue and commits the chosen colour.
	 */
	public void actionPerformed(ActionEvent arg0)
	{
		Component comp = MainFrame.getInstance();
		// showDialog opens with the current colour and returns null on cancel, in which case the
		// current colour is kept and nothing is committed.
		Color chosen = JColorChooser.showDialog(comp, "Colour Chooser", color);
		if (chosen != null)
		{
			color = chosen;
			commitChanges();
		}
	}

}
