/*
 * Places a factor's node into the Grappa graph of the active workspace. The constructor builds the
 * node once. It is named by the factor's ID string, labelled with text formatted from the factor
 * and the workspace render settings, and shaped by its node kind. Action and redo add that same
 * node, and undo removes it by name. The factor's in-graph flag guards each step, so a repeated
 * add or removal does nothing.
 */
package com.velbetec.actions.atomic;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.NodeKind;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.NodeKindID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class InsertFactorIntoGraph extends AtomicAction {

	private Factor factor;
	private Node node;

	public InsertFactorIntoGraph(Factor factor) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Graph graph = WorkspaceManager.getGraph();
		// A null factor leaves both fields unset, and the action methods read factor, so it must
		// be non-null before they run.
		if (factor != null) {
			this.factor = factor;
			FactorID fid = this.factor.getFactorID();
			String nodeName = fid.getIdString();
			node = new Node(graph, nodeName);
			
			String nodeText = CMLToDotGraph.getFormattedNodeText(this.factor, 
					WorkspaceManager.getActiveWorkspace().getYbGraph(),WorkspaceManager.getActiveWorkspace().getRenderSettings());
			node.setAttribute("label", nodeText);

			NodeKindID nodeKindID = this.factor.getNodeKindID();
			NodeKind nodeKind = ybGraph.getGraphInfo().getNodeKindByID(nodeKindID);
			// The shape comes from the node kind that the graph info holds for this factor's kind
			// ID.
			String nodeKindString = nodeKind.getShape().toString();
			node.setAttribute("shape", nodeKindString);

		}
	}

	protected void undoImplementation() {
		Graph graph = WorkspaceManager.getGraph();
		if (factor.isFactorInGraph()) {
			factor.setFactorInGraph(false);
			graph.removeNode(this.node.getName());
		}
	}

	protected void redoImplementation() {
		doInsertion(factor);
	}

	protected void actionImplementation() {
		doInsertion(factor);
	}

	private void doInsertion(Factor factor) {
		Graph graph = WorkspaceManager.getGraph();
		if (!this.factor.isFactorInGraph()) {
			this.factor.setFactorInGraph(true);
			graph.addNode(node);
		}
	}
}
