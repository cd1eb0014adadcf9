/*
 * Types text into the reporting tab's three fields inside the main frame, runs the factorize
 * button and checks the factorized text items in the graph. The type helper confirms each field is
 * part of the frame, sets its text and commits it by calling focusLost directly.
 */
package com.velbetec.actions;

import com.velbetec.application.MainFrame;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.manipulators.FactorizeTextButton;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusListener;
import java.nio.file.Files;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportingPaneTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("reporting-home").toString());
		WorkspaceManager.init();
	}

	@Test
	public void textTypedIntoTheReportingTabIsFactorized() {
		MainFrame frame = MainFrame.getInstance();
		type(frame, DamageShortTextField.getInstance(), "Roof collapsed");
		type(frame, IncidentShortTextField.getInstance(), "Crane fell");
		// The reported text holds two sentences, so four items are expected: damage, incident,
		// then one item per sentence. Item 3 is "Crane swayed", with the period and the space that
		// came before it removed.
		type(frame, ReportedTextField.getInstance(), "Wind rose. Crane swayed");

		FactorizeTextButton.getInstance().doClick();

		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		Assert.assertEquals(4, ybGraph.getFactorizedTextItemCount());
		Assert.assertEquals("Roof collapsed", ybGraph.getFactorizedTextItemAt(0).getText());
		Assert.assertEquals("Crane fell", ybGraph.getFactorizedTextItemAt(1).getText());
		Assert.assertEquals("Crane swayed", ybGraph.getFactorizedTextItemAt(3).getText());
	}

	private static void type(MainFrame frame, JTextField field, String text) {
		// Fails if the field is not inside the frame, so the text always goes through a field the
		// user can reach.
		Assert.assertTrue(SwingUtilities.isDescendingFrom(field, frame));
		field.setText(text);
		((FocusListener) field).focusLost(null);
	}
}
