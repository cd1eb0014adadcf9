package com.velbetec.application;

import com.velbetec.actions.project.ImportProjectFromFile;
import com.velbetec.dot.settings.DotExporterSettings;
import com.velbetec.splash.SplashCustomiser;
import com.velbetec.splash.SplashWindow;
import com.velbetec.splash.structs.VersionStruct;
import com.velbetec.utils.resources.Settings;
import com.velbetec.workspace.WorkspaceManager;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.jdom.JDOMException;

/**
 * Application class for starting of the program.
 */
public class Main {

	public static final String YBT_VERSION = "2.0-rc1";

	private static MainFrame mainFrame;

	private static Logger logger;

	static {
		// Runs at class load, before main, so the charset, platform flag and logging are set
		// before the first log call.
		DotExporterSettings.setAPPLICATION_CHARSET("UTF-8");
		String osName = System.getProperty("os.name");
		// Any os.name containing "Win" counts as Windows. The check is case-sensitive.
		if (osName.contains("Win"))
			DotExporterSettings.setWINDOWS_VERSION(true);
		else
			DotExporterSettings.setWINDOWS_VERSION(false);

		//Initialize logging
		System.setProperty("log4j.rootLogger", "ALL, A1");
		System.setProperty("log4j.appender.A1", "org.apache.log4j.ConsoleAppender");
		System.setProperty("log4j.appender.A1.layout", "org.apace.log4j.PatternLayout");
		System.setProperty("log4j.appender.A1.layout.ConversionPattern", "%-4r [%T] %-5p %c %x - %m%n");
		System.setProperty("log4j.logger.com.velbetec","ALL");

		BasicConfigurator.configure();
		Logger rootLogger = Logger.getRootLogger();
		SimpleLayout layout = new SimpleLayout();
		try {
			// With false, the log file is overwritten at every start instead of appended to. If it
			// cannot be opened, logging continues on the console only.
			FileAppender fileAppender = new FileAppender(layout, "./YBT2.log", false);
			rootLogger.addAppender(fileAppender);
			rootLogger.setLevel(Level.ALL);
		}
		catch (IOException ioex) {}
		logger = Logger.getLogger(Main.class);
	}

	
	/**
	 * Construct and show the application.
	 */
	public static void main(String[] args) {
		// Set before the workspace is loaded, because the dates in the project files are parsed in
		// the default locale.
		Locale.setDefault (new Locale ("en", "GB"));
		Properties props = System.getProperties();
		Enumeration<?> enumeration = props.keys();
		while (enumeration.hasMoreElements()) {
			Object key = enumeration.nextElement();
			Object val = props.get(key);
			logger.debug("" + key + "\t\t\t" + val);
		}
		SplashWindow.splash(SplashCustomiser.getSplashImage(Main.class.getResource("/images/splash.png"),
				new VersionStruct(YBT_VERSION, null, null)));
		
		try {
			// The editor runs from the project root, which holds the resource directory.
			WorkspaceManager.setApplicationDir(System.getProperty("user.dir"));
			WorkspaceManager.setResourceRelDir(Settings.DIRECTORY_RESOURCES);
			try {
				WorkspaceManager.init();
			} catch (JDOMException e) {
				logger.fatal(e.getMessage(), e);
				System.exit(1);
			}
			// Only the first argument is used, as the path of a project file to import at startup.
			if (args.length!=0){
				File file = new File(args[0]);
				ImportProjectFromFile.importProject(file);
			}
		} catch (IOException e) {
			logger.fatal(e.getMessage(), e);
			// An IO failure during workspace setup ends the process with status 1 before the
			// main window is shown.
			System.exit(1);
		}
		mainFrame = MainFrame.getInstance();

		//Display the window.
		mainFrame.pack();
		mainFrame.setVisible(true);
		SplashWindow.disposeSplash();
	}
	public static MainFrame getMainFrame(){
		return mainFrame;
	}
}
