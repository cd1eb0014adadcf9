// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The root of a directed graph: name-keyed, insertion-ordered nodes and edges. Edges whose tail or
 * head is no longer a member are kept but neither printed nor drawn.
 */
public class Graph extends Subgraph {

	private final Map<String, Node> nodes = new LinkedHashMap<String, Node>();
	private final Map<String, Edge> edges = new LinkedHashMap<String, Edge>();
	private final Map<String, String> nodeDefaults = new LinkedHashMap<String, String>();
	private final List<GrappaPanel> panels = new CopyOnWriteArrayList<GrappaPanel>();

	public Graph(String name) {
		super(name);
	}

	public synchronized Node findNodeByName(String name) {
		return nodes.get(name);
	}

	synchronized Edge findEdgeByName(String name) {
		return edges.get(name);
	}

	/** Adds (or re-adds) a node; a node of the same name is replaced. */
	public synchronized Node addNode(Node node) {
		if (node != null) {
			nodes.put(node.getName(), node);
		}
		return node;
	}

	public synchronized Edge addEdge(Edge edge) {
		if (edge != null) {
			edges.put(edge.getName(), edge);
		}
		return edge;
	}

	/** Removes the named node, if present; its edges stay but are hidden while it is absent. */
	public synchronized Node removeNode(String name) {
		return nodes.remove(name);
	}

	public synchronized Edge removeEdge(String name) {
		return edges.remove(name);
	}

	/** A snapshot of all nodes, then all edges. */
	public synchronized Enumeration<Element> elements() {
		List<Element> all = new ArrayList<Element>(nodes.values());
		all.addAll(edges.values());
		return Collections.enumeration(all);
	}

	public synchronized Enumeration<Node> nodeElements() {
		return Collections.enumeration(new ArrayList<Node>(nodes.values()));
	}

	public synchronized Enumeration<Edge> edgeElements() {
		return Collections.enumeration(new ArrayList<Edge>(edges.values()));
	}

	/** True if both ends of the edge are current members. */
	synchronized boolean isShown(Edge edge) {
		return nodes.get(edge.getTail().getName()) == edge.getTail()
				&& nodes.get(edge.getHead().getName()) == edge.getHead();
	}

	/** Sets a default attribute for all nodes. */
	public synchronized Object setNodeAttribute(String key, String value) {
		return value == null ? nodeDefaults.remove(key) : nodeDefaults.put(key, value);
	}

	synchronized String getNodeAttribute(String key) {
		return nodeDefaults.get(key);
	}

	/** Writes the graph as DOT (UTF-8) and flushes; the stream stays open. */
	public void printGraph(OutputStream out) {
		printGraph(new OutputStreamWriter(out, StandardCharsets.UTF_8));
	}

	/** Writes the graph as DOT and flushes; the writer stays open. Errors are not reported. */
	public void printGraph(Writer writer) {
		StringBuilder b = new StringBuilder("digraph ").append(quote(getName())).append(" {\n");
		synchronized (this) {
			if (!getAttributes().isEmpty()) {
				b.append("\tgraph").append(attributeList(getAttributes(), null)).append(";\n");
			}
			if (!nodeDefaults.isEmpty()) {
				b.append("\tnode").append(attributeList(nodeDefaults, null)).append(";\n");
			}
			for (Node node : nodes.values()) {
				b.append('\t').append(quote(node.getName())).append(attributeList(node.getAttributes(), null))
						.append(";\n");
			}
			for (Edge edge : edges.values()) {
				if (isShown(edge)) {
					b.append('\t').append(quote(edge.getTail().getName())).append(" -> ")
							.append(quote(edge.getHead().getName()))
							.append(attributeList(edge.getAttributes(), edge.getName())).append(";\n");
				}
			}
		}
		PrintWriter out = new PrintWriter(writer);
		out.print(b.append("}\n"));
		out.flush();
	}

	/** Formats " [key=.., a=.., ...]", or "" when there is nothing to write. */
	private static String attributeList(Map<String, String> attributes, String key) {
		StringBuilder b = new StringBuilder();
		if (key != null) {
			b.append(", key=").append(quote(key));
		}
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			if (!"key".equals(entry.getKey())) {
				String name = entry.getKey();
				b.append(", ").append(name.matches("[A-Za-z_][A-Za-z_0-9]*") ? name : quote(name)).append('=')
						.append(quote(entry.getValue()));
			}
		}
		return b.length() == 0 ? "" : " [" + b.substring(2) + "]";
	}

	/**
	 * Quotes a DOT ID: '"' and newlines are escaped, an odd run of backslashes before them or at the
	 * end is doubled, and all other backslash escapes (\n, \l, \N) are kept for dot.
	 */
	static String quote(String s) {
		StringBuilder b = new StringBuilder("\"");
		int run = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\n') {
				b.append(run % 2 == 1 ? "\\\\" : "\\").append(c == '"' ? '"' : 'n');
			} else {
				b.append(c);
			}
			run = c == '\\' ? run + 1 : 0;
		}
		return b.append(run % 2 == 1 ? "\\\"" : "\"").toString();
	}

	void addPanel(GrappaPanel panel) {
		panels.add(panel);
	}

	/** Revalidates and repaints every panel showing this graph; safe from any thread. */
	public void repaint() {
		for (GrappaPanel panel : panels) {
			panel.revalidate();
			panel.repaint();
		}
	}

	/** Copies a layout read back from dot onto the elements of the same name (edges by key). */
	synchronized void mergeLayout(Graph layout) {
		for (Map.Entry<String, String> entry : layout.getAttributes().entrySet()) {
			setAttribute(entry.getKey(), entry.getValue());
		}
		for (Node node : layout.nodes.values()) {
			Node target = nodes.get(node.getName());
			if (target != null) {
				copyAttributes(node, target);
			}
		}
		Map<String, List<Edge>> byEnds = new LinkedHashMap<String, List<Edge>>();
		for (Edge edge : edges.values()) {
			if (isShown(edge)) {
				String ends = edge.getTail().getName() + "\u0000" + edge.getHead().getName();
				if (!byEnds.containsKey(ends)) {
					byEnds.put(ends, new ArrayList<Edge>());
				}
				byEnds.get(ends).add(edge);
			}
		}
		for (Edge edge : layout.edges.values()) {
			String key = edge.getAttribute("key");
			Edge target = key == null ? null : edges.get(key);
			List<Edge> same = byEnds.get(edge.getTail().getName() + "\u0000" + edge.getHead().getName());
			if (target == null && same != null && !same.isEmpty()) {
				target = same.get(0);
			}
			if (target != null) {
				if (same != null) {
					same.remove(target);
				}
				copyAttributes(edge, target);
			}
		}
	}

	private static void copyAttributes(Element from, Element to) {
		for (Map.Entry<String, String> entry : from.getAttributes().entrySet()) {
			if (!"key".equals(entry.getKey())) {
				to.setAttribute(entry.getKey(), entry.getValue());
			}
		}
	}
}
