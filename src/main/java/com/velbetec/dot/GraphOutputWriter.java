/*
 * Starts dot with the given options on its own thread and feeds it the Grappa graph on standard
 * input; a GraphInputWriter reads the process output once getProcess releases it.
 */
package com.velbetec.dot;

import att.grappa.Graph;

public class GraphOutputWriter implements Runnable {
	private Graph g;

	private String[] dotOptionsArray;

	private Process process;
	private boolean isRunnuing = false;
	/**
	 * Volatile so that the busy-wait in getProcess sees the write made by the run thread.
	 */
	private volatile boolean startedRendering = false;

	public boolean isRunnuing() {
		return isRunnuing;
	}

	// busy-waits until the dot process has been started
	public Process getProcess() {
		while (!startedRendering) {
		}
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

	GraphOutputWriter(Graph g, String[] dotOptionsArray) {
		this.g = g;
		this.dotOptionsArray = dotOptionsArray;
	}

	public void run() {
		isRunnuing = true;
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < dotOptionsArray.length; i++) {
			if (buf.length() != 0) {
				buf.append(" ");
			}
			buf.append(dotOptionsArray[i]);
		}

		// append our dot options
		String dotOptions = buf.toString();
		String command = "";
		// exec(String) splits the command on whitespace, so each option becomes a separate
		// argument; -o names the output file.
		command = DotInterface.getInstance().getDotFileName()
				+ " -o/tmp/graph2.svg " + dotOptions;
		// execute dot command
		try {
			// Reset so that a failed exec leaves null, which GraphInputWriter treats as no output.
			process = null;
			System.out.println("Command:" + command);
			process = Runtime.getRuntime().exec(command);
			g.printGraph(process.getOutputStream());
			// Closing standard input tells dot that the graph is complete.
			process.getOutputStream().close();
			startedRendering = true;
			isRunnuing = false;
		} catch (Exception e) {
			e.printStackTrace();
			// Also set on failure, so callers of getProcess are released.
			startedRendering = true;
			isRunnuing = false;
		}

	}
}
