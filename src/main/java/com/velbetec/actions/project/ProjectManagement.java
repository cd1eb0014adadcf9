package com.velbetec.actions.project;

import com.velbetec.workspace.WorkspaceManager;

import java.io.File;

/** Class ProjectManagement encapsulates methods for managing projects in workspaces (adding, deleting, updating etc.)
 */
public class ProjectManagement {

	// True when a known project already has the same absolute file path
	public static boolean alreadyImported(File projectFile){
		String path = projectFile.getAbsolutePath();
		for (int i = 0; i < WorkspaceManager.getProjectCount(); i++) {
			if (path.equals(new File(WorkspaceManager.getProjectAt(i).getProjectPath()).getAbsolutePath())) {
				return true;
			}
		}
		return false;
	}
}
