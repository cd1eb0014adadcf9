/*
 * Covers three report jobs in the shared workspace from setUpClass: deleting the selected document
 * part, printing a report into a folder that does not exist, and exporting the graph as a FIG file
 * through GraphBitmapButton. The delete button's enabled state is refreshed by
 * UIStateManager.notifyReportGeneratorChanged, which the test calls after selecting a part and
 * again after the click. The export test answers the file chooser from the test thread while the
 * click runs on another thread.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Window;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportGenerationButtonsTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("report-buttons-home").toString());
		WorkspaceManager.init();
	}

	@Test
	public void deleteRemovesOneSelectedPart() {
		DeleteReportDocumentPartButton button = DeleteReportDocumentPartButton.getInstance();
		YBDocument document = WorkspaceManager.getActiveWorkspace().getYbGraph().getYBDocument();
		int parts = document.getPartCount();
		document.getPartAt(0).setSelected(true);
		// The button state is refreshed through this notification, so it is sent after selecting a
		// part and before checking isEnabled.
		UIStateManager.getInstance().notifyReportGeneratorChanged();
		Assert.assertTrue(button.isEnabled());

		button.doClick();
		UIStateManager.getInstance().notifyReportGeneratorChanged();

		Assert.assertEquals(parts - 1, document.getPartCount());
		// The test expects no part to stay selected after the delete, so the refreshed button must
		// be disabled.
		Assert.assertFalse(button.isEnabled());
	}

	@Test(expected = FileNotFoundException.class)
	public void aReportIntoAMissingFolderFails() throws Exception {
		YBDocument document = WorkspaceManager.getActiveWorkspace().getYbGraph().getYBDocument();
		// The subfolder "missing" does not exist, and printDocument is expected to fail with
		// FileNotFoundException rather than create it.
		document.printDocument(new File(Files.createTempDirectory("report").toFile(), "missing/report.pdf").getPath());
	}

	/**
	 * The Graph tab is never shown, so only a graph built at the press holds the new factors. The
	 * click runs off the EDT and the test approves the chooser.
	 */
	@Test
	public void bitmapExportDrawsTheActiveProjectsFactors() throws Exception {
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		// These two descriptions become factors through FactorizeTextButton and then
		// MakeFactorsButton, in that order, and must appear as text in the exported file.
		ybGraph.setDamageShortDescription("Roof collapsed");
		ybGraph.setIncidentShortDescription("Crane fell");
		FactorizeTextButton.getInstance().doClick();
		MakeFactorsButton.getInstance().doClick();
		final File fig = new File(Files.createTempDirectory("bitmap").toFile(), "graph.fig");
		Thread click = new Thread(new Runnable() {
			public void run() {
				GraphBitmapButton.getInstance().actionPerformed(null);
			}
		});
		click.start();

		while (click.isAlive()) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// Assumes the showing dialog's first content component is the chooser.
					// Choosing the file and approving it on the EDT lets the click's dialog return
					// with that file.
					final JFileChooser chooser = (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							chooser.setSelectedFile(fig);
							chooser.approveSelection();
						}
					});
				}
			}
			Thread.sleep(100);
		}

		// The FIG output is read as UTF-8 text so the two factor texts can be searched for.
		String text = new String(Files.readAllBytes(fig.toPath()), "UTF-8");
		Assert.assertTrue(text, text.contains("Roof collapsed") && text.contains("Crane fell"));
	}
}
