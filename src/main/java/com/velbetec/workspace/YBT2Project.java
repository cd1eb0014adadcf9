/*
 * Represents one known project: a graph file path, a display name, creation and last-opened dates,
 * an archive ID and an active flag. It converts to and from the project element that
 * KnownProjectsFileHandler stores. makeNewYBT2Project makes a project by writing a given or empty
 * graph to a fresh file in the working directory. getComponent exposes fields by the numeric IDs
 * declared at the top. lockProject and unlockProject record the locking user inside the graph
 * file, and locking is guarded by a per-user prelock file in the project's directory.
 */
package com.velbetec.workspace;

import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.structures.graph.YBGraph;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.JDOMException;

public class YBT2Project {
    /**
     * Component IDs accepted by getComponent; each selects one getter there.
     */
    public static final int GET_DISPLAY_NAME_ID = 0;
    public static final int GET_LAST_OPENED_ID = 1;
    public static final int GET_FILE_NAME_ID = 2;
    public static final int GET_DATE_OF_CREATION_ID = 3;
    public static final int GET_FILE_EXISTS_ID = 4;
    public static final int GET_FILE_LOCKED_BY = 5;
    public static final int GET_IS_ACTIVE_PROJECT_ID = 6;
    /**
     * Optional; stays empty when the element has no archive_id attribute.
     */
    private String archiveId = "";
    private String projectPath;
    private String displayName;
    private Date dateOfCreation;
    private Date lastOpened;
    private boolean isActiveProject = false;

    /**
     * The first five attributes are required and a missing one throws JDOMException; archive_id is
     * optional and defaults to empty.
     */
    public static YBT2Project makeYBT2ProjectFromElement(Element projectElement)
            throws JDOMException {

        Attribute fileNameAtt = projectElement.getAttribute("file_name");

        if (fileNameAtt == null) {
            throw new JDOMException("Cannot find required attribute file_name");
        }


        Attribute displayAtt = projectElement.getAttribute("display_name");

        if (displayAtt == null) {
            throw new JDOMException("Cannot find required attribute display_name");
        }

        Attribute dateOfCreationAtt = projectElement.getAttribute("date_of_creation");

        if (dateOfCreationAtt == null) {
            throw new JDOMException("Cannot find required attribute date_of_creation");
        }

        Attribute lastOpenedAtt = projectElement.getAttribute("last_opened");

        if (lastOpenedAtt == null) {
            throw new JDOMException("Cannot find required attribute last_opened");
        }

        Attribute isActiveProjectAtt = projectElement.getAttribute("is_active_project");

        if (isActiveProjectAtt == null) {
            throw new JDOMException("Cannot find required attribute is_last_opened");
        }

        String archiveIdString = "";
        Attribute archiveIdAtt = projectElement.getAttribute("archive_id");

        if (archiveIdAtt != null) {
            archiveIdString = archiveIdAtt.getValue();
        }

        // A value that is not a recognised boolean throws DataConversionException, a JDOMException
        // subclass.
        boolean isActiveProject = isActiveProjectAtt.getBooleanValue();
        String fileName = fileNameAtt.getValue();
        String display = displayAtt.getValue();
        String dateString = dateOfCreationAtt.getValue().trim();

        // Same pattern as toXMLElement uses, so saved dates read back at second precision.
        // Unparseable text falls back to the current time instead of failing the load.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateOfCreation;

        try {
            dateOfCreation = dateFormat.parse(dateString);
        } catch (ParseException e) {
            dateOfCreation = new Date();
        }

        dateString = lastOpenedAtt.getValue().trim();

        Date lastOpened;

        try {
            lastOpened = dateFormat.parse(dateString);
        } catch (ParseException e) {
            lastOpened = new Date();
        }

        YBT2Project p = new YBT2Project(
                fileName, display, dateOfCreation, lastOpened, archiveIdString);

        p.setIsActiveProject(isActiveProject);

        return p;
    }

    public static YBT2Project makeNewYBT2Project(YBGraph ybGraph) throws IOException {
        if (ybGraph == null) {
            ybGraph = new YBGraph();
        }

        // The Workspace only supplies a unique generated name, which gets the working directory as
        // prefix.
        Workspace workspace = new Workspace(ybGraph);

        String fileName = WorkspaceManager.getWorkingDir() + File.separator +
                workspace.getWorkspaceID();

        workspace.setWorkspaceID(fileName);

        // write out the graph
        CausalML11Writer.writeYBGraphToFile(ybGraph, fileName);
        ybGraph = workspace.getYbGraph();

        // The display name is the graph's title. Both dates are the creation time, and the active
        // flag stays false.
        String displayName = ybGraph.getGraphInfo().getTitle().getTitleString();
        Date dateOfCreation = new Date();
        Date lastOpened = new Date();
        YBT2Project project =
                new YBT2Project(fileName, displayName, dateOfCreation, lastOpened, "");
        return project;
    }

    public static YBT2Project makeYBT2Project(String fileName, String displayName, String archiveId) {
        return new YBT2Project(fileName, displayName, new Date(), new Date(), archiveId);
    }

    public YBT2Project(String fileName, String displayName,
                       Date dateOfCreation, Date lastOpened, String archiveId) {
        this.projectPath = fileName;
        this.displayName = displayName;
        // Dates are cloned on the way in and out, so no caller shares a Date with the project; a
        // null date throws NullPointerException.
        this.dateOfCreation = (Date) dateOfCreation.clone();
        this.lastOpened = (Date) lastOpened.clone();
        this.archiveId = archiveId;
    }

    public Element toXMLElement() {
        Element element = new Element("project");
        Attribute fileNameAtt = new Attribute("file_name", this.projectPath);
        Attribute displayAtt = new Attribute("display_name", this.displayName);
        Date date = this.getDateOfCreation();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(date);
        Attribute dateofCreationAtt = new Attribute("date_of_creation", dateString);

        date = this.getLastOpened();
        dateString = dateFormat.format(date);

        Attribute lastOpenedAtt = new Attribute("last_opened", dateString);

        Attribute isActiveProjectAtt =
                new Attribute("is_active_project", ("" + this.isActiveProject));

        // Concatenating with an empty string writes a null archiveId as the text null.
        Attribute archiveIdAtt = new Attribute("archive_id", "" + this.archiveId);
        element.setAttribute(fileNameAtt);
        element.setAttribute(displayAtt);
        element.setAttribute(dateofCreationAtt);
        element.setAttribute(lastOpenedAtt);
        element.setAttribute(isActiveProjectAtt);
        element.setAttribute(archiveIdAtt);

        return element;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Date getDateOfCreation() {
        return (Date) dateOfCreation.clone();
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProjectPath() {
        return projectPath;
    }


    /**
     * Returns only the last path element, e.g. dir/workspace_1_2 gives workspace_1_2.
     */
    public String getFileName() {
        File f = new File(projectPath);
        return f.getName();
    }

    public Date getLastOpened() {
        return (Date) lastOpened.clone();
    }

    public void setLastOpened(Date lastOpened) {
        this.lastOpened = (Date) lastOpened.clone();
    }


    public boolean fileExists() {
        File file = new File(projectPath);
        return file.exists();
    }

    /**
     * Returns the lock holder read from the graph file, or a short message when the file is
     * missing or unreadable. Both share one String column in getComponent.
     */
    public String fileLockedBy() {
        if (fileExists()) {
            try {
                return CausalML11Reader.getGraphLockState(projectPath);
            } catch (JDOMException e) {
                return "file parse error";
            } catch (IOException e) {
                return "file access error";
            }
        } else {
            return "file not found";
        }
    }

    public boolean isActiveProject() {
        return isActiveProject;
    }

    public void setIsActiveProject(boolean isActiveProject) {
        this.isActiveProject = isActiveProject;
    }

    public Object getComponent(int componentID) {
        switch (componentID) {
            case GET_DISPLAY_NAME_ID:
                return getDisplayName();

            case GET_LAST_OPENED_ID:
                return getLastOpened();

            case GET_FILE_NAME_ID:
                return getFileName();

            case GET_DATE_OF_CREATION_ID:
                return getDateOfCreation();

            case GET_FILE_EXISTS_ID:
                // Boolean results are autoboxed; an unknown ID returns null.
                return fileExists();

            case GET_FILE_LOCKED_BY:
                return fileLockedBy();

            case GET_IS_ACTIVE_PROJECT_ID:
                return isActiveProject();

            default:
                return null;
        }
    }

    /**
     * Creates ybt2.lockfile.<user> next to the project file. It then fails if the directory holds
     * any file with that prefix other than the current user's lock file. An existing
     * lock file of this user counts as acquired, and the user's own lock file is removed when
     * another user's lock file is found.
     */
    private boolean aquirePrelock(String filename) {
        /* Extracting the lockfile name */
        File f = new File(filename);
        String dirName = f.getParent();
        String userName = System.getProperty("user.name");
        String lockfileName =
                dirName + File.separator + "ybt2.lockfile." + userName;
        File lockFile = new File(lockfileName);
        /* Making up a prelock file */
        try {
            lockFile.createNewFile();

            /* Make sure no other user holds a prelock file in the directory */
            File dir = new File((new File(dirName)).getPath());
            // Every file in the directory is checked; only this user's own lock file is skipped,
            // by name.
            File[] fileArr = dir.listFiles();
            int size = fileArr.length;

            for (int i = 0; i < size; ++i) {
                String fn = fileArr[i].getName();
                if (fn.startsWith("ybt2.lockfile.")) {
                    if (!fn.equals(lockFile.getName())) {
                        /* Oops, this is already being prelocked */
                        lockFile.delete();
                        return false;
                    }
                }
            }

            return true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // An I/O error while creating or checking the lock counts as not acquired.
            return false;
        }
    }

    /**
     * Deletes only the current user's lock file, whose path is built the same way as in
     * aquirePrelock.
     */
    private void releasePrelock(String filename) {
        File f = new File(filename);
        String dirName = f.getParent();
        String userName = System.getProperty("user.name");
        String lockfileName =
                dirName + File.separator + "ybt2.lockfile." + userName;
        File lockFile = new File(lockfileName);
        if (lockFile.exists()) {
            lockFile.delete();
        }
    }

    public void lockProject() throws JDOMException, IOException {
        // If the file is missing or another user holds a prelock, the method returns without
        // locking and without telling the caller. The finally removes the prelock even when
        // writing the lock state throws, so the prelock guards only this one write.
        if (fileExists() && aquirePrelock(projectPath)) {
            String userName = System.getProperty("user.name");
            try {
                CausalML11Writer.setGraphLockState(projectPath, userName);
            } finally {
                releasePrelock(projectPath);
            }
        }
    }

    /**
     * No prelock is taken here; the lock state is cleared to an empty string whoever holds it.
     */
    public void unlockProject() throws JDOMException, IOException {
        if (fileExists()) {
            CausalML11Writer.setGraphLockState(projectPath, "");
        }
    }
}
