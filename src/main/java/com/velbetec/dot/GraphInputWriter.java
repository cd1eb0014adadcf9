package com.velbetec.dot;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Collects dot's stdout on its own thread, paired with a GraphOutputWriter that starts the
 * process.
 */
public class GraphInputWriter implements Runnable {
	private String result = null;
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
		// getProcess blocks until the writer has started dot and written the graph.
		Process p = goWriter.getProcess();
		// read dot on the returning inputstream
		InputStream inStream = p.getInputStream();
		int counter = 0;
		// Reads only while the writer reports running. Bytes that arrive after the flag turns
		// false are not collected.
		while (goWriter.isRunnuing()) {
			try {
				int avail = inStream.available();
				counter += avail;
				System.out.println("bytes avail: " + avail);
				byte[] bbuf = new byte[avail];
				inStream.read(bbuf);
				baos.write(bbuf);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		System.out.println("bytes read " + counter);
		result = baos.toString();
	}
}
