package com.velbetec.actions.atomic;

import com.velbetec.ui.views.graphview.GraphView;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.io.IOException;

import org.jdom.JDOMException;

/**
 * Makes a project that is already in the known list the active one. ImportWorkspace does the same
 * after adding the project to that list.
 */
public class LoadWorkspace extends AtomicAction {
	
	private YBT2Project project;

	public LoadWorkspace(YBT2Project project) {
		this.project = project;
	}
	
	@Override
	protected void actionImplementation() throws JDOMException, IOException 
	{
		// Saving before the active project changes keeps pending changes with the project that was
		// active until now.
		WorkspaceManager.save();
		WorkspaceManager.setActiveProject(project);
		
		GraphView.getInstance().graphStructureUpdate();

		WorkspaceManager.saveProjectFile();
	}

	/**
	 * Undo and redo leave the workspace as it is; the loaded project stays active.
	 */
	@Override
	protected void redoImplementation() {
	}

	@Override
	protected void undoImplementation() {
	}
}
