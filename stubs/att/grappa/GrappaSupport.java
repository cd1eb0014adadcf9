// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Runs a graph through a layout process. */
public class GrappaSupport {

	private GrappaSupport() {
	}

	/**
	 * Writes the graph to the stdin of an already started "dot -y -Txdot" process, closes it, reads
	 * the answer and merges its layout attributes onto the same graph (nodes by name, edges by key).
	 * Returns false if the process fails or its answer cannot be read.
	 */
	public static boolean filterGraph(Graph graph, Process process) {
		try {
			OutputStream toProcess = process.getOutputStream();
			graph.printGraph(toProcess);
			toProcess.close();
			InputStream fromProcess = process.getInputStream();
			Parser parser = new Parser(fromProcess);
			try {
				parser.parse();
			} finally {
				fromProcess.close();
			}
			graph.mergeLayout(parser.getGraph());
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
