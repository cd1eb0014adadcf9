/*
 * Shows the active workspace's actors in an ActorListTable inside a scroll pane and keeps the
 * table in step with UIStateManager events. When the actor selection changes, each actor's
 * selected flag is copied onto the table row with the same index. When the actor list changes, the
 * shared model is refreshed and a new table using that model is put into the scroll pane. The
 * IView mode methods and updateView do nothing, and isReadWrite always returns false.
 */
package com.velbetec.ui.views;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IActorListChangeListener;
import com.velbetec.ui.IActorSelectionStateListener;
import com.velbetec.ui.IView;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.actorview.ActorListTable;
import com.velbetec.ui.views.actorview.ActorListTableModel;
import com.velbetec.workspace.WorkspaceManager;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class ActorListView implements IView, IActorSelectionStateListener,
		IActorListChangeListener {

	/**
	 * This field is replaced in notifyActorListChanged, so it always refers to the table currently
	 * shown in the scroll pane.
	 */
	private ActorListTable table = new ActorListTable();
	private JScrollPane scrollPane = new JScrollPane(table);
	private Box mainBox = Box.createVerticalBox();
	private static ActorListView singletonInstance = null;
	private ActorListTableModel tableModel;

	public static ActorListView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ActorListView();
		}
		return singletonInstance;
	}

	private ActorListView() {
		mainBox.add(scrollPane);
		tableModel = new ActorListTableModel();
		table.setModel(tableModel);
		UIStateManager.getInstance().addActorSelectionStateListener(this);
		UIStateManager.getInstance().addActorListChangeListener(this);
	}

	public void setReadOnly() {

	}

	public void setReadWrite() {

	}

	public boolean isReadWrite() {
		return false;
	}

	public void updateView() {

	}

	public JComponent getComponent() {
		return mainBox;
	}

	public String getName() {
		return "Actors";
	}

	public void notifyBeforeActorSelectionStateChange() {
		// do nothing

	}

	public void notifyActorSelectionStateChange(
			UIStateManager.ActorSelectionState state) {
		// Clears the whole selection first, then sets each row from its actor's state. The loop
		// assumes that table row i shows actor i of the graph.
		table.clearSelection();
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		int i = 0;
		int size = ybGraph.getActorCount();
		// For example, with three actors where only actor 1 is selected, row 1 is added to the
		// selection and rows 0 and 2 are removed.
		for (i = 0; i < size; i++) {
			Actor actor = ybGraph.getActorAt(i);
			if (actor.isSelected()) {
				table.addRowSelectionInterval(i, i);
			} else {
				table.removeRowSelectionInterval(i, i);
			}
		}
	}

	public void notifyActorListChanged() {
		// The model is refreshed before the new table is created, so the new table reads the
		// updated actor list.
		tableModel.refreshModel();
		table = new ActorListTable();
		table.setModel(tableModel);
		// Puts the new table in place of the old one in the scroll pane's viewport.
		scrollPane.setViewportView(table);
	}

}
