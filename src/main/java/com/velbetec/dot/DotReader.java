/*
 * Loads DOT graphs from disk in two forms: as raw text wrapped in a DotContainer, or as a Grappa
 * Graph built by the Grappa Parser. The no-argument openDotFile shows a Swing open dialog and
 * passes the chosen absolute path to openDotFile(String), which does the reading. Each method
 * closes its input stream in a finally block and reports failures through the log or a stack trace
 * instead of throwing them to the caller.
 */
package com.velbetec.dot;

import att.grappa.Graph;
import att.grappa.Parser;

import com.velbetec.dot.structures.DotContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

public class DotReader {

	/**
	 * Shared by every dialog this class opens; while it stays null the chooser keeps its default
	 * title.
	 */
	private static String dialogHeader = null;
	private static Logger logger = Logger.getLogger(DotReader.class);

	/**
	 * Set header for File Open Dialog
	 * 
	 * @param dialogHeader
	 *            Header to display
	 */
	public static void setDialogHeader(final String dialogHeader) {
		DotReader.dialogHeader = dialogHeader;
	}

	/**
	 * Open .dot File
	 * 
	 * @return DotContainer of loaded/opened DotFile
	 */
	public static DotContainer openDotFile() {
		logger.debug("openCausalMLFile()");

		File f = null;

		final JFileChooser fileChooser = new JFileChooser("$HOME");

		if (dialogHeader != null) {
			fileChooser.setDialogTitle(dialogHeader);
		}

		fileChooser.setFileFilter(new DotFileFilter());

		// With a null parent the dialog has no owning frame, and the call blocks until the user
		// approves or cancels.
		int returnValue = fileChooser.showOpenDialog(null);

		if (returnValue == JFileChooser.APPROVE_OPTION) {
			f = fileChooser.getSelectedFile();

			if (f != null) {
				logger.debug("File selected:" + f.getName());
				
				final String fPath = f.getAbsolutePath();
				final DotContainer fContainer = openDotFile(fPath);
				return fContainer;
			}
		} else {
			logger.debug("No Graph Chosen, stopping Application");
		}
		// Null tells the caller the dialog was cancelled or no file was selected.
		return null;
	}

	public static DotContainer openDotFile(String fileName) {
		logger.debug("openCausalMLFile(String \"" + fileName + "\")");

		// Always returned, even on failure; if the file cannot be opened, neither the source file
		// nor the content is set.
		DotContainer returnDotContainer = new DotContainer();

		File file = new File(fileName);
		FileInputStream fis = null;

		String dotContainerString = null;
		int fileSize;
		byte[] buffer;

		try {
			fis = new FileInputStream(file);
			fileSize = fis.available();

			buffer = new byte[fileSize];
			fis.read(buffer);
			// Bytes are decoded with the platform default charset.
			dotContainerString = new String(buffer);
			returnDotContainer.setSourceFile(fileName);
			returnDotContainer.setDotContent(dotContainerString);

		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				logger.error(e);
			}

		}

		return returnDotContainer;
	}

	public static Graph dotFileGraph(String fileName) {
		Logger logger = Logger.getLogger(DotReader.class);
		File file = new File(fileName);
		FileInputStream fis = null;
		Parser program;

		try {
			fis = new FileInputStream(file);
			program = new Parser(fis);
			// Any exception from opening or parsing is logged, and the method then returns null.
			program.parse();

			Graph graph = program.getGraph();
			return graph;
		} catch (FileNotFoundException e) {
			logger.error(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage());
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				logger.error(e);
			}
		}

		// reading or parsing failed
		return null;
	}
}
