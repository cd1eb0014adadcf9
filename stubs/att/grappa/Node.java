// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

/** A graph node; it adds itself to its graph when built. */
public class Node extends Element {

	public Node(Graph graph, String name) {
		super(name);
		graph.addNode(this);
	}

	@Override
	public boolean isNode() {
		return true;
	}
}
