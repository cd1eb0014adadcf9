/*
 * Fills in the damage and incident descriptions, factorizes the text, makes factors, and checks
 * the factor count in the graph, in the fact list table and in the project file read back from
 * disk. The frame is built in setUpClass so the fact list view exists before the buttons are
 * clicked.
 */
package com.velbetec.actions;

import com.velbetec.application.MainFrame;
import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.manipulators.FactorizeTextButton;
import com.velbetec.ui.manipulators.MakeFactorsButton;
import com.velbetec.ui.views.FactListView;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;

import javax.swing.JTable;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class MakeFactorsTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("make-factors-home").toString());
		WorkspaceManager.init();
		MainFrame.getInstance();
	}

	@Test
	public void madeFactorsAreListedAndSaved() throws Exception {
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		// With only these two descriptions filled in, making factors is expected to give exactly
		// two factors.
		ybGraph.setDamageShortDescription("Roof collapsed");
		ybGraph.setIncidentShortDescription("Crane fell");
		FactorizeTextButton.getInstance().doClick();

		MakeFactorsButton.getInstance().doClick();

		Assert.assertEquals(2, ybGraph.getFactorCount());
		Assert.assertEquals(2, table(FactListView.getMainInstance().getComponent()).getRowCount());
		// A fixed one-second pause before the file is read; a slower save would make the last
		// assertion fail.
		Thread.sleep(1000); // WorkspaceManager.save writes in the background
		Assert.assertEquals(2, CausalML11Reader.getYBGraphFromFile(WorkspaceManager.getActiveProject().getProjectPath()).getFactorCount());
	}

	/**
	 * Same depth-first search as in the other view tests: the argument itself or its first JTable
	 * descendant, or null.
	 */
	private static JTable table(Component component) {
		if (component instanceof JTable) {
			return (JTable) component;
		}
		for (Component child : ((Container) component).getComponents()) {
			JTable table = (child instanceof Container) ? table(child) : null;
			if (table != null) {
				return table;
			}
		}
		return null;
	}
}
