/*
 * Mirrors a PatternGraph into one reusable Grappa Graph for display. rebuildGraph empties the
 * graph and creates one Grappa node per pattern node, named by its id and labelled with formatted
 * text. It then adds one edge per pattern edge and sets highlight flags from the selection state.
 * nodeMap is how addEdges finds each edge's endpoints, so nodes must be added before edges.
 * Highlighting looks elements up by name in the PatternGraph singleton, not in the graph passed to
 * rebuildGraph.
 */
package com.velbetec.cmldb.gui.query;

import att.grappa.Edge;
import att.grappa.Element;
import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.cmldb.patterns.PatternEdge;
import com.velbetec.cmldb.patterns.PatternGraph;
import com.velbetec.cmldb.patterns.PatternNode;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * Builds a Grappa based graph from PatternGraph.
 *
 */
public class GraphBuilder {
	
	private Graph graph = new Graph ("pattern graph");
	/**
	 * Keyed by PatternNode identity, because PatternNode does not override equals or hashCode;
	 * each rebuild replaces it with a fresh table.
	 */
	private Hashtable<PatternNode,Node> nodeMap = new Hashtable<PatternNode,Node>();
	public GraphBuilder() {
	}
	public void rebuildGraph(PatternGraph patternGraph) {
		removeElementsFromGraph();
		addNodes(patternGraph);
		addEdges(patternGraph);
		setSelectionStateHighlighting ();
	}
	/**
	 * An edge whose cause or effect node has no Grappa node is removed from the PatternGraph
	 * itself, not just skipped for display.
	 */
	private void addEdges(PatternGraph patternGraph) {
		int size = patternGraph.getEdgeCount();
		for (int i = 0; i < size; i++) {
			PatternEdge pEdge = patternGraph.getEdgeAt(i);
			String pEdgeId = pEdge.getEdgeId();
			PatternNode headPatternNode = pEdge.getEffectNodePattern();
			PatternNode tailPatternNode = pEdge.getCauseNodePattern();
			Node headNode = nodeMap.get(headPatternNode);
			Node tailNode = nodeMap.get(tailPatternNode);
			if (headNode != null &&
					tailNode != null) {
				// The edge runs from the cause (tail) to the effect (head) and is named by the
				// pattern edge id, so highlighting can find it again by name.
				new Edge(graph, tailNode, headNode, pEdgeId);
			} else {
				// edge lost one of its nodes; drop it and stay on the shifted index
				patternGraph.removeEdge(pEdge);
				// Removing shifts the next edge down to index i, so both the index and the bound
				// step back; e.g. with 3 edges and index 1 dropped, the old edge 2 is read at
				// index 1 and the loop stops at 2.
				i--;
				size--;
			}
		}
	}

	private void addNodes(PatternGraph patternGraph) {
		int size = patternGraph.getNodeCount();
		for (int i = 0; i < size; i++) {
			PatternNode pNode = patternGraph.getNodeAt(i);
			String pNodeId = pNode.getNodeId();
			Node node = new Node(graph, pNodeId); 
			node.setAttribute("label",getFormattedNodeText(pNode));
			nodeMap.put(pNode,node);
		}
	}
	private void removeElementsFromGraph() {
		Enumeration elements = graph.elements();
		while (elements.hasMoreElements()) {
			Element e = (Element) elements.nextElement();
			if (e.isEdge()) {
				graph.removeEdge(e.getName());
			} else {
				graph.removeNode(e.getName());
			}
		}
		nodeMap = new Hashtable<PatternNode,Node>();
	}
	public Graph getGraph() {
		return graph;
	}

	public void setSelectionStateHighlighting () {
		PatternGraph patternGraph = PatternGraph.getInstance();
		Enumeration nodeEnum = graph.nodeElements();
		while (nodeEnum.hasMoreElements()) {
			Node node = (Node) nodeEnum.nextElement();
			String nodeName = node.getName();
			// Grappa node names are the pattern node ids, so this finds the matching node; a null
			// result throws inside the try and the node is left unhighlighted.
			PatternNode patternNode = patternGraph.getNodeByName (nodeName);
			try {
				if (patternNode.isSelected())
					node.highlight = 1;
				else node.highlight = 0;
			} catch (NullPointerException n) {n.printStackTrace(); node.highlight = 0;}
		}
		
		Enumeration edgeEnum = graph.edgeElements();
		while (edgeEnum.hasMoreElements()) {
			Edge edge = (Edge) edgeEnum.nextElement();
			String edgeName = edge.getName();
			PatternEdge patternEdge = patternGraph.getEdgeByName(edgeName);
			if (patternEdge.isSelected())
				edge.highlight = 1;
			else edge.highlight = 0;
		}
		
	}
	/**
	 * For id 3 and query "x > 1" this gives "(3)", a backslash-n, then "QText:x > 1"; an empty id
	 * or an empty or null query drops that part.
	 */
	public static String getFormattedNodeText(PatternNode pNode) {
		String nodeText = "";
		String nodeId = pNode.getNodeId();
		if (nodeId.length() != 0)
			nodeText += "(" + nodeId + ")" + "\\n";
		String sBuf = formatTextForNodes(pNode.getNodeQueryText());
		if (sBuf.length() > 0) {

			nodeText += "QText:";

			nodeText += sBuf;
		}

		return nodeText;
	}
	/** Character count after which the next whitespace starts a new line. */
	private static int makeLineBreak = 15;
	/** Breaks long formulas into shorter lines for graphviz */
	public static String formatTextForNodes(String factorText) {
		StringBuffer buf = new StringBuffer();
		if (factorText == null) return "";
		int size = factorText.length();
		int charCount = 0;
		for (int i = 0; i < size; i++) {
			char c = factorText.charAt(i);
			if (Character.isWhitespace(c)) {
				// charCount counts every character since the last break, spaces included. A
				// whitespace met once more than 15 have passed becomes backslash-n (a Graphviz
				// label line break) plus that whitespace, e.g. 16 letters then a space give the
				// letters, backslash-n, space. Other whitespace becomes a plain space.
				if (charCount > makeLineBreak) {
					buf.append("\\n"+c);
					charCount = 0;
				} else {buf.append(" "); charCount++;}
			} else {buf.append(c); charCount++; }

		}
		return buf.toString();
	}
	
}
