/*
 * Keeps the single shared set of pattern nodes and edges in insertion order, with helpers that
 * find, select and delete them. Lookups by name compare against node and edge ids and scan
 * linearly. Nodes and edges are stored independently, and nothing here ties an edge's endpoints to
 * the node list. So deleting a node leaves its edges in place until GraphBuilder.addEdges prunes
 * them.
 */
package com.velbetec.cmldb.patterns;

import java.util.Vector;

public class PatternGraph {
	private Vector <PatternNode> nodeVector = new Vector<PatternNode>();
	private Vector <PatternEdge> edgeVector = new Vector<PatternEdge>();
	private static PatternGraph singletonInstance = null;
	/**
	 * Created lazily on the first call; the private constructor makes this the only way to get an
	 * instance.
	 */
	public static PatternGraph getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new PatternGraph();
		}
		return singletonInstance;
	}
	private PatternGraph() {
		
	}
	public void addEdge(PatternEdge edge) {
		// contains uses equals, which PatternEdge does not override, so the same object is added
		// at most once while distinct edges with equal fields are all kept.
		if (!edgeVector.contains(edge)) 
			edgeVector.add(edge);
	}
	public void addNode(PatternNode node) {
		if (!nodeVector.contains(node)) 
			nodeVector.add(node);
	}
	
	public int getNodeCount () {
		return nodeVector.size();
	}
	public PatternNode getNodeAt (int index) {
		return nodeVector.get(index);
	}
	/**
	 * Matches on getNodeId, not getNodeName, and returns the first match or null.
	 */
	public PatternNode getNodeByName (String name) {
		PatternNode node;
		int nodeCount = getNodeCount();
		for (int i = 0; i < nodeCount; i++) {
			node = getNodeAt (i);
			if (node.getNodeId().equals(name))
				return node;
		}
		return null;
	}
	public int getEdgeCount () {
		return edgeVector.size();
	}
	public PatternEdge getEdgeAt (int index) {
		return edgeVector.get(index);
	}
	public void clearEdgeSelection () {
		int edgeCount = this.getEdgeCount();
		for (int i = 0; i < edgeCount; i++) {
			PatternEdge edge = getEdgeAt(i);
			edge.setSelected(false);
		}
	}
	public void clearNodeSelection () {
		int nodeCount = this.getNodeCount();
		for (int i = 0; i < nodeCount; i++) {
			PatternNode node = getNodeAt(i);
			node.setSelected(false);
		}
	}
	public PatternEdge getEdgeByName(String edgeName) {
		int edgeCount = this.getEdgeCount();
		for (int i = 0; i < edgeCount; i++) {
			PatternEdge patternEdge = getEdgeAt(i);
			if (patternEdge.getEdgeId().equals(edgeName))
				return patternEdge;
		}
		return null;
	}
	public boolean removeNode(PatternNode patternNode) {
		return nodeVector.remove(patternNode);
	}

	public boolean removeEdge(PatternEdge patternEdge) {
		return edgeVector.remove(patternEdge);
	}

	public void deleteSelection() {
		// Selected items are gathered first and removed afterwards, because removing inside the
		// counting loop would shift indexes and skip the element after each removal.
		Vector <PatternNode> selectedNodes = new Vector<PatternNode>();
		int nodeCount = this.getNodeCount();
		for (int i = 0; i < nodeCount; i++) {
			PatternNode pNode = this.getNodeAt(i);
			if (pNode.isSelected()) {
				selectedNodes.add(pNode);
			}
		}
		
		int selectedNodeCount = selectedNodes.size();
		for (int i = 0; i < selectedNodeCount; i++) {
			PatternNode pNode = selectedNodes.get(i);
			removeNode(pNode);
		}
		
		Vector <PatternEdge> selectedEdges = new Vector<PatternEdge>();
		int edgeCount = this.getEdgeCount();
		for (int i = 0; i < edgeCount; i++) {
			PatternEdge pEdge = this.getEdgeAt(i);
			if (pEdge.isSelected()) {
				selectedEdges.add(pEdge);
			}
		}
		
		int selectedEdgeCount = selectedEdges.size();
		for (int i = 0; i < selectedEdgeCount; i++) {
			PatternEdge pEdge = selectedEdges.get(i);
			removeEdge(pEdge);
		}
	
	
	}

	/**
	 * Builds a new Vector on each call, so changing the result does not alter the graph's node
	 * list.
	 */
	public Vector<PatternNode> getSelectedNodes() {
		Vector <PatternNode> selectedNodes = new Vector<PatternNode>();
		int nodeCount = this.getNodeCount();
		for (int i = 0; i < nodeCount; i++) {
			PatternNode pNode = this.getNodeAt(i);
			if (pNode.isSelected()) {
				selectedNodes.add(pNode);
			}
		}

		
		return selectedNodes;

	}

	
}
