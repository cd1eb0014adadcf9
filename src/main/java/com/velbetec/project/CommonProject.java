package com.velbetec.project;

import com.velbetec.structures.graph.YBGraph;

import java.io.File;
import java.util.Vector;

/**
 * Contract for a project archive made of a main YBGraph plus named components. Components are
 * looked up by the string reference they are held under. refresh updates the working files from
 * the current state, and commitChanges writes them to the archive.
 */
public interface CommonProject
{

    /**
     * Creates a file which meets the specified requirements
     *
     */
    void createArchive(String archiveName);

    /**
     * imports a Project file
     *
     * @param filename
     * @throws UnsupportedProjectException
     */
    void importArchive(String filename) throws UnsupportedProjectException;

    /**
     * Returns the archive
     *
     */
    File getArchive();

    /**
     * Returns the main YB graph
     *
     */
    YBGraph getYBGraph();

    /**
     * Sets the main YB graph
     *
     */
    void setYBGraph(YBGraph mainComponent);

    /**
     * Returns the File containing the component
     * specified as the input
     *
     * @param filename reference of the wanted component
     * (e.g. filename of a copied input file)
     * @return component as a File or null, if reference not contained
     */
    File getComponent(String filename);

    /**
     * Adds a new component to the project
     *
     * @param filename Component to add
     */
    void addComponent(File filename);

    /**
     * Removes an existing component from the project
     *
     * @param filename
     */
    void dropComponent(File filename);

    /**
     * Commits all changes to the project archive
     *
     */
    void commitChanges();

    /**
     * Refresh temp Files
     * @throws UnsupportedProjectException
     */
    void refresh() throws UnsupportedProjectException;

    /**
     * Returns the format Id as number
     *
     * @return format
     */
    int getFormatID();

    /**
     * Lists all components of a VelbetecAPI Project
     *
     * @return components of the project file as string filenames
     */
    Vector<String> listComponents();

    /**
     * Indicates, if a reference of a component is already in the
     * filelist
     *
     * @param filename
     * @return true, if reference found
     */
    boolean contains(String filename);

    /**
     * Checks, whether a given file is loadable or not
     *
     * @param projectArchive is supposed to be a archive loadable by VelbetecAPI
     * @return true, if loadable, else false
     */
    boolean isLoadable(File projectArchive);
}
