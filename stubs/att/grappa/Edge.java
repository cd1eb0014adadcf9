// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

/** A directed edge from tail to head; it adds itself to its graph when built. */
public class Edge extends Element {

	private final Node tail;
	private final Node head;

	public Edge(Graph graph, Node tail, Node head, String name) {
		super(name);
		this.tail = tail;
		this.head = head;
		graph.addEdge(this);
	}

	@Override
	public boolean isEdge() {
		return true;
	}

	public Node getHead() {
		return head;
	}

	public Node getTail() {
		return tail;
	}
}
