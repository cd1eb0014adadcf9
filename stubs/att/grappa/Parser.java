// Small stand-in for the Grappa library (att.grappa), written from the project's callers.
package att.grappa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads one DOT graph (UTF-8) into a {@link Graph}. Subgraphs are flattened into the root graph,
 * ports are ignored; quoted strings keep their backslash escapes except \" and line continuations.
 */
public class Parser {

	private static final List<String> KEYWORDS = Arrays.asList("strict", "graph", "digraph", "node", "edge",
			"subgraph");

	private final InputStream input;
	private final List<String> tokens = new ArrayList<String>();
	/** Marks the tokens that are IDs; all others are keywords or punctuation. */
	private final BitSet ids = new BitSet();
	private int next;
	private Graph graph;
	/** Nodes mentioned in the (sub)graph body being read; null outside the root body. */
	private List<Node> members;
	private final Map<String, String> edgeDefaults = new LinkedHashMap<String, String>();
	private int edgeCount;

	public Parser(InputStream input) {
		this.input = input;
	}

	public Graph getGraph() {
		return graph;
	}

	public void parse() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n = input.read(buffer); n >= 0; n = input.read(buffer)) {
			bytes.write(buffer, 0, n);
		}
		tokenize(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
		accept("strict");
		if (!accept("digraph") && !accept("graph")) {
			throw error("graph expected");
		}
		graph = new Graph(ids.get(next) ? id() : "");
		expect("{");
		parseBody();
	}

	/** Reads statements up to the closing brace and returns the nodes they mention. */
	private List<Node> parseBody() throws IOException {
		List<Node> outer = members;
		members = new ArrayList<Node>();
		while (!accept("}")) {
			parseStatement(outer == null);
			accept(";");
		}
		List<Node> inner = members;
		members = outer;
		if (outer != null) {
			outer.addAll(inner);
		}
		return inner;
	}

	private void parseStatement(boolean root) throws IOException {
		if (accept("graph")) {
			for (Map.Entry<String, String> entry : attributes().entrySet()) {
				// Graph attributes given inside a subgraph body are dropped in this stub, because
				// subgraphs are flattened into the root; Grappa instead keeps such attributes on
				// the Subgraph object that it builds for that body.
				if (root) {
					graph.setAttribute(entry.getKey(), entry.getValue());
				}
			}
		} else if (accept("node")) {
			for (Map.Entry<String, String> entry : attributes().entrySet()) {
				graph.setNodeAttribute(entry.getKey(), entry.getValue());
			}
		} else if (accept("edge")) {
			edgeDefaults.putAll(attributes());
		} else if (ids.get(next) && isPunctuation(next + 1, "=")) {
			String key = id();
			next++;
			String value = id();
			if (root) {
				graph.setAttribute(key, value);
			}
		} else {
			List<List<Node>> chain = new ArrayList<List<Node>>();
			chain.add(endpoint());
			while (accept("->") || accept("--")) {
				chain.add(endpoint());
			}
			Map<String, String> attributes = attributes();
			if (chain.size() == 1) {
				for (Node node : chain.get(0)) {
					for (Map.Entry<String, String> entry : attributes.entrySet()) {
						node.setAttribute(entry.getKey(), entry.getValue());
					}
				}
			}
			for (int i = 0; i + 1 < chain.size(); i++) {
				for (Node tail : chain.get(i)) {
					for (Node head : chain.get(i + 1)) {
						addEdge(tail, head, attributes);
					}
				}
			}
		}
	}

	/** A node ID (with optional port) or a subgraph; returns the nodes it stands for. */
	private List<Node> endpoint() throws IOException {
		if (accept("subgraph")) {
			if (ids.get(next)) {
				id();
			}
			return accept("{") ? parseBody() : new ArrayList<Node>();
		}
		if (accept("{")) {
			return parseBody();
		}
		String name = id();
		if (accept(":")) {
			id();
			if (accept(":")) {
				id();
			}
		}
		Node node = graph.findNodeByName(name);
		if (node == null) {
			node = new Node(graph, name);
		}
		members.add(node);
		return Collections.singletonList(node);
	}

	/** Edges are named by their key attribute if it is unique, else by a counter. */
	private void addEdge(Node tail, Node head, Map<String, String> attributes) {
		Map<String, String> all = new LinkedHashMap<String, String>(edgeDefaults);
		all.putAll(attributes);
		String key = all.get("key");
		edgeCount++;
		Edge edge = new Edge(graph, tail, head,
				key != null && graph.findEdgeByName(key) == null ? key : "edge" + edgeCount);
		for (Map.Entry<String, String> entry : all.entrySet()) {
			edge.setAttribute(entry.getKey(), entry.getValue());
		}
	}

	/** Reads any number of "[a=b, ...]" lists. */
	private Map<String, String> attributes() throws IOException {
		Map<String, String> result = new LinkedHashMap<String, String>();
		while (accept("[")) {
			while (!accept("]")) {
				String key = id();
				result.put(key, accept("=") ? id() : "true");
				if (!accept(",")) {
					accept(";");
				}
			}
		}
		return result;
	}

	/** An ID, joining "a" + "b" concatenations. */
	private String id() throws IOException {
		if (!ids.get(next)) {
			throw error("ID expected");
		}
		String id = tokens.get(next++);
		while (accept("+")) {
			id += id();
		}
		return id;
	}

	private boolean isPunctuation(int index, String text) {
		return index < tokens.size() && !ids.get(index) && tokens.get(index).equals(text);
	}

	private boolean accept(String text) {
		if (isPunctuation(next, text)) {
			next++;
			return true;
		}
		return false;
	}

	private void expect(String text) throws IOException {
		if (!accept(text)) {
			throw error("'" + text + "' expected");
		}
	}

	private IOException error(String message) {
		String found = next < tokens.size() ? "'" + tokens.get(next) + "'" : "end of input";
		return new IOException("DOT syntax error: " + message + ", found " + found);
	}

	private void tokenize(String text) throws IOException {
		int n = text.length();
		int i = 0;
		while (i < n) {
			char c = text.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (text.startsWith("//", i) || c == '#' && (i == 0 || text.charAt(i - 1) == '\n')) {
				int end = text.indexOf('\n', i);
				i = end < 0 ? n : end;
			} else if (text.startsWith("/*", i)) {
				int end = text.indexOf("*/", i + 2);
				if (end < 0) {
					throw new IOException("DOT syntax error: unterminated comment");
				}
				i = end + 2;
			} else if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; i < n && text.charAt(i) != '"'; i++) {
					c = text.charAt(i);
					if (c == '\\' && i + 1 < n) {
						char d = text.charAt(++i);
						if (d == '\r' && i + 1 < n && text.charAt(i + 1) == '\n') {
							i++;
						} else if (d == '"') {
							b.append(d);
						} else if (d != '\n' && d != '\r') {
							b.append(c).append(d);
						}
					} else {
						b.append(c);
					}
				}
				if (i++ >= n) {
					throw new IOException("DOT syntax error: unterminated string");
				}
				addToken(b.toString(), true);
			} else if (c == '<') {
				int start = i;
				for (int depth = 0; i == start || depth > 0; i++) {
					if (i >= n) {
						throw new IOException("DOT syntax error: unterminated HTML string");
					}
					depth += text.charAt(i) == '<' ? 1 : text.charAt(i) == '>' ? -1 : 0;
				}
				addToken(text.substring(start, i), true);
			} else if (text.startsWith("->", i) || text.startsWith("--", i)) {
				addToken(text.substring(i, i + 2), false);
				i += 2;
			} else if ("{}[];,=:+".indexOf(c) >= 0) {
				addToken(String.valueOf(c), false);
				i++;
			} else {
				int start = i;
				if (c == '-') {
					i++;
				}
				while (i < n && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_'
						|| text.charAt(i) == '.' || text.charAt(i) >= 0x80)) {
					i++;
				}
				if (i == start || i == start + 1 && c == '-') {
					throw new IOException("DOT syntax error: unexpected '" + c + "'");
				}
				String word = text.substring(start, i);
				boolean keyword = KEYWORDS.contains(word.toLowerCase());
				addToken(keyword ? word.toLowerCase() : word, !keyword);
			}
		}
	}

	private void addToken(String text, boolean id) {
		ids.set(tokens.size(), id);
		tokens.add(text);
	}
}
