/*
 * Checks creating a timeline report part. The button inserts a TimeLine right after the selected
 * part of the active graph's YBDocument, and undo and redo of CreateTimelinePartAtomic take out
 * and restore that same part object. Both tests share the one workspace from setUpClass. The
 * second test therefore first selects only the first part, and parts added by the other test stay
 * in the document.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.atomic.CreateTimelinePartAtomic;
import com.velbetec.ui.views.reports2.ReportDocumentPart;
import com.velbetec.ui.views.reports2.TimeLine;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.WorkspaceManager;

import java.nio.file.Files;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CreateTimelinePartButtonTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("timeline-button-home").toString());
		WorkspaceManager.init();
	}

	@Test
	public void insertsATimelineAfterTheSelectedPart() {
		YBDocument document = WorkspaceManager.getActiveWorkspace().getYbGraph().getYBDocument();
		int parts = document.getPartCount();
		// Selecting part 0 makes index 1 the expected insertion point.
		document.getPartAt(0).setSelected(true);

		CreateTimelinePartButton.getInstance().doClick();

		Assert.assertEquals(parts + 1, document.getPartCount());
		Assert.assertTrue(document.getPartAt(1) instanceof TimeLine);
	}

	@Test
	public void undoTakesTheNewPartOutAndRedoPutsItBack() throws Exception {
		YBDocument document = WorkspaceManager.getActiveWorkspace().getYbGraph().getYBDocument();
		for (int i = 0; i < document.getPartCount(); i++)
			document.getPartAt(i).setSelected(i == 0);
		int parts = document.getPartCount();
		CreateTimelinePartAtomic action = new CreateTimelinePartAtomic();
		action.performAction();
		ReportDocumentPart part = document.getPartAt(1);

		action.performUndo();
		Assert.assertEquals(parts, document.getPartCount());
		// getPositionOfPart returns -1 for a part that is no longer in the document.
		Assert.assertEquals(-1, document.getPositionOfPart(part));
		action.performRedo();
		Assert.assertEquals(parts + 1, document.getPartCount());
		// assertSame, not assertEquals: redo must put back the very object that undo removed.
		Assert.assertSame(part, document.getPartAt(1));
	}
}
