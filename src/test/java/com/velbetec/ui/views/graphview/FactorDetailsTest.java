/*
 * Two checks on factor details. The first creates an object and a factor, enters a duration and
 * ticks the object in the MainFrame's factor details, waits, then reads the saved project file and
 * expects both stored on the first factor. The second compares DatePatternMatcher on a short
 * day.month.year string and on a fourteen-digit timestamp with SimpleDateFormat parses.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.application.MainFrame;
import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.manipulators.CreateNewFactorButton;
import com.velbetec.ui.manipulators.CreateObjectButton;
import com.velbetec.ui.views.factorview.FactorDurationTextField;
import com.velbetec.ui.views.factorview.FactorObjectAssignment;
import com.velbetec.utils.DatePatternMatcher;
import com.velbetec.workspace.WorkspaceManager;

import java.nio.file.Files;
import java.text.SimpleDateFormat;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class FactorDetailsTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("factor-details-home").toString());
		WorkspaceManager.init();
	}

	@Test
	public void durationAndObjectsTypedIntoTheFactorDetailsAreSaved() throws Exception {
		MainFrame frame = MainFrame.getInstance();
		// The graph view's duration field and object table must sit inside the frame, as must the
		// instances edited below, so the test works on components the user sees.
		Assert.assertTrue(SwingUtilities.isDescendingFrom(FactorDurationTextField.getGraphViewInstance(), frame));
		Assert.assertTrue(SwingUtilities.isDescendingFrom(FactorObjectAssignment.getGraphViewInstance(), frame));
		// The object is created first so the object table has a row 0 to tick for the new factor.
		CreateObjectButton.getInstance().doClick();
		CreateNewFactorButton.getInstance().doClick();

		FactorDurationTextField duration = FactorDurationTextField.getInstance();
		Assert.assertTrue(SwingUtilities.isDescendingFrom(duration, frame));
		duration.setText("02.01.1970 03:00:00");
		// keyReleased and focusLost are called directly with null events to run the field's input
		// handling, as typing and leaving the field would.
		duration.keyReleased(null);
		duration.focusLost(null);
		FactorObjectAssignment objects = FactorObjectAssignment.getFactorListViewInstance();
		Assert.assertTrue(SwingUtilities.isDescendingFrom(objects, frame));
		((JTable) objects.getViewport().getView()).setValueAt(Boolean.TRUE, 0, 0);

		Thread.sleep(1000); // WorkspaceManager.save writes in the background
		Factor saved = CausalML11Reader.getYBGraphFromFile(WorkspaceManager.getActiveProject().getProjectPath()).getFactorAt(0);
		// The expected duration comes from parsing the same text with DatePatternMatcher, so this
		// checks what is stored, not how it is parsed.
		Assert.assertEquals(DatePatternMatcher.getDateFromString("02.01.1970 03:00:00", null), saved.getTimestamp().getDuration());
		Assert.assertEquals(1, saved.getDirectObjectCount());
	}

	@Test
	public void twoDigitYearsAndFourteenDigitTimestampsReadAsWritten() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The two-digit year must fall in the 2000s, and the fourteen-digit string must read as
		// year, month, day, hour, minute and second. Both are compared with parses in the default
		// time zone.
		Assert.assertEquals(format.parse("2026-12-18 00:00"), DatePatternMatcher.getDateFromString("18.12.26", null));
		Assert.assertEquals(format.parse("2026-12-18 14:30"), DatePatternMatcher.getDateFromString("20261218143000", null));
	}
}
