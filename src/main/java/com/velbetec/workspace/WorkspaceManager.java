/*
 * Keeps application-wide static state: the known-project list, the active project and its
 * Workspace, a shared Grappa Graph, and several directories. init must run first. It ensures the
 * working directory exists, loads the project list, picks one active project, loads its graph into
 * a Workspace (making a fresh project if that fails) and saves the list back. The other methods
 * switch the active project, save the active graph on a background thread and edit the list. List
 * changes reach disk only through saveKnownProjects or saveProjectFile.
 */
package com.velbetec.workspace;

import att.grappa.Graph;

import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.cml_support.resources.DotFileResourceFinder;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.utils.EnvironmentSetting;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.jdom.JDOMException;

/**
 * A workspace manager which keeps a set of initially opened projects and their
 * status (open / locked by). It also loads and saves workspaces.
 */

public class WorkspaceManager {
    // The working directory contains regularly changing stuff, such as
    // project definitions and project files

    private static final String WORKING_DIR =
            EnvironmentSetting.getUserHomeDir() + File.separator + "YBT2Projects";

    /**
     * Unlike WORKING_DIR this can change, but only through setCurrentDir and only to an existing
     * directory.
     */
    private static String CURRENT_DIR =
            EnvironmentSetting.getUserHomeDir() + File.separator + "YBT2Projects";

    /**
     * One Graph shared by every caller of getGraph; setActiveWorkspace sets its font attributes
     * each time a workspace becomes active.
     */
    private static Graph graph = new Graph("");

    private static Vector<YBT2Project> projectVector;
    private static YBT2Project activeProject = null;
    private static Workspace activeWorkspace = null;
    /**
     * Holds only the latest save thread; each save replaces it without waiting for the one before.
     */
    private static Thread saveThread;

    private static String ApplicationDir = null;
    private static String ResourceRelativeDir = null;       // ends with the file separator once set

    private static Logger logger = Logger.getLogger(WorkspaceManager.class);

    public static void init() throws IOException, JDOMException {
        checkWorkingDirectory();
        projectVector = KnownProjectsFileHandler.getKnownProjects();
        // size is read before the default project may be added. With an empty list the loop below
        // does not run, and the fallback after it activates that default project.
        int size = projectVector.size();

        if (size == 0) {
            YBT2Project project = YBT2Project.makeNewYBT2Project(null);
            projectVector.add(project);
        }

        YBT2Project firstExistingProject = null;

        boolean activeProjectSet = false;

        // Projects whose file is missing lose the active flag. Among projects with a file, the
        // first one flagged active becomes the active project.
        for (int i = 0; i < size; ++i) {
            YBT2Project project = projectVector.get(i);

            if (!activeProjectSet) {
                if (!project.fileExists()) {
                    project.setIsActiveProject(false);
                } else {
                    if (firstExistingProject == null) {
                        firstExistingProject = project;
                    }

                    if (project.isActiveProject()) {
                        activeProject = project;
                        activeProjectSet = true;
                    }
                }
            } else {
                project.setIsActiveProject(false);
            }
        }

        // Fallback order: if no project has a file, the first list entry becomes active; otherwise
        // the first project whose file exists does.
        if (activeProject == null && firstExistingProject == null) {
            YBT2Project project = projectVector.get(0);
            project.setIsActiveProject(true);
            activeProject = project;
        } else if (activeProject == null && firstExistingProject != null) {
            firstExistingProject.setIsActiveProject(true);
            activeProject = firstExistingProject;
        }

        String lastOpenedFileName = "";

        if (activeProject != null) {
            lastOpenedFileName = activeProject.getProjectPath();
        }

        Workspace ws = null;

        // A null path or a missing file leaves ws null, which leads to a new project being created
        // below.
        if (lastOpenedFileName != null) {
            File f = new File(lastOpenedFileName);

            if (f.exists()) {
                try {
                    ws = loadWorkspace(lastOpenedFileName);
                } catch (Exception e) {
                    JOptionPane.showConfirmDialog(
                            null,
                            "An error ocurred while trying last opened project; " +
                                    "defaulting to creating a new project");
                    logger.error(e);
                }
            }
        }

        // makeNewYBT2Project writes the new graph file, so loading it here reads that file back.
        // The old active project stays in the list but loses its flag.
        if (ws == null) {
            YBT2Project project = YBT2Project.makeNewYBT2Project(null);
            activeProject.setIsActiveProject(false);
            project.setIsActiveProject(true);
            activeProject = project;
            projectVector.add(project);
            lastOpenedFileName = project.getProjectPath();
            ws = loadWorkspace(lastOpenedFileName);
        }

        // Saving before activation writes the chosen active flag and any project added above.
        saveKnownProjects();
        setActiveWorkspace(ws);

        // initializes the resource finder instance...
        DotFileResourceFinder.init();
    }

    public static void saveKnownProjects() throws IOException {
        KnownProjectsFileHandler.writeKnownProjects(projectVector);
    }

    private static void checkWorkingDirectory() {
        File f = new File(WORKING_DIR);
        if (!f.exists()) {
            // mkdir creates only the final directory, so the user home directory must already
            // exist; a failure is only logged.
            if (!f.mkdir()) {
                logger.error("Unable to create directories " + f.toString());
            }
        }
    }

    public static Workspace loadWorkspace(String fileName)
            throws JDOMException, IOException {

        YBGraph ybGraph = CausalML11Reader.getYBGraphFromFile(fileName);
        Workspace workspace = new Workspace(ybGraph);
        // The ID becomes the file name, so save later writes the graph back to the file it was
        // read from.
        workspace.setWorkspaceID(fileName);
        return workspace;
    }

    public static void save() {
        if (activeWorkspace != null) {
            try {
                File f = new File(activeWorkspace.getWorkspaceID());
                YBGraph ybGraph = activeWorkspace.getYbGraph();
                SaveRunnable psThread = new SaveRunnable(f, ybGraph);
                // The write runs on a new thread and save returns at once; write errors are
                // handled inside SaveRunnable and are not reported here.
                saveThread = new Thread(psThread);
                saveThread.start();
            } catch (IllegalThreadStateException isse) {
                isse.printStackTrace();
            }
        }
    }

    public static Workspace getActiveWorkspace() {
        return activeWorkspace;
    }

    /**
     * Private, so the active workspace changes only through init and setActiveProject.
     */
    private static void setActiveWorkspace(Workspace workspace) {
        activeWorkspace = workspace;
        getGraph().setAttribute("fontname", "Arial");
        getGraph().setNodeAttribute("fontname", "Arial");
    }

    public static Graph getGraph() {
        return graph;
    }

    public static String getWorkingDir() {
        return WORKING_DIR;
    }

    public static String getCurrentDir() {
        return CURRENT_DIR;
    }

    public static void setCurrentDir(String dir) {
        File f = new File(dir);

        // A path that is not an existing directory is ignored without notice.
        if (f.isDirectory()) {
            CURRENT_DIR = dir;
        }
    }

    /**
     * The graph file is written at once by makeNewYBT2Project, but the project is not made active
     * and the list file is not saved here.
     */
    public static YBT2Project createNewProject(YBGraph ybGraph) throws IOException {
        YBT2Project project = YBT2Project.makeNewYBT2Project(ybGraph);
        projectVector.add(project);
        return project;
    }

    public static void setActiveProject(YBT2Project project)
            throws JDOMException, IOException {

        String fileName = project.getProjectPath();
        // Loading comes first, so a load exception leaves the previous active project and
        // workspace untouched. activeProject must already be set by init.
        Workspace workspace = loadWorkspace(fileName);
        if (workspace == null) {
            return;
        }
        activeProject.setIsActiveProject(false);
        project.setIsActiveProject(true);

        activeProject = project;
        setActiveWorkspace(workspace);
    }

    public static YBT2Project getActiveProject() {
        return activeProject;
    }


    public static void saveProjectFile() throws IOException {
        KnownProjectsFileHandler.writeKnownProjects(projectVector);
    }

    public static int getProjectCount() {
        return projectVector.size();
    }

    /**
     * Indexes follow the Vector order, which matches the order in the projects file; a bad index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static YBT2Project getProjectAt(int index) {
        return projectVector.get(index);
    }

    public static void addProject(YBT2Project project) {
        projectVector.add(project);
    }

    /**
     * Removes the first equal entry; YBT2Project does not override equals, so this matches the
     * same object only.
     */
    public static void removeProject(YBT2Project project) {
        projectVector.remove(project);
    }

    /**
     * Removing the active project here does not clear activeProject.
     */
    public static void removeProject(int i) {
        projectVector.remove(i);
    }

    public static void setApplicationDir(String applDir)
            throws IOException {
        File dir = new File(applDir);

        if (!dir.exists() || !dir.isDirectory()) {
            throw new IOException(
                    "Invalid Application Directory [" + applDir + "]");
        }

        // The trailing separator lets later concatenations like getApplicationDir() + relDir form
        // a path, e.g. /opt/app becomes /opt/app/.
        if (!applDir.endsWith(System.getProperty("file.separator"))) {
            applDir = applDir + System.getProperty("file.separator");
        }

        ApplicationDir = applDir;
        logger.info("ApplDir: " + getApplicationDir());
    }

    public static String getApplicationDir() {
        return ApplicationDir;
    }

    public static String getResourceRelDir() {
        return ResourceRelativeDir;
    }

    public static void setResourceRelDir(String relDir)
            throws IOException {
        // Checked relative to ApplicationDir, so setApplicationDir must run first; otherwise the
        // path starts with the text null.
        File dir = new File(getApplicationDir() + relDir);

        if (!dir.exists() || !dir.isDirectory()) {
            throw new IOException(
                    "Invalid relative Resource Directory [" + relDir + "]");
        }

        if (!relDir.endsWith(System.getProperty("file.separator"))) {
            relDir = relDir + System.getProperty("file.separator");
        }

        ResourceRelativeDir = relDir;
        ResourceRelativeDir = relDir;
        logger.info("ResRelDir: " + getResourceRelDir());
        logger.info("ResAbsDir: " + getResourceAbsDir());
    }

    /**
     * Plain concatenation works because both parts end with the separator once set.
     */
    public static String getResourceAbsDir() {
        return getApplicationDir() + getResourceRelDir();
    }

    public static String getSeparator() {
        return System.getProperty("file.separator");
    }

}
