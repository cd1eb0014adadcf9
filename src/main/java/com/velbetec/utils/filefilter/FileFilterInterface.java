/*
 * Combines java.io.FileFilter with the extension and description that a file dialog shows.
 */
package com.velbetec.utils.filefilter;

import java.io.File;
import java.io.FileFilter;

public interface FileFilterInterface extends FileFilter {

    boolean accept(File pathname);

    String getRequiredExtension();

    String getDescription();

}
