/*
 * Checks the report preview, which writes a PDF into java.io.tmpdir and either opens it or shows a
 * dialog naming the file. The test records the temp folder's file names, clicks on a separate
 * thread, and reads and disposes the first option dialog it sees. It then finds a new preview*.pdf
 * and checks that iText reads at least one page from it.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.WorkspaceManager;
import com.lowagie.text.pdf.PdfReader;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class PreviewReportButtonTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("preview-home").toString());
		WorkspaceManager.init();
	}

	/**
	 * Without a desktop environment the viewer cannot open; the dialog must then name the written
	 * PDF. The click runs off the EDT and the test closes the dialog, so nothing blocks.
	 */
	@Test
	public void writesThePDFAndOpensItOrSaysWhyNot() throws Exception {
		YBDocument document = WorkspaceManager.getActiveWorkspace().getYbGraph().getYBDocument();
		// The graph part needs dot and is not under test here.
		document.getPartAt(1).setInclude(false);
		File tmp = new File(System.getProperty("java.io.tmpdir"));
		// Names present before the click are excluded later, so an older preview PDF cannot
		// satisfy the test.
		Set<String> before = new HashSet<String>(Arrays.asList(tmp.list()));
		Thread click = new Thread(new Runnable() {
			public void run() {
				PreviewReportButton.getInstance().actionPerformed(null);
			}
		});
		click.start();

		String message = null;
		// Polling stops when the click thread ends or once a dialog's message has been read.
		while (click.isAlive() && message == null) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					final JDialog dialog = (JDialog) window;
					// Assumes the dialog's first content component is its JOptionPane, as in
					// dialogs built by JOptionPane; the message is taken as text.
					message = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage().toString();
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							dialog.dispose();
						}
					});
				}
			}
			Thread.sleep(100);
		}
		// Waits up to ten seconds for the click to finish after the dialog is gone, so the action
		// has ended before the folder is listed.
		click.join(10000);

		File pdf = null;
		for (String name : tmp.list())
			if (!before.contains(name) && name.startsWith("preview") && name.endsWith(".pdf"))
				pdf = new File(tmp, name);
		Assert.assertNotNull(pdf);
		Assert.assertTrue(new PdfReader(pdf.getAbsolutePath()).getNumberOfPages() > 0);
		// The message is checked only when a dialog appeared; when the viewer opened, there is
		// none.
		if (message != null)
			Assert.assertTrue(message, message.contains(pdf.getAbsolutePath()));
	}
}
