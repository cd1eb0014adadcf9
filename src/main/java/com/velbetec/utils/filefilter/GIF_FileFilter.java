package com.velbetec.utils.filefilter;

import com.velbetec.utils.resources.Settings;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows GIF images (*.gif) in a file chooser.
 */
public class GIF_FileFilter extends FileFilter implements FileFilterInterface {

    /**
     * Directories always pass so the chooser can open them. Names are matched by suffix, ignoring
     * case.
     */
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        return f.getName().toLowerCase().endsWith("." + Settings.RequiredExt_GIF);
    }

    public String getDescription() {
        return Settings.FileFilterString_GIF;
    }


    public String getRequiredExtension() {
        return Settings.RequiredExt_GIF;
    }

}
