/*
 * Deletes a factor from the active graph and its matching node from the shared Grappa graph; the
 * node is named by the factor ID string. The node is looked up and saved before removal so undo
 * can add both back. Redo repeats the whole deletion.
 */
package com.velbetec.actions.atomic;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class DestroyNode extends AtomicAction {
	
	private Factor factor;
	/**
	 * Set by actionImplementation; undo needs it to re-add the node.
	 */
	private Node node;
	
	public DestroyNode(Factor factor) {
        if (factor != null) { this.factor = factor; }
	}
	
	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Graph graph = WorkspaceManager.getGraph();
		Factor factor = this.factor;
		try {
			ybGraph.addGraphFactor(factor);
			graph.addNode(node);
		} catch (Exception e) {
			// Any failure while re-adding is rethrown as a RuntimeException that carries only this
			// message.
			throw new RuntimeException("Cannot undo destruction of factor; FactorID inconsistency");
		}
	}

	@Override
	protected void redoImplementation() {
		actionImplementation();
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Graph graph = WorkspaceManager.getGraph();
		ybGraph.removeGraphFactor(factor);
		String nodeName = factor.getFactorID().getIdString();
		// Saved before removeNode so undo has the node instance to re-add.
		this.node = graph.findNodeByName(nodeName);
		graph.removeNode(nodeName);
	}

}
