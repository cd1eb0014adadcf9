package com.velbetec.dot;

import com.velbetec.utils.filefilter.FileFilterInterface;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows DOT files (*.dot) in a file chooser.
 */
public class DotFileFilter extends FileFilter implements FileFilterInterface {

    private static final String REQUIRED_EXTENSION = "dot";

    /**
     * Directories always pass so the chooser can open them. Names are matched by suffix, ignoring
     * case.
     */
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        return f.getName().toLowerCase().endsWith("." + REQUIRED_EXTENSION);
    }

    public String getDescription() {
        return "DOT files";
    }


    public String getRequiredExtension() {
        return REQUIRED_EXTENSION;
    }

}
