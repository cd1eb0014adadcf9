/*
 * Runs the CML DB tool's database jobs end to end: importing the sample project, reading it back,
 * exporting it to a file, inserting a random graph, baselining, the self test, and the Graph View
 * button with nothing selected. importSample is also used by PathFindingTest to put a known graph
 * into the database. No test deletes what it inserts, so graphs from other tests stay in the
 * database until the baseline test empties it. Checks therefore compare against the ids each test
 * gets back.
 */
package com.velbetec.cmldb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.cmldb.graphgen.RandomGraphGenerator;
import com.velbetec.cmldb.gui.GraphViewButton;
import com.velbetec.cmldb.selftest.SelfTest;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The database jobs of the CML DB tool, run against the server named in sql/cmldb.properties
 * (see .ci/mariadb.sh). Without a server every test fails.
 */
public class DatabaseJobsTest {

	/**
	 * File name of the sample project read by importSample; the title, counts, group and role
	 * asserted below describe this file.
	 */
	static final String SAMPLE = "TAM_WBA_from_CCFD.ybt2";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** "Import from File" with the sample project. */
	static CDBGraph importSample() throws Exception {
		// Reads the file into a YBGraph and writes it as a new graph into the database; the
		// returned CDBGraph carries the new graph id that callers use to query it back.
		return Translator.writeYBGraphToDB(CausalML11Reader.getYBGraphFromFile(SAMPLE));
	}

	@Test
	public void importedFileReadsBack() throws Exception {
		YBGraph read = importSample().toYBGraph();
		assertEquals("TAM WBA from CCFD", read.getGraphInfo().getTitle().getTitleString());
		assertEquals(6, read.getFactorCount());
		assertEquals(6, read.getNCFRelationCount());
		assertEquals("Cockpit", read.getGroupAt(0).getName());
		// The factor at index 3 must name the first group by id, so group membership survives the
		// round trip through the database.
		assertEquals(read.getGroupAt(0).getGroupID(), read.getFactorAt(3).getGroupAt(0));
		assertEquals("root cause", read.getFactorAt(3).getFreeAttributeByName("role").getValue());
	}

	@Test
	public void factorStartingPointReadsBack() throws Exception {
		YBGraph graph = new YBGraph();
		Factor factor = new Factor();
		// A fixed millisecond instant checks that the starting point comes back from the database
		// equal to the exact millisecond.
		factor.getTimestamp().setStartingPoint(new Date(1238767530000L));
		graph.addGraphFactor(factor);
		YBGraph read = Translator.writeYBGraphToDB(graph).toYBGraph();
		assertEquals(new Date(1238767530000L), read.getFactorAt(0).getTimestamp().getStartingPoint());
	}

	@Test
	public void exportWritesReadableFile() throws Exception {
		String file = new File(folder.getRoot(), "export.ybt2").getPath();
		// The graph is read again by id from the database before writing, so the exported file
		// reflects the database copy, not the in-memory sample.
		CausalML11Writer.writeYBGraphToFile(Translator.readYBGraphFromDB(importSample().getGraphId()), file);
		YBGraph exported = CausalML11Reader.getYBGraphFromFile(file);
		assertEquals("TAM WBA from CCFD", exported.getGraphInfo().getTitle().getTitleString());
		assertEquals(6, exported.getFactorCount());
		assertEquals(6, exported.getNCFRelationCount());
	}

	/** "Graph View" with no row selected: the click runs off the EDT and the test closes the error. */
	@Test
	public void graphViewWithNoRowSelectedOnlyShowsTheError() throws Exception {
		// A one-element array lets the anonymous Runnable hand a throwable back to the test
		// thread, since it cannot assign a local variable.
		final Throwable[] thrown = new Throwable[1];
		Thread click = new Thread(new Runnable() {
			public void run() {
				try {
					GraphViewButton.getInstance().actionPerformed(null);
				} catch (Throwable t) {
					thrown[0] = t;
				}
			}
		});
		click.start();
		// Polls every 100 ms while the click is still running, hiding any visible dialog on the
		// EDT. The loop ends only once actionPerformed returns.
		while (click.isAlive()) {
			for (final Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							window.setVisible(false);
						}
					});
			Thread.sleep(100);
		}
		// Passes when the button threw nothing; the dialog's text is not checked.
		assertNull(thrown[0]);
	}

	@Test
	public void randomGraphIsInserted() throws Exception {
		new RandomGraphGenerator().createRandomGraph();
		List<CDBGraphInfo> infos = CDBGraphInfo.getAllCDBGraphInfo();
		// Takes the last entry as the graph just inserted, so this relies on getAllCDBGraphInfo
		// listing graphs in insertion order.
		CDBGraphInfo newest = infos.get(infos.size() - 1);
		assertEquals("random generated graph", newest.getGraphInfoTitle());
		assertFalse(CDBFactor.getByGraphId(newest.getGraphInfoGraphId()).isEmpty());
		assertFalse(CDBEdge.getByGraphId(newest.getGraphInfoGraphId()).isEmpty());
	}

	@Test
	public void baselineEmptiesGraphsAndKeepsIdCounter() throws Exception {
		int graphId = importSample().getGraphId();
		// The last GUID in the admin record is read before and after the baseline to show the id
		// counter is kept while all graphs are removed.
		int lastId = lastGUID();
		CMLDBConnector.baselineDB();
		assertTrue(CDBGraphInfo.getAllCDBGraphInfo().isEmpty());
		assertTrue(CDBFactor.getByGraphId(graphId).isEmpty());
		assertEquals(lastId, lastGUID());
	}

	private static int lastGUID() throws Exception {
		// Reads the admin record through the SQL map by the statement name "getCMLDBAdmin".
		return ((CMLDBAdmin) CMLDBConnector.getSqlMap().queryForObject("getCMLDBAdmin")).getLastGUID();
	}

	@Test
	public void selfTestPasses() throws Exception {
		// SelfTest ends the JVM on a database error, so a missing server is reported here first
		CDBGraphInfo.getAllCDBGraphInfo();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Captures stdout in an autoflushing buffer so the self test's printed report can be
		// searched; the finally block restores the original stream even if the routine throws.
		System.setOut(new PrintStream(out, true));
		try {
			SelfTest.runTestRoutine();
		} finally {
			System.setOut(stdout);
		}
		// Passing the whole captured output as the message shows the report when either assertion
		// fails.
		assertTrue(out.toString(), out.toString().contains("Test End"));
		assertFalse(out.toString(), out.toString().contains("FAIL"));
	}
}
