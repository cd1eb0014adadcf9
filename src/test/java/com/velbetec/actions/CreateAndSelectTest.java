/*
 * Covers creating projects, groups and objects with only WorkspaceManager initialised and no main
 * frame. A new project must still be listed after init runs again, and a project's creation date
 * must survive conversion to an XML element and back. The group and object tests click Create
 * twice, rename the selected item through its name field and then undo twice; each checks that the
 * rename hit only the newest item and that the undos restore the earlier selection. The selected
 * helper requires exactly one selected item and returns it.
 */
package com.velbetec.actions;

import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.manipulators.CreateGroupButton;
import com.velbetec.ui.manipulators.CreateObjectButton;
import com.velbetec.ui.manipulators.NewProjectButton;
import com.velbetec.ui.views.groupview.GroupNameTextField;
import com.velbetec.ui.views.objectview.ObjectNameTextField;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CreateAndSelectTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		// Each test class uses its own temporary home, so the known-projects list starts out empty
		// of other runs' entries.
		System.setProperty("user.home", Files.createTempDirectory("create-home").toString());
		WorkspaceManager.init();
	}

	@Test
	public void aNewProjectIsListedAfterARestart() throws Exception {
		NewProjectButton.getInstance().doClick();
		int count = WorkspaceManager.getProjectCount();
		// A new project is expected to be appended, so index count - 1 is the project the click
		// just made.
		String path = WorkspaceManager.getProjectAt(count - 1).getProjectPath();

		// Calling init again rereads the project list the way a new start would; both the count
		// and the path at the last index must match.
		WorkspaceManager.init();

		Assert.assertEquals(count, WorkspaceManager.getProjectCount());
		Assert.assertEquals(path, WorkspaceManager.getProjectAt(count - 1).getProjectPath());
	}

	/** The project list keeps an afternoon creation time as it was. */
	@Test
	public void anAfternoonCreationDateReadsBack() throws Exception {
		// The 24-hour pattern HH reads the hour as 14, so the round trip has to keep a time past
		// noon.
		Date afternoon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2009-04-03 14:05:30");
		YBT2Project project = new YBT2Project("crane.ybt2", "Crane", afternoon, afternoon, null);

		// Date.equals compares milliseconds, so the read-back date must match to the millisecond.
		Assert.assertEquals(afternoon, YBT2Project.makeYBT2ProjectFromElement(project.toXMLElement()).getDateOfCreation());
	}

	@Test
	public void aNewGroupIsTheOnlySelectedOneAndTakesTheTypedName() {
		GroupNameTextField field = GroupNameTextField.getInstance();
		CreateGroupButton.getInstance().doClick();
		Group first = selected(WorkspaceManager.getActiveWorkspace().getUiSelection().getSelectedGroups());
		String firstName = first.getName();
		// The second click must make the new group the only selected one, which the selected
		// helper checks.
		CreateGroupButton.getInstance().doClick();
		Group second = selected(WorkspaceManager.getActiveWorkspace().getUiSelection().getSelectedGroups());
		field.setText("Crew");
		// Calling focusLost with a null event commits the typed text, as leaving the field would.
		field.focusLost(null);

		Assert.assertNotSame(first, second);
		Assert.assertEquals("Crew", second.getName());
		// The first group keeps the name it was given at creation, so the rename reached only the
		// selected group.
		Assert.assertEquals(firstName, first.getName());
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		// Two undos are expected to go back past the second group's creation: it is gone from the
		// graph and the first group is selected again.
		WorkspaceManager.getActiveWorkspace().getActionManager().undo();
		WorkspaceManager.getActiveWorkspace().getActionManager().undo();
		Assert.assertNull(ybGraph.getGroupByID(second.getGroupID()));
		Assert.assertTrue(first.isSelected());
	}

	@Test
	public void aNewObjectIsTheOnlySelectedOneAndTakesTheTypedName() {
		ObjectNameTextField field = ObjectNameTextField.getInstance();
		CreateObjectButton.getInstance().doClick();
		YBObject first = selected(WorkspaceManager.getActiveWorkspace().getUiSelection().getSelectedObjects());
		String firstName = first.getName().getNameString();
		CreateObjectButton.getInstance().doClick();
		YBObject second = selected(WorkspaceManager.getActiveWorkspace().getUiSelection().getSelectedObjects());
		field.setText("Crew");
		// Commits "Crew" to the selected object, as for groups above.
		field.focusLost(null);

		Assert.assertNotSame(first, second);
		Assert.assertEquals("Crew", second.getName().getNameString());
		Assert.assertEquals(firstName, first.getName().getNameString());
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		// The same two undos must remove the second object from the graph and select the first
		// object again.
		WorkspaceManager.getActiveWorkspace().getActionManager().undo();
		WorkspaceManager.getActiveWorkspace().getActionManager().undo();
		Assert.assertNull(ybGraph.getObjectByID(second.getID()));
		Assert.assertTrue(first.isSelected());
	}

	/**
	 * Fails unless the selection holds exactly one element; returns that element.
	 */
	private static <T> T selected(Vector<T> selection) {
		Assert.assertEquals(1, selection.size());
		return selection.get(0);
	}
}
