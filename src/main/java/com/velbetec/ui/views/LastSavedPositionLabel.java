/*
 * A shared label showing where the active workspace's graph was last saved. It starts with only
 * the prefix text and registers with UIStateManager in its constructor. Each report-generator
 * change makes it read the saved path from the graph info and rewrite its text.
 */
package com.velbetec.ui.views;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import javax.swing.JLabel;

public class LastSavedPositionLabel extends JLabel implements
		IReportGeneratorListener {

	private static final long serialVersionUID = 3727892890067074404L;
	private static LastSavedPositionLabel singletonInstance = null;

	/**
	 * The instance is created on the first call, so the report listener is registered once.
	 */
	public static LastSavedPositionLabel getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new LastSavedPositionLabel();
		}
		return singletonInstance;
	}

	private LastSavedPositionLabel() {
		setText("Last saved to:");
		UIStateManager.getInstance().addReportListener(this);
	}

	@Override
	public void notifyReportGeneratorChange() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		String lastSavedPosition = ybGraph.getGraphInfo()
				.getLastSavedPath();
		// The prefix and the path are joined with no separator, so path /tmp/a gives "Last saved
		// to:/tmp/a". A null path shows as "Last saved to:null".
		setText("Last saved to:" + lastSavedPosition);
	}
}
