/*
 * Makes sure the DOT program name held by DotInterface can be launched. init first tests the
 * current name. If that fails, it loads the workspace config.xml, or builds a fresh
 * root/dot-location document when the file is absent or unreadable, and applies the stored
 * location. If that still will not launch, a file chooser asks for the executable, and the choice
 * is saved back into config.xml. isWorking is the launch test used at each step.
 */
package com.velbetec.utils.resources;

import com.velbetec.dot.DotInterface;
import com.velbetec.workspace.WorkspaceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class DotFileResourceFinder {

    /**
     * Shows modal dialogs with no parent window, so it blocks until the user answers them.
     */
    public static void init() {
        String dotIString = DotInterface.getInstance().getDotFileName();
        if (isWorking(dotIString)) {
            return;
        }

        String workingDirectory = WorkspaceManager.getWorkingDir();
        String confFileString = workingDirectory + File.separator + "config.xml";

        File confFile = new File(confFileString);
        String dotLocation;
        Document doc;
        Element rootElement;
        Element dotLocationElement;
        // A missing config file is created empty at once and given the default location "dot",
        // which relies on DOT being found on the search path.
        if (!confFile.exists()) {
            JOptionPane.showMessageDialog(null, "Cannot find DOT, please select your DOT instance", "DOT missing", JOptionPane.ERROR_MESSAGE);
            try {
                // createNewFile returns false if the file appeared in the meantime; init then
                // stops without changing DotInterface.
                if (!confFile.createNewFile()) {
                    return;
                }
                doc = new Document();
                rootElement = new Element("root");
                doc.setRootElement(rootElement);
                dotLocationElement = new Element("dot-location");
                rootElement.addContent(dotLocationElement);
                dotLocation = "dot";
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }


        } else {


            SAXBuilder builder = new SAXBuilder();

            try {
                doc = builder.build(confFile.getAbsolutePath());
            } catch (JDOMException e) {
                JOptionPane.showMessageDialog(null, "Config file corrupt or no permissions, please select your DOT instance", "Config file corrupt", JOptionPane.ERROR_MESSAGE);
                e.printStackTrace();
                doc = new Document();
                rootElement = new Element("root");
                doc.setRootElement(rootElement);
                dotLocationElement = new Element("dot-location");
                rootElement.addContent(dotLocationElement);
                dotLocation = "dot";
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "Config file corrupt or no permissions, please select your DOT instance", "Config file corrupt", JOptionPane.ERROR_MESSAGE);
                e.printStackTrace();
                doc = new Document();
                rootElement = new Element("root");
                doc.setRootElement(rootElement);
                dotLocationElement = new Element("dot-location");
                rootElement.addContent(dotLocationElement);
                dotLocation = "dot";
            }

            // Reads the location from whichever document was built above, so a parsed file needs a
            // dot-location child under its root.
            rootElement = doc.getRootElement();
            dotLocationElement = rootElement.getChild("dot-location");
            dotLocation = dotLocationElement.getText();


        }
        DotInterface.getInstance().setDotFileName(dotLocation);
        // A location that does not launch is replaced by the chosen file; if the dialog is
        // cancelled, the failing value is kept and still saved.
        if (!isWorking(dotLocation)) {
            final JFileChooser fc = new JFileChooser("$HOME");
            fc.setDialogTitle("Open ...");
            int returnVal = fc.showOpenDialog(null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File f = fc.getSelectedFile();

                dotLocation = f.getAbsolutePath();
            }

            dotLocationElement.setText(dotLocation);
            DotInterface.getInstance().setDotFileName(dotLocation);

            XMLOutputter outputter = new XMLOutputter();
            outputter.setFormat(Format.getPrettyFormat());

            // Write failures are only printed, and the chosen location stays set in DotInterface
            // either way.
            try {
                FileOutputStream fos = new FileOutputStream(confFile);
                outputter.output(doc, fos);
                fos.flush();
                fos.close();
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }

        }


    }


    /**
     * Returns true when the program can be started with the -V argument, and false when starting
     * it throws, for example because the file does not exist. The exit code and output are never
     * checked, and the started process is destroyed in finally.
     */
    public static boolean isWorking(String dotFileName) {
        Process dotProcess = null;
        try {
            dotProcess = Runtime.getRuntime().exec(new String[] {dotFileName, "-V"});
            return true;
        } catch (Exception e) {

            return false;

        } finally {

            if (dotProcess != null) {
                dotProcess.destroy();
            }

        }
    }


}
