package com.velbetec.actions.project;

import java.io.File;

/** Class ProjectManagement encapsulates methods for managing projects in workspaces (adding, deleting, updating etc.)
 */
public class ProjectManagement {

	// Stub: always reports the project as not yet imported
	public static boolean alreadyImported(File projectFile){
		// The argument is ignored, so a null file is accepted too.
		return false;
	}
}
