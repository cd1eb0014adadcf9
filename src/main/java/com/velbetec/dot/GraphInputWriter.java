/*
 * Collects, on its own thread, everything that the dot process started by the paired
 * GraphOutputWriter writes to standard output, and makes it available through getResult.
 */
package com.velbetec.dot;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class GraphInputWriter implements Runnable {
	private volatile String result = null;
	private GraphOutputWriter goWriter;

	// busy-waits until run() has produced a result
	public String getResult() {
		while (result == null) {
		}
		return result;
	}
	
	GraphInputWriter(GraphOutputWriter goWriter) {
		this.goWriter = goWriter;
	}
	
	public void run() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Blocks until the writer thread has tried to start dot; a null process means the start
		// failed, and the empty result lets getResult return.
		Process p = goWriter.getProcess();
		if (p == null) {
			result = "";
			return;
		}
		// read dot on the returning inputstream
		InputStream inStream = p.getInputStream();
		int counter = 0;
		// Reads until dot closes its output stream.
		try {
			byte[] bbuf = new byte[4096];
			int avail;
			// read gives -1 only once dot closes its output.
			while ((avail = inStream.read(bbuf)) != -1) {
				counter += avail;
				System.out.println("bytes avail: " + avail);
				baos.write(bbuf, 0, avail);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Partial output is still stored, so getResult does not spin forever.
			result = baos.toString();
			return;
		}
		System.out.println("bytes read " + counter);
		result = baos.toString();
	}
}
