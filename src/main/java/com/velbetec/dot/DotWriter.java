package com.velbetec.dot;

import att.grappa.Graph;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

/**
 * Writes a Grappa graph as dot text to a file chosen in a dialog or given by name.
 */
public class DotWriter {
	private static String dialogHeader = null;
	private static Logger logger = Logger.getLogger(DotWriter.class);

	/**
	 * Set header for File Save Dialog
	 * 
	 * @param dialogHeader
	 *            Header to display
	 */
	public static void setDialogHeader(final String dialogHeader) {
		DotWriter.dialogHeader = dialogHeader;
	}

	/**
	 * Save DOT Graph to a user selected file
	 * 
	 * @param graph
	 *            the Graph to save.
	 */
	public static void writeDotFile(final Graph graph) throws IOException {
		File f = null;

		final JFileChooser fileChooser = new JFileChooser("$HOME");

		if (dialogHeader != null) {
			fileChooser.setDialogTitle(dialogHeader);
		}

		fileChooser.setFileFilter(new DotFileFilter());

		// On cancel nothing is written, and the cancel is only logged.
		int returnValue = fileChooser.showSaveDialog(null);

		if (returnValue == JFileChooser.APPROVE_OPTION) {
			f = fileChooser.getSelectedFile();

			if (f != null) {
				logger.debug("File selected:" + f.getName());

				DotWriter.writeDotFile(graph, f.getAbsolutePath());
			}
		} else {
			logger.debug("No Dotfile Chosen, stopping Application");
		}
	}

	/**
	 * Save DOT Graph to the given file
	 * 
	 * @param graph
	 *            the Graph to save.
	 * @param fileName
	 *            path of the file to write.
	 */
	public static void writeDotFile(Graph graph, String fileName) throws IOException {
		try {
			File file = new File(fileName);

			// An existing file with this name is overwritten.
			FileOutputStream fos = new FileOutputStream(file);

			try {
				graph.printGraph(fos);
			} finally {
				fos.close();
			}

		} catch (IOException ioe) {
			ioe.printStackTrace();
			logger.debug("Unable to save file. Terminating Application");
			throw ioe;
		}
	}
}
