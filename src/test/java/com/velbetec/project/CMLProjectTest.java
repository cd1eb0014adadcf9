/*
 * Checks that CMLProject.commitChanges writes an edit of the active workspace's graph back into
 * the project archive. setUpClass points user.home at a temporary folder and then calls
 * WorkspaceManager.init. The test creates an archive in that folder, imports it, changes the
 * active graph's description, refreshes and commits, then reads the archive file back.
 */
package com.velbetec.project;

import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.workspace.WorkspaceManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CMLProjectTest
{
    private static File home;

    @BeforeClass
    public static void setUpClass() throws Exception
    {
        home = Files.createTempDirectory("cmlproject-home").toFile();
        System.setProperty("user.home", home.getAbsolutePath());
        WorkspaceManager.init();
    }

    @Test
    public void commitChangesWritesTheActiveGraphToTheArchive() throws Exception
    {
        String archive = new File(home, "project.cml").getPath();
        CMLProject project = new CMLProject();
        project.createArchive(archive);
        project.importArchive(archive);

        WorkspaceManager.getActiveWorkspace().getYbGraph().getGraphInfo().setDescription("changed");
        project.refresh();
        project.commitChanges();

        // Reading the archive path directly with CausalML11Reader shows the committed graph is
        // stored in a form that reader loads.
        Assert.assertEquals("changed",
                CausalML11Reader.getYBGraphFromFile(archive).getGraphInfo().getDescription());
    }
}
