/*
 * Starts the application and offers alternative entry points that load a CausalML graph from a
 * file, write it to the database through Translator, and optionally read it back. The plain main
 * method only configures logging and then obtains the MainFrame singleton. setupLogger attaches
 * file and console appenders to the root logger at INFO level. setupDBConnection initialises
 * CMLDBConnector and terminates the process if that fails. Each file-based variant exits with
 * status 1 on any caught failure.
 */
package com.velbetec.cmldb;

import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.cmldb.gui.MainFrame;
import com.velbetec.cmldb.selftest.SelfTest;
import com.velbetec.structures.graph.YBGraph;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.jdom.JDOMException;

public class Main {

	public static void main(String[] args) {
		// Logging is configured first, so any log calls made while the frame is obtained already
		// find appenders on the root logger.
		setupLogger();
		MainFrame mainFrame = MainFrame.getInstance();
	}

	public static void main_fileLoader(String[] args) {
		try {
			YBGraph ybGraph = CausalML11Reader.getYBGraphFromFile();
			// The generated graph ID is only known after Translator has inserted the graph row, so
			// it is read from the returned CDBGraph.
			CDBGraph cdbGraph = Translator.writeYBGraphToDB(ybGraph);
			Logger.getLogger(Main.class).info("Inserted Graph with ID="+cdbGraph.getGraphId());
		} catch (JDOMException e) {

			e.printStackTrace();
			// Each failure prints the stack trace and ends the process with status 1, so callers
			// see a nonzero exit code.
			System.exit(1);
		} catch (IOException e) {

			e.printStackTrace();
			System.exit(1);
		} catch (SQLException e) {

			e.printStackTrace();
			System.exit(1);
		}
	}

	public static void setupLogger() {
		System.out.println("Starting INIT");
		System.out.print("Setting up LOGGING\t.\t.\t");

		System.setProperty("log4j.rootLogger", "ALL, A1");
		System.setProperty("log4j.appender.A1",
				"org.apache.log4j.ConsoleAppender");
		System.setProperty("log4j.appender.A1.layout",
				"org.apace.log4j.PatternLayout");
		System.setProperty("log4j.appender.A1.layout.ConversionPattern",
				"%-4r [%T] %-5p %c %x - %m%n");
		System.setProperty("log4j.logger.com.velbetec", "ALL");

		Logger rootLogger = Logger.getRootLogger();
		// The file and console appenders share one SimpleLayout, and append=false means each run
		// overwrites ./CML2DB.log.
		SimpleLayout layout = new SimpleLayout();
		try {
			// If the log file cannot be opened, only the console appender is attached, and
			// FAIL is printed instead of OK.
			FileAppender fileAppender = new FileAppender(layout,
					"./CML2DB.log", false);
			ConsoleAppender consoleAppender = new ConsoleAppender(layout);
			rootLogger.addAppender(fileAppender);
			rootLogger.addAppender(consoleAppender);
			// Loggers that inherit the root level therefore drop DEBUG messages, such as
			// Translator's per-factor and per-relation logs.
			rootLogger.setLevel(Level.INFO);
		} catch (IOException ioex) {
			rootLogger.addAppender(new ConsoleAppender(layout));
			rootLogger.setLevel(Level.INFO);
			System.out.println("FAIL");
			ioex.printStackTrace();
			return;
		}

		System.out.println("OK");

	}

	public static void setupDBConnection() {
//		DB INIT
		System.out.print("Settin up DB-Connection\t.\t.\t");
		try {
			// "OK" and "INIT complete" are printed only if init returns without an IOException.
			CMLDBConnector.init();
		} catch (IOException e2) {
			System.out.print("FAIL");
			e2.printStackTrace();
			System.exit(1);
		}
		System.out.println("OK");
		System.out.println("INIT complete");
	}

	public static void main_basic_test(String[] args) {
		SelfTest.runTestRoutine();
	}

	public static void main_translate_test(String[] args) {
		System.out.print("CML load test\t.\t.\t.\t.");
		YBGraph ybGraph = null;
        try {
			ybGraph = CausalML11Reader.getYBGraphFromFile("./TAM_WBA_from_CCFD.ybt2");
			CDBGraph translatedCDBGraph = Translator.writeYBGraphToDB(ybGraph);
			int translatedCDBGraphId = translatedCDBGraph.getGraphId();
			// The round trip reads the graph back by its freshly generated ID; the result is
			// discarded, so the test passes whenever no exception is thrown.
			Translator.readYBGraphFromDB(translatedCDBGraphId);
		} catch (JDOMException e) {
			System.out.println("FAIL");
			e.printStackTrace();
			System.exit(1);
		} catch (IOException e) {
			System.out.println("FAIL");
			e.printStackTrace();
			System.exit(1);
		} catch (SQLException e) {
			System.out.println("FAIL");
			e.printStackTrace();
			System.exit(1);
		} catch (Exception e) {
			System.out.print("FAIL");
			e.printStackTrace();
			System.exit(1);
		}
		System.out.println("OK");

		System.out.println("Test End");
	}

}
