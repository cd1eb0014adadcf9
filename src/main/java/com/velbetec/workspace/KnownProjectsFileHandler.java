/*
 * Reads and writes the list of known projects as an XML file named ybtprojects.xml in the
 * WorkspaceManager working directory. getKnownProjects parses each project child of the root into
 * a YBT2Project through getProjectsFromFile, and returns an empty Vector when the file is absent.
 * writeKnownProjects creates the file if needed, then replaces its whole contents with one project
 * element per Vector entry under a ybt2_projects_database root. Reading and writing build the same
 * path, so the file written is the one read back later.
 */
package com.velbetec.workspace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class KnownProjectsFileHandler {
    private static Logger logger = Logger.getLogger(KnownProjectsFileHandler.class);

    /**
     * A missing file is not an error: the caller gets an empty, mutable Vector, which
     * WorkspaceManager.init then seeds with a new project. Parse and I/O errors propagate as
     * JDOMException or IOException.
     */
    public static Vector<YBT2Project> getKnownProjects() throws JDOMException, IOException {
        File file = getProjectsFile();
        if (file.exists()) {
            return getProjectsFromFile(file);
        } else {
            return new Vector<YBT2Project>();
        }
    }

    public static void writeKnownProjects(Vector<YBT2Project> projectsVector) throws IOException {
        File file = getProjectsFile();
        if (!file.exists()) {
            // A failed createNewFile is only logged; the FileOutputStream below still tries to
            // create the file and throws FileNotFoundException if it cannot.
            file = createProjectsFile();
        }
        int size = projectsVector.size();
        Element rootElement = new Element("ybt2_projects_database");
        // Elements follow the Vector order, so reading the file back yields the projects in the
        // same order and at the same indexes.
        for (int i = 0; i < size; ++i) {
            YBT2Project project = projectsVector.get(i);
            Element projectElement = project.toXMLElement();
            rootElement.addContent(projectElement);
        }
        Document doc = new Document(rootElement);
        XMLOutputter outputter = new XMLOutputter();
        outputter.setFormat(Format.getPrettyFormat());
        // Opening the stream truncates the previous contents; closing in finally releases the file
        // handle even when output throws.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            outputter.output(doc, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    private static Vector<YBT2Project> getProjectsFromFile(File file) throws JDOMException, IOException {
        Vector<YBT2Project> projectsVector = new Vector<YBT2Project>();
        SAXBuilder builder = new SAXBuilder();
        // The projects file needs no external entities
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        Document doc = builder.build(file.getAbsolutePath());
        Element rootElement = doc.getRootElement();
        // Only direct children named project are read; other children of the root are ignored.
        // JDOM returns a raw List, hence the cast below.
        List projectElements = rootElement.getChildren("project");
        int size = projectElements.size();
        for (int i = 0; i < size; ++i) {
            Element element = (Element) projectElements.get(i);
            // A missing required attribute throws here and aborts the whole load; the null check
            // only skips a null result.
            YBT2Project project = YBT2Project.makeYBT2ProjectFromElement(element);
            if (project != null) {
                projectsVector.add(project);
            }
        }
        return projectsVector;
    }

    /*
     * Returns the file called ybtprojects.xml in the working directory. The
     * file does not need to exist, if it does not exist, just return a File
     * object.
     */
    private static File getProjectsFile() {
        String workingDirectory = WorkspaceManager.getWorkingDir();
        String projectsFileString =
                workingDirectory + File.separator + "ybtprojects.xml";
        return new File(projectsFileString);
    }

    private static File createProjectsFile() throws IOException {
        String workingDirectory = WorkspaceManager.getWorkingDir();
        String projectsFileString =
                workingDirectory + File.separator + "ybtprojects.xml";
        File projectsFile = new File(projectsFileString);
        // createNewFile returns false both when the file already exists and when it cannot be
        // made. Either case is only logged, and the File is still returned for the caller to open.
        if (!projectsFile.createNewFile()) {
            logger.error("Unable to create projectsFile " + projectsFile.toString());
        }

        return projectsFile;
    }
}
