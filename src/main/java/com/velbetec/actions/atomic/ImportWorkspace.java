/*
 * Imports a project. It saves, adds the given project to the workspace manager, makes it active,
 * refreshes the graph view and then writes the project file.
 */
package com.velbetec.actions.atomic;

import com.velbetec.ui.views.graphview.GraphView;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.io.IOException;

import org.jdom.JDOMException;

public class ImportWorkspace extends AtomicAction {
	
	private YBT2Project newProject;

	public ImportWorkspace(YBT2Project newProject) {
		this.newProject = newProject;
	}
	
	@Override
	protected void actionImplementation() throws JDOMException, IOException 
	{
		// Runs before the active project changes, so this save happens while the prior project is
		// still active.
		WorkspaceManager.save();
		WorkspaceManager.addProject(newProject);
		WorkspaceManager.setActiveProject(newProject);
		
		GraphView.getInstance().graphStructureUpdate();

		WorkspaceManager.saveProjectFile();
	}

	@Override
	protected void redoImplementation() {
	}

	@Override
	protected void undoImplementation() {
	}
}
