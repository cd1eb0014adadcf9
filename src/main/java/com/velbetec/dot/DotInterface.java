package com.velbetec.dot;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Holds the path of the dot executable. getInstance creates one lazily that searches for dot, and
 * the public constructor takes a path as given.
 */
public class DotInterface {
	private String dotFileName = " dot ";
	private Logger logger = Logger.getLogger(DotInterface.class);
	private static DotInterface instance = null;

	public static DotInterface getInstance() {
		if (instance == null) {
			instance = new DotInterface();
		}
		return instance;
	}

	/**
	 * Constructor finds dot file
	 */
	private DotInterface() {
		// findDot may return null. Commands built from getDotFileName then start with the text
		// "null".
		dotFileName = findDot();
		logger.info("DotFileName: " + dotFileName);
	}

	/**
	 * Public Constructor that allows a concrete filename of dot (including
	 * path) to be used.
	 * 
	 * @param fileName
	 *            Full path to dot.
	 */
	public DotInterface(String fileName) {
		dotFileName = fileName;
	}

	/**
	 * This method finds out which version of DOT should be used.
	 * 
	 * @return dot name to be used, full path, or null if none works.
	 */
	private String findDot() {
		File f = new File(".");
		String currDir = f.getAbsolutePath();
		// getAbsolutePath of "." ends in "." and dropping that keeps the trailing separator, e.g.
		// "/opt/app/." becomes "/opt/app/".
		currDir = currDir.substring(0, currDir.length()-1);
		logger.info("CurrDir=" + currDir);
		String separator = System.getProperty("file.separator");
		String osName = System.getProperty("os.name");
		String osArch = System.getProperty("os.arch");

		// Check Win Dot
		if (osName.contains("Win")) {
			// Bundled binaries are expected under lib/graphviz/<platform> below the working
			// directory.
			dotFileName = currDir + "lib" + separator + "graphviz"
					+ separator + "win" + separator + "bin" + separator
					+ "dot.exe";
			if (isWorking()) {
				logger.info(System.getProperties());
				return dotFileName;
			}
		}

		// Check Mac Dot
		if (osName.contains("Mac")) {
			dotFileName = currDir + "lib" + separator + 
			"graphviz" + separator + "mac" + separator + "dot";
			if (isWorking()) {
				logger.info(System.getProperties());
				return dotFileName;
			}
		}

		// Check Linux Dot
		if (osName.contains("Linux") && osArch.contains("amd64")) {
			dotFileName = currDir + "lib" + separator + 
			"graphviz" + separator + "linx86_64" + separator + "dot";
		}
		// This check runs on every OS. When no branch above set a path, it retests whatever
		// dotFileName holds, which is the initial value or an earlier failed candidate.
		if (isWorking()) {
			logger.info(System.getProperties());
			return dotFileName;
		}

		// Next, try /usr/bin/dot
		dotFileName = "/usr/bin/dot";
		if (isWorking()) {
			logger.info(System.getProperties());
			return dotFileName;
		}

		// Next, try /usr/local/bin/dot
		dotFileName = "/usr/local/bin/dot";
		if (isWorking()) {
			logger.info(System.getProperties());
			return dotFileName;
		}

		// Next, try dot
		dotFileName = "dot";
		if (isWorking()) {
			logger.info(System.getProperties());
			return dotFileName;
		}

		// Next, try dot.exe
		dotFileName = "dot.exe";
		if (isWorking()) {
			logger.info(System.getProperties());
			return dotFileName;
		}

		// Finally, try the graphviz-2.12 install
		dotFileName = "/usr/local/graphviz-2.12/bin/dot";
		if (isWorking()) {
			logger.info(System.getProperties());
			return dotFileName;
		}

		logger.error("No DOT FIle found!!");
		return null;
	}

	/**
	 * Dot counts as working if a process can be started with -V. Exit status and output are not
	 * examined, and the process is destroyed at once.
	 */
	public boolean isWorking() {
		Process dotProcess = null;
		try {
			logger.info(dotFileName);
			// The array form passes the path as one argument, so a path with spaces works here.
			String[] commandArray = { dotFileName, "-V" };
			dotProcess = Runtime.getRuntime().exec(commandArray);
			return (true);
		} catch (Exception exception) {
			return (false);
		} finally {
			if (dotProcess != null) {
				dotProcess.destroy();
			}
		}
	}

	/**
	 * returns the current dot filename
	 * 
	 * @return Returns the dotFileName.
	 */
	public String getDotFileName() {
		return dotFileName;
	}

	/**
	 * Set the dot filename
	 * 
	 * @param dotFileName
	 *            The dotFileName to set.
	 */
	public void setDotFileName(String dotFileName) {
		this.dotFileName = dotFileName;
	}
}
