/*
 * Writes a project with known dates under one default locale, then starts the application under
 * another and checks that the active project and both dates read back unchanged. The
 * known-projects list is written straight to the working directory, so Main.main finds the project
 * as the active one at start.
 */
package com.velbetec.application;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBGraphInfo;
import com.velbetec.workspace.KnownProjectsFileHandler;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("main-home").toString());
	}

	/**
	 * The editor saves in en_GB; a machine in another locale must still read those dates when the
	 * project is loaded at start.
	 */
	@Test
	public void theStartProjectKeepsItsDatesUnderAnotherLocale() throws Exception {
		// The project is written under en_GB, as the editor saves.
		Locale.setDefault(new Locale("en", "GB"));
		// GregorianCalendar counts months from 0, which the APRIL constant takes care of; seconds
		// and milliseconds are zero, so equality does not depend on them.
		Date date = new GregorianCalendar(2009, Calendar.APRIL, 3, 14, 5).getTime();
		YBGraph ybGraph = new YBGraph();
		ybGraph.getGraphInfo().setDate(date);
		ybGraph.getGraphInfo().setMasterDate(date);
		// The working directory is created before the project is made there; mkdir returns false
		// and the test goes on if it already exists.
		new File(WorkspaceManager.getWorkingDir()).mkdir();
		YBT2Project project = YBT2Project.makeNewYBT2Project(ybGraph);
		project.setIsActiveProject(true);
		Vector<YBT2Project> projects = new Vector<YBT2Project>();
		projects.add(project);
		KnownProjectsFileHandler.writeKnownProjects(projects);

		// Switching to US before start means the dates must be read under a locale other than the
		// one they were written in.
		Locale.setDefault(Locale.US);
		Main.main(new String[0]);

		YBGraphInfo info = WorkspaceManager.getActiveWorkspace().getYbGraph().getGraphInfo();
		Assert.assertEquals(project.getProjectPath(), WorkspaceManager.getActiveProject().getProjectPath());
		Assert.assertEquals(date, info.getDate());
		Assert.assertEquals(date, info.getMasterDate());
	}
}
