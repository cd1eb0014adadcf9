package com.velbetec.dot;

import att.grappa.Graph;
import att.grappa.Grappa;

import com.velbetec.dot.settings.DotExporterSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Static helpers that pipe a Grappa graph into an external dot process. Every export except
 * dotToSVGString has dot write a file through executeDot.
 */
public class DotExporter {
	private static Logger logger = Logger.getLogger(DotExporter.class);

	/**
	 * Execute DOT with some options and return its output
	 * 
	 * @param dotGraph
	 * @param dotOptionsArray
	 * @return the output of DOT as one string
	 */
	private static String executeDotAlt(Graph dotGraph, String dotOptionsArray[]) {

		// build a string of dot options
		StringBuffer buf = new StringBuffer();
		// Options are joined with single spaces into one command string, and exec(String) splits
		// on whitespace, so an option that contains a space becomes two arguments.
		for (int i = 0; i < dotOptionsArray.length; i++) {
			if (buf.length() != 0) {
				buf.append(" ");
			}
			buf.append(dotOptionsArray[i]);
		}

		// append our dot options
		String dotOptions = buf.toString();
		String command = "";
		// This path is fixed here, while executeDot takes its path from DotInterface.
		command = "/sw/bin/dot " + dotOptions;

		// execute dot command
		ByteArrayOutputStream baos = null;
		try {
			Process process = null;
			System.out.println("Command:" + command);
			process = Runtime.getRuntime().exec(command);
			dotGraph.printGraph(process.getOutputStream());
			// The flush pushes the buffered graph text to dot before its output is read.
			process.getOutputStream().flush();

			// read dot on the returning inputstream
			InputStream inStream = process.getInputStream();
			baos = new ByteArrayOutputStream();
			boolean continueReading = true;
			// Reading stops at the first newline byte (10) or at end of stream, so the result
			// holds dot's output up to that point.
			while (continueReading) {
				int avail = inStream.available();
				logger.info("avail=" + avail);
				if (avail > 0) {
					byte[] bBuf = new byte[avail];
					inStream.read(bBuf);
					baos.write(bBuf);
					// If available() reports 5 and the fifth byte is 10, all 5 bytes are kept and
					// the loop ends.
					int lastByteRead = bBuf[avail - 1];
					logger.info("lastByteRead=" + lastByteRead);
					if (lastByteRead == 10) {
						continueReading = false;
					}
				} else {
					logger.info("waiting for input");
					// With nothing available, read() blocks for one byte. A newline or end of
					// stream read here ends the loop and is not added to the result.
					int iBuf = inStream.read();
					if (iBuf == 10 || iBuf == -1) {
						logger.debug("read EOF");
						continueReading = false;
					} else {
						logger.debug("read one byte:" + iBuf);
						baos.write(iBuf);
					}
				}
			}
			inStream.close();
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
		}

		return baos.toString();
	}

	/**
	 * Execute DOT with some options
	 * 
	 * @param targetFile
	 * @param dotGraph
	 * @param dotOptionsArray
	 */
	private static File executeDot(final File targetFile,
			final Graph dotGraph, final String dotOptionsArray[]) {
		// delete target file
		if (targetFile.exists()) {
			// A failed delete is only logged, and dot still runs against the same path.
			if (!targetFile.delete()) {
				logger.error("Unable to delete existing targetFile "
						+ targetFile.toString());
			}
		}

		// dot path, options and target each stay one argument, even with spaces
		String[] command = new String[0];
		if (targetFile != null) {
			// The first export looks up dot through the DotInterface singleton. The output goes to
			// targetFile through -o, so dot's stdout is never read.
			command = new String[dotOptionsArray.length + 3];
			command[0] = DotInterface.getInstance().getDotFileName();
			System.arraycopy(dotOptionsArray, 0, command, 1, dotOptionsArray.length);
			command[command.length - 2] = "-o";
			command[command.length - 1] = targetFile.toString();
		}

		try {
			Process process = null;
			process = Runtime.getRuntime().exec(command);
			// write dot on the outputstream
			dotGraph.printGraph(process.getOutputStream());
			process.getOutputStream().flush();
			process.getOutputStream().close();

			// drain the error stream in debug mode, otherwise close it
			InputStream inStream = process.getErrorStream();
			// In debug mode the error stream is read until dot closes it, so this waits for dot to
			// finish writing errors. Otherwise the stream is closed unread.
			if (DotExporterSettings.isDEBUG()) {
				StringBuffer sBuffer = new StringBuffer();
				byte[] bBuf = new byte[1024];
				while (inStream.read(bBuf) != -1) {
					String s = new String(bBuf);
					sBuffer.append(s);
				}
				inStream.close();
			} else {
				process.getErrorStream().close();
			}
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
		}
		// Returns the given File whether or not dot succeeded; failures only show in the log.
		return targetFile;
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a DOT Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToDOT(final Graph dotGraph,
			final File targetFile) {
		// Every export passes -Grankdir=BT, so ranks are laid out bottom to top.
		final String optionString[] = { "-Grankdir=BT", "-Tdot" };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as an XDOT Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToXDOT(final Graph dotGraph,
			final File targetFile) {
		final String optionString[] = { "-Grankdir=BT", "-Txdot" };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as an SVG Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToSVG(final Graph dotGraph,
			final File targetFile) {
		// The SVG and GIF exports also pass the application charset as the graph charset
		// attribute.
		final String optionString[] = {
				"-Grankdir=BT",
				"-Tsvg",
				"-Gcharset="
						+ DotExporterSettings.getAPPLICATION_CHARSET() };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph to SVG.
	 * This time return the whole SVG file as One String
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @return the svg file as one string
	 */
	public static String dotToSVGString(final Graph dotGraph) throws InterruptedException {
		String optionsString[] = { 
				"-Grankdir=BT", 
				"-Tsvg",
				"-Gcharset="
				+ DotExporterSettings.getAPPLICATION_CHARSET() };
		// These cutoffs are static Grappa fields shared by every caller. The old values are saved
		// first and put back after dot returns.
		double nodeScaleCutoff = Grappa.nodeLabelsScaleCutoff;
		double edgeScaleCutoff = Grappa.edgeLabelsScaleCutoff;
		Grappa.nodeLabelsScaleCutoff = 0.0;
		Grappa.edgeLabelsScaleCutoff = 0.0;
		String result = executeDotAlt(dotGraph, optionsString);
		Grappa.nodeLabelsScaleCutoff = nodeScaleCutoff;
		Grappa.edgeLabelsScaleCutoff = edgeScaleCutoff;
		return result;
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a GIF Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToGif(final Graph dotGraph,
			final File targetFile) {
		final String optionString[] = {
				"-Grankdir=BT",
				"-Tgif",
				"-Gcharset="
						+ DotExporterSettings.getAPPLICATION_CHARSET() };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a JPG Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToJPG(final Graph dotGraph,
			final File targetFile) {
		final String optionString[] = { "-Grankdir=BT", "-Tjpg" };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a PNG Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToPNG(final Graph dotGraph,
			final File targetFile) {
		final String optionString[] = { "-Grankdir=BT", "-Tpng" };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a FIG Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToFIG(final Graph dotGraph,
			final File targetFile) {
		final String optionString[] = { "-Grankdir=BT", "-Tfig" };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a PCL Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToPCL(final Graph dotGraph,
			final File targetFile) {
		final String optionString[] = { "-Grankdir=BT", "-Tpcl" };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a PostScript Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToPostScript(final Graph dotGraph,
			final File targetFile) {
		final String optionString[] = { "-Grankdir=BT", "-Tps" };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a PostScript (ps2) Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToPostScript2(final Graph dotGraph,
			final File targetFile) {
		final String optionString[] = { "-Grankdir=BT", "-Tps2" };
		return executeDot(targetFile, dotGraph, optionString);
	}

	/**
	 * This Method uses DOT to convert a graph and save it as a PDF Graph.
	 * 
	 * @param dotGraph
	 *            Graph to convert
	 * @param targetFile
	 *            file to write output of DOT conversion to.
	 */
	public static File exportDotToPdf(final Graph dotGraph, final File targetFile) {
		final String optionString[] = { "-Grankdir=BT", "-Tpdf" };
		return executeDot(targetFile, dotGraph, optionString);
	}
}
