/*
 * Checks that DotFileResourceFinder.init reads the dot location from config.xml in the working
 * directory and hands it to the DotInterface singleton. Before any test runs, user.home is pointed
 * at a fresh temporary directory. The test sets a nonexistent dot path first, so the assertion can
 * only pass if init replaces it with the configured one.
 */
package com.velbetec.cml_support.resources;

import com.velbetec.dot.DotInterface;
import com.velbetec.workspace.WorkspaceManager;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class DotFileResourceFinderTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("dotfinder-home").toString());
	}

	/**
	 * A working dot path in config.xml is handed to DotInterface, without asking the user.
	 */
	@Test
	public void aWorkingConfiguredDotIsUsed() throws Exception {
		new File(WorkspaceManager.getWorkingDir()).mkdir();
		FileWriter writer = new FileWriter(new File(WorkspaceManager.getWorkingDir(), "config.xml"));
		writer.write("<root><dot-location>/usr/bin/dot</dot-location></root>");
		writer.close();
		// A path that cannot work is set first, so an unchanged value would fail the assertion
		// below.
		DotInterface.getInstance().setDotFileName("/nonexistent/dot");

		DotFileResourceFinder.init();

		Assert.assertEquals("/usr/bin/dot", DotInterface.getInstance().getDotFileName());
	}
}
