/*
 * Runs the Reporter's Factorize button on a narrative set through the action manager, then checks
 * the factorized items it produces. setUpClass uses a temporary home, initialises the workspace
 * and builds the MainFrame before the button is used.
 */
package com.velbetec.reporting;

import com.velbetec.actions.SetNarrative;
import com.velbetec.application.MainFrame;
import com.velbetec.structures.reporter.Narrative;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.ui.manipulators.FactorizeButton;
import com.velbetec.workspace.WorkspaceManager;

import java.nio.file.Files;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class FactorizeNarrativeTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("factorize-home").toString());
		WorkspaceManager.init();
		MainFrame.getInstance();
	}

	/**
	 * The Reporter's Factorize button runs lib/reportsegmenter_simple.py through
	 * PySegmenterBinding: one item per sentence, a line break inside a sentence kept in its item.
	 */
	@Test
	public void factorizeMakesOneItemPerSentence() {
		Narrative narrative = new Narrative();
		// The input ends sentences with a period, an exclamation mark and a semicolon. It has a
		// line break inside the last sentence, a non-ASCII letter and a trailing colon with a
		// space. The expected items drop the end marks and the colon, and turn that line break
		// into a space.
		narrative.setNarrativeString("The pump failed. The water rose!\nNobody saw the alarm; the m\u00f6tor stopped\nat once: ");
		WorkspaceManager.getActiveWorkspace().getActionManager().performAction(new SetNarrative(narrative));

		FactorizeButton.getInstance().doClick();

		Reporter reporter = WorkspaceManager.getActiveWorkspace().getYbGraph().getReporter();
		String[] expected = {"The pump failed", "The water rose", "Nobody saw the alarm", "the m\u00f6tor stopped at once"};
		// The count is checked first so a missing or extra item fails before the loop indexes the
		// items.
		Assert.assertEquals(expected.length, reporter.getFactorizedItemCount());
		for (int i = 0; i < expected.length; i++)
			Assert.assertEquals(expected[i], reporter.getFactorizedItemAt(i).getFactorizedItemString());
	}
}
