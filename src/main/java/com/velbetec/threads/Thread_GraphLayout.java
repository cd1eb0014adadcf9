package com.velbetec.threads;

import att.grappa.Edge;
import att.grappa.Graph;
import att.grappa.Grappa;
import att.grappa.GrappaSupport;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.dot.DotInterface;
import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.workspace.WorkspaceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Background thread that lays out a Grappa graph with the dot executable and repaints it. It can
 * be stopped through interruptThread.
 */
public class Thread_GraphLayout extends Thread implements IInterruptibleThread
{
	private static Logger logger = Logger.getLogger(Thread_GraphLayout.class);

	static {
		// This forces DEBUG for this class, whatever the log4j configuration says.
		logger.setLevel(Level.DEBUG);
	}

	private Graph graph;

	private Process process;

	/**
	 * These are fixed paths under java.io.tmpdir, so every instance shares the same two files.
	 * synchronized only serializes calls on one instance.
	 */
	private static String dotFileName = System.getProperty("java.io.tmpdir")
			+ "/ybt2tmp.dot";
	private static String xdotFileName = System.getProperty("java.io.tmpdir")
			+ "/ybt2tmp.xdot";
	private String dotExecPhrase;

	/**
	 * Creates a thread that calls dot on a graph and repaints the graph after layout.
	 * 
	 * @param graph
	 * @param renderSetting
	 */
	public Thread_GraphLayout(Graph graph, RenderSetting renderSetting) 
	{
		super();
		
		DotInterface dotInterface = DotInterface.getInstance();
		dotExecPhrase = dotInterface.getDotFileName();
		
		// The leading space keeps the flags apart from the executable path. -Txdot asks dot for
		// output that carries layout drawing data.
		dotExecPhrase = dotExecPhrase + " -y -Txdot";
		
		this.graph = graph;
	}

	@Override
	public void run() 
	{
		try {
			defaultRenderMethod();
			}
		catch (java.lang.RuntimeException rex)
		{
			// A runtime failure during layout is not rethrown; the graph text goes to standard
			// output instead.
			graph.printGraph(System.out);
		}
	}

	/**
	 * This method is the Graph-Rendering method using the dot executable via the Javagrappa
	 * interface to construct the graph.
	 */
	public void defaultRenderMethod()
	{
		Grappa.useAntiAliasing = true;
		Grappa.antiAliasText = true;
		logger.debug("Filtering Graph");
		Runtime runtime = Runtime.getRuntime();
		try {
			process = runtime.exec(new String[] { DotInterface.getInstance().getDotFileName(), "-y", "-Txdot" });
			// dot's error output is never read; its diagnostics are discarded.
			process.getErrorStream().close();
		}
		catch (IOException ioex) {
			ioex.printStackTrace();
			// If dot cannot start, the graph is left as it was and is not repainted.
			return;
		}
		
		// This loop only logs edge names and has no effect on the layout.
		Enumeration edges = this.graph.edgeElements();
		while(edges.hasMoreElements()) {
			Edge edge = (Edge)edges.nextElement();
			logger.debug("EDGE NAME:" + edge.getName());
		}

		GrappaSupport.filterGraph(this.graph, this.process);
		
		graph.repaint();
		System.gc();

		logger.debug("Filtering finished ... repainting");
	}
	
	/**
	 * This method is a experimental Graph-Rendering method using the dot executable via File transfer.
	 * defaultRenderMethod is the method currently in use.
	 * @return The Exit Code of the thread.
	 * <ul>
	 * <li>  Exit Code -1: The Dot file could not be deleted</li>
	 * <li>  Exit Code 1: The Dot file could not be created in the file system</li>
	 * <li>  Exit Code 2: The Dot file could not be written to</li>
	 * <li>  Exit Code 3: The DOTProcess could not be executed or dot was not writable</li>
	 * <li>  Exit Code 4: The DOTProcess was interrupted</li>
	 * <li>  Exit Code 5: The XDot file does not exist</li>
	 * <li>  Exit Code 6: The XDot file is empty</li>
	 * <li>  Exit Code 7: The XDot file could not be opened</li>
	 * </ul>
	 */
	private synchronized int experimentalRenderMethod()
	{
		//Set some global display settings for GrapPa.
		Grappa.useAntiAliasing = true;
		Grappa.antiAliasText = true;
		
		//Program sequence is as follows
		// 1) Construct dotExecPhrase, delete the dot files if they exist.
		// 2) Save the CDotGraph into the dot file		
		// 3) Try to execute dotExecPhrase
		//     -> make sure process outputStream and errorStream are closed
		//     -> wait for process to finish
		// 4) Check the XDOT file and repaint the graph.
		
		
		/////Step 1) Construct dotExecPhrase, delete the dot files if they exist.		
		dotExecPhrase = dotExecPhrase + " -o " + xdotFileName + " " + dotFileName;
		
		File dotFile = new File(dotFileName);
		// These are registered before the existence check, so the files are removed at JVM exit
		// even when this call returns early.
		dotFile.deleteOnExit();
		if (dotFile.exists()) {
			if (!dotFile.delete()) {
				logger.error("Unable to delete existing dotFile " + dotFile.toString());
				return -1;
			}
			try {
				// The empty file is recreated only after an old one was deleted; otherwise
				// FileOutputStream creates it below.
				dotFile.createNewFile();
			}
			catch (IOException ex) {
				return 1;
			}
		}
		
		File xDotFile = new File(xdotFileName);
		xDotFile.deleteOnExit();
		if (xDotFile.exists()) {
			// Removing old output means the exists and length checks in step 4 see only this run's
			// result.
			if (!xDotFile.delete()) {
				logger.error("Unable to delete existing xDotFile " + xDotFile.toString());
				return -1;
			}
		}
	
		
		/////Step 2) Save the CDotGraph into the dot file				
		logger.debug("Filtering Graph");
		
		//Call to CMLToDotGraph to reconstruct the graph object linked by variable.
		CMLToDotGraph.reconstructGraph(this.graph, WorkspaceManager.getActiveWorkspace().getYbGraph(), WorkspaceManager.getActiveWorkspace().getRenderSettings());
		
		Runtime runtime = Runtime.getRuntime();

		try {
			FileOutputStream fos = new FileOutputStream(dotFile);
			graph.printGraph(fos);
			fos.flush();
			fos.close();
		}
		catch (IOException ioex) {
			ioex.printStackTrace();
			return 2;
		}
		
		
		/////Step 3) Execute the DOT process and wait for it to finish.
		try {
			process = runtime.exec(dotExecPhrase);
			process.getOutputStream().flush();
			// dot reads the dot file named on the command line, so its stdin is closed without
			// data.
			process.getOutputStream().close();		
			
			InputStream inStream = process.getErrorStream() ;
			inStream.close();
			// This blocks until dot exits. interruptThread interrupts this thread and destroys
			// dot, which ends the wait with code 4.
			process.waitFor();
		}
		catch (IOException e) {
			e.printStackTrace();
			return 3;
		}
		catch (InterruptedException iex) {			
			logger.debug("DOT killed after 7.5sec Timeout");
			iex.printStackTrace();
			return 4;
		}
		
		/////Step 4) Check the XDOT file and repaint the graph.
		
		File file = new File(xdotFileName);
		
		if (!file.exists()){
			 return 5;
		}			
		 
		long fileLength = file.length();
		if (fileLength == 0) {
			logger.debug("XDot File is empty");
			return 6;
		}

		FileReader reader = null;
		
		try {
			// The reader is opened only to test readability and is closed at once in finally. The
			// xdot content is not read into the graph here.
			reader = new FileReader(file);
		}			
		catch (Exception ex) {
			return 7;
		}
		finally {
			if (reader != null) {
				try {
					reader.close();
				}
				catch (IOException e) {
					logger.error(e);
				}
			}
		}
	
		graph.repaint();
		logger.debug("Filtering finished ... repainting");		
		
		System.gc();
		return 0;
	}

	/**
	 * Interrupting alone does not end a running dot process, so it is destroyed too. process is
	 * null before the first exec.
	 */
	@Override
	public void interruptThread() {
		this.interrupt();
		if (process!=null) {
			process.destroy();
		}
	}
}
