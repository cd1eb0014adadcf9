/*
 * Accepts directories and any names ending in "xml" or "ybt2" in a Swing file chooser, and reports
 * "ybt2" as the extension to require.
 */
package com.velbetec.utils.filefilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class YBT2_FileFilter extends FileFilter implements FileFilterInterface {

    public boolean accept(File f) {


        String theFileName = f.getName();
        if (f.isDirectory()) {
            return true;
        }
        // The check is on the bare suffix with no dot, so a name such as "fooxml" also passes.
        if (theFileName.endsWith("xml")) {
            return true;
        }


        if (theFileName.endsWith("ybt2")) {
            return true;
        }

        return false;


    }

    public String getDescription() {
        return "CausalML files";
    }


    public String getRequiredExtension() {
        return "ybt2";
    }

}
