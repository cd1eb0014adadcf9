/*
 * Manages a project whose archive is a CausalML 1.1 graph file. It keeps a list of component paths
 * and a map from each path to a temporary working copy. Creating or importing an archive sets the
 * archive path and fills the temp copies. refresh writes the active workspace graph into the
 * archive's temp copy, and commitChanges copies that temp file back over the archive. So
 * createArchive or importArchive must run before refresh, commitChanges or getArchive.
 */
package com.velbetec.project;

import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.WorkspaceManager;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.jdom.JDOMException;

public class CMLProject implements CommonProject
{
    /**
     * getFormatID returns this value.
     */
    private static int FORMATID = 1001;
    private static final String PROJECT_MAIN_FILE = null;
    private YBGraph mainGraph = null;
    /**
     * This path is the key for the archive's own temp copy in tempCopies.
     */
    private String archiveName = null;
    private Vector<String> components = new Vector<String>();
    /**
     * Keyed by the component path (File.getPath). contains and getComponent only see entries that
     * createArchive or importArchive added.
     */
    private HashMap<String, File> tempCopies = new HashMap<String, File>();

    private static Logger logger = Logger.getLogger(CMLProject.class);

    /**
     * Duplicates are detected by File.getPath, with a linear search of the vector.
     */
    @Override
    public void addComponent(File filename)
    {
        if (!this.components.contains(filename.getPath()))
        {
            this.components.add(filename.getPath());
        }
    }

    @Override
    public boolean contains(String filename)
    {
        if (tempCopies.containsKey(filename))
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * Starts a new empty graph, writes it to a temp file and copies that file to archiveName. The
     * archive becomes a component with that temp file as its copy. A failed write or copy is only
     * logged.
     */
    @Override
    public void createArchive(String archiveName)
        {
            mainGraph = new YBGraph();
            File mainFile = ProjectFunctions.createTempFile();
            File archiveFile = new File(archiveName);
            this.archiveName = archiveFile.getPath();
            this.addComponent(archiveFile);
            // The temp copy is registered before the write, so refresh and commitChanges still
            // find it if the write below fails.
            this.tempCopies.put(this.archiveName, mainFile);

            try
            {
                CausalML11Writer.writeYBGraphToFile(mainGraph, mainFile.getAbsolutePath());
                ProjectFunctions.copyFile(mainFile, archiveFile);
            } catch (IOException e)
                {
                    logger.error(e);
                }
        }


    @Override
    public File getComponent(String filename)
    {
        if (tempCopies.containsKey(filename))
        {
            return tempCopies.get(filename);
        }
        else
        {
            return null;
        }
    }

    @Override
    public int getFormatID()
    {
        return FORMATID;
    }

    /**
     * The archive is parsed twice, once by isLoadable and again below. Any parse or read failure
     * becomes UnsupportedProjectException.
     */
    @Override
    public void importArchive(String filename) throws UnsupportedProjectException
    {
        File projectFile = new File(filename);
        if (this.isLoadable(projectFile))
        {
            this.archiveName = projectFile.getPath();
            this.addComponent(projectFile);

            // listComponents returns this same vector, so the loop walks every path added so far,
            // including the archive.
            this.components = this.listComponents();
            Enumeration<String> componentEnum = this.components.elements();
            while(componentEnum.hasMoreElements())
            {
                String component = componentEnum.nextElement();
                File orgFile = new File(component);
                // Each component gets its own temp copy, keyed by its original path, and an
                // existing entry with the same key is replaced.
                File tmpFile = ProjectFunctions.createTempCopy(orgFile);
                tempCopies.put(component, tmpFile);
            }

            // The graph is read from the archive file itself, not from its temp copy.
            String cmlPath = archiveName;
            try
            {
                this.mainGraph = CausalML11Reader.getYBGraphFromFile(cmlPath);
            } catch (JDOMException e)
            {
                throw new UnsupportedProjectException();
            } catch (IOException e)
            {
                throw new UnsupportedProjectException();
            }
        }
        else
        {
            throw new UnsupportedProjectException();
        }

    }

    /**
     * Returns true only when the reader returns a non-null graph without a JDOM or IO error.
     */
    @Override
    public boolean isLoadable(File projectArchive)
    {
        YBGraph test = null;
        try
        {
            test = CausalML11Reader.getYBGraphFromFile(projectArchive.getAbsolutePath());
        } catch (JDOMException e)
        {
            return false;
        } catch (IOException e)
        {
            return false;
        }
        if (test != null)
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    @Override
    public Vector<String> listComponents()
    {
        return this.components;
    }

    /**
     * Only the temp copy is written. The archive stays unchanged until commitChanges. If no
     * archive was set, tempFile is null and getAbsolutePath throws NullPointerException.
     */
    @Override
    public void refresh() throws UnsupportedProjectException
    {
        this.mainGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
        File tempFile = this.tempCopies.get(this.archiveName);
        try
        {
            CausalML11Writer.writeYBGraphToFile(this.mainGraph, tempFile.getAbsolutePath());
        } catch (IOException e)
        {
            throw new UnsupportedProjectException();
        }
    }


    /**
     * IO errors are only logged, so a failed commit leaves the archive unchanged with no signal to
     * the caller.
     */
    @Override
    public void commitChanges()
    {
        try
        {
            ProjectFunctions.copyFile(this.tempCopies.get(this.archiveName), new File(archiveName));
        } catch (IOException e)
        {
            logger.error(e);
        }

    }

    /**
     * Dropping the archive's own path removes its temp copy, and a later refresh or commitChanges
     * then has no file to use.
     */
    @Override
    public void dropComponent(File filename)
    {
        this.components.remove(filename.getPath());
        this.tempCopies.remove(filename.getPath());
    }

    /**
     * new File(null) throws NullPointerException, so this needs an archive set first.
     */
    @Override
    public File getArchive()
    {
        return new File(this.archiveName);
    }

    @Override
    public YBGraph getYBGraph()
    {
        return this.mainGraph;
    }

    /**
     * This only replaces the field in memory. refresh later overwrites it with the active
     * workspace graph.
     */
    @Override
    public void setYBGraph(YBGraph mainComponent)
    {
        this.mainGraph = mainComponent;

    }





}
