package com.velbetec.project;

import com.velbetec.utils.resources.Settings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.log4j.Logger;

/**
 * File helpers for CMLProject: temporary working files and copies.
 */
public class ProjectFunctions
{
    private static Logger logger = Logger.getLogger(ProjectFunctions.class);

    /**
     * Creates a new empty file in the default temp directory.
     *
     * @return the file, or null when it could not be created (the error is logged)
     */
    public static File createTempFile()
    {
        try
        {
            return File.createTempFile(Settings.YBT2_TEMPFILE_PREFIX, ".xml");
        } catch (IOException e)
        {
            logger.error(e);
            return null;
        }
    }

    /**
     * Creates a new temp file holding a copy of the given file.
     *
     * @return the copy, or null when it could not be made (the error is logged)
     */
    public static File createTempCopy(File original)
    {
        File copy = createTempFile();
        if (copy == null)
        {
            return null;
        }
        try
        {
            copyFile(original, copy);
        } catch (IOException e)
        {
            logger.error(e);
            return null;
        }
        return copy;
    }

    /**
     * Overwrites destination with the content of source.
     */
    public static void copyFile(File source, File destination) throws IOException
    {
        Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
