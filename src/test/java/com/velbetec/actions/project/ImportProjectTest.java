/*
 * Imports the same saved project file twice and checks that the known-projects list grows by one
 * and that the imported file becomes the active project.
 */
package com.velbetec.actions.project;

import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.WorkspaceManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImportProjectTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("import-home").toString());
		WorkspaceManager.init();
	}

	@Test
	public void aFileImportedTwiceIsRegisteredOnce() throws Exception {
		// The file sits in a fresh temporary directory and is written from an empty graph, so it
		// can be imported as a valid project.
		File file = new File(Files.createTempDirectory("import-files").toFile(), "incident.ybt2");
		CausalML11Writer.writeYBGraphToFile(new YBGraph(), file.getPath());
		int known = WorkspaceManager.getProjectCount();

		ImportProjectFromFile.importProject(file);
		ImportProjectFromFile.importProject(file);

		// The second import must not add a duplicate, and the active project's path is the file's
		// absolute path.
		Assert.assertEquals(known + 1, WorkspaceManager.getProjectCount());
		Assert.assertEquals(file.getAbsolutePath(), WorkspaceManager.getActiveProject().getProjectPath());
	}
}
