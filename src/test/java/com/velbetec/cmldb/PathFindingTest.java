/*
 * Drives both path search buttons through query. query starts a Swing timer that finds the open
 * query dialog, types the given texts into its text fields in order and presses OK, while the
 * button is clicked on the EDT. Results are read back as the tab titles of any showing
 * PathFindingResultDialog, and each such dialog is disposed. Expectations rest on the sample graph
 * from DatabaseJobsTest.importSample. Each test has a two-minute timeout, so a dialog left
 * unanswered fails the test instead of hanging it.
 */
package com.velbetec.cmldb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbetec.cmldb.gui.FindAttributedPathButton;
import com.velbetec.cmldb.gui.FindPathButton;
import com.velbetec.cmldb.gui.PathFindingResultDialog;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.RelationID;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

/**
 * "Find Path" and "Find attributed Path" as the user runs them: press the button, fill in the
 * query dialog, read the graph tabs of the result dialog. Needs the database and a display.
 */
public class PathFindingTest {

	@Test(timeout = 120000)
	public void findPath() throws Exception {
		// The id is turned into a string to match tab titles; graphs from other imports may also
		// appear, so only containment is checked.
		String graphId = "" + DatabaseJobsTest.importSample().getGraphId();
		assertTrue(query(FindPathButton.getInstance(),
				"Right thrust lever remained in climb position", "Aircraft overran the runway").contains(graphId));
		// No path leads from the first text to the second, so query returns no tab titles.
		assertEquals(0, query(FindPathButton.getInstance(),
				"Runway was wet", "Ground spoilers did not deploy").size());
	}

	/** Causes that run in a circle and never reach the effect give no path. */
	@Test(timeout = 120000)
	public void findPathAroundACircle() throws Exception {
		YBGraph ybGraph = new YBGraph();
		Factor valve = new Factor();
		valve.setFactorText("Valve stuck");
		Factor pressure = new Factor();
		pressure.setFactorText("Pressure rose");
		Factor alarm = new Factor();
		alarm.setFactorText("Alarm sounded");
		ybGraph.addGraphFactor(valve);
		ybGraph.addGraphFactor(pressure);
		ybGraph.addGraphFactor(alarm);
		// Valve and pressure cause each other but neither reaches the alarm, so the search must
		// end despite the cycle and report nothing.
		ybGraph.addNCFRelation(new YBNCFRelation(valve.getFactorID(), pressure.getFactorID(), new RelationID()));
		ybGraph.addNCFRelation(new YBNCFRelation(pressure.getFactorID(), valve.getFactorID(), new RelationID()));
		Translator.writeYBGraphToDB(ybGraph);
		assertEquals(0, query(FindPathButton.getInstance(), "Valve stuck", "Alarm sounded").size());
	}

	@Test(timeout = 120000)
	public void findAttributedPath() throws Exception {
		String graphId = "" + DatabaseJobsTest.importSample().getGraphId();
		// The four texts go into the dialog's text fields in the order find returns them: the role
		// attribute paired first with the sample's root cause value, then with accident.
		assertTrue(query(FindAttributedPathButton.getInstance(),
				"role", "root cause", "role", "accident").contains(graphId));
		assertEquals(0, query(FindAttributedPathButton.getInstance(),
				"condition", "weather", "role", "root cause").size());
	}

	/**
	 * Presses the button, types the texts into the query dialog's fields and confirms it. Returns
	 * the tab titles (graph ids) of the result dialog, none if no result dialog opened.
	 */
	private static List<String> query(final JButton button, final String... texts) throws Exception {
		// The timer's actions run on the EDT. If the query dialog is modal, doClick blocks until
		// it closes, and only a timer tick inside that dialog's event loop can answer it; so the
		// timer starts before the click.
		final Timer typist = new Timer(100, null);
		typist.addActionListener(e -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && window instanceof JDialog
						&& "Path query dialog".equals(((JDialog) window).getTitle())) {
					// Stopped first so a later tick cannot refill the same dialog while OK is
					// being handled.
					typist.stop();
					List<JTextField> fields = find(window, JTextField.class, new ArrayList<JTextField>());
					for (int i = 0; i < texts.length; i++) {
						// More texts than fields throws IndexOutOfBoundsException; fewer texts
						// leave the remaining fields untouched.
						fields.get(i).setText(texts[i]);
					}
					for (JButton ok : find(window, JButton.class, new ArrayList<JButton>())) {
						if ("OK".equals(ok.getText())) {
							ok.doClick();
						}
					}
				}
			}
		});
		typist.start();
		// This thread waits for the click's action to return on the EDT before scanning for result
		// dialogs.
		SwingUtilities.invokeAndWait(() -> button.doClick());
		// Stops the timer also when the query dialog never appeared, so it does not keep firing
		// into later queries.
		typist.stop();
		List<String> tabs = new ArrayList<String>();
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && window instanceof PathFindingResultDialog) {
				// Each result dialog must also open at 400 by 400 pixels.
				assertEquals(new Dimension(400, 400), window.getSize());
				JTabbedPane pane = find(window, JTabbedPane.class, new ArrayList<JTabbedPane>()).get(0);
				for (int i = 0; i < pane.getTabCount(); i++) {
					tabs.add(pane.getTitleAt(i));
				}
				// Disposed so a later query does not count the same tabs again.
				window.dispose();
			}
		}
		return tabs;
	}

	/**
	 * Depth-first walk that adds every descendant of the given type to found, in getComponents
	 * order at each level. The same list is passed down and returned, so the text field order in
	 * query follows the container tree.
	 */
	private static <T> List<T> find(Container container, Class<T> type, List<T> found) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				find((Container) component, type, found);
			}
		}
		return found;
	}
}
