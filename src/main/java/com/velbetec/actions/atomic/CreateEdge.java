package com.velbetec.actions.atomic;

import att.grappa.Edge;
import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.utils.GraphHelper;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

/**
 * Adds a cause-effect relation to the graph model and a matching Grappa edge.
 */
public class CreateEdge extends AtomicAction {

	private YBNCFRelation relation;
	private FactorID cause;
	private FactorID effect;

	/**
	 * constructor for an existing relation
	 * 
	 * @param ncfRelation the relation to create the edge for
	 */
	public CreateEdge(YBNCFRelation ncfRelation) {
		this.relation = ncfRelation;

		// get both causefactor and effectfactor
		effect = relation.getEffectFactor();
		cause = relation.getCauseFactor();
	}

	/**
	 * If cause or effect is null, the constructor returns early and both fields stay null. The
	 * relation is built only when the action runs.
	 */
	public CreateEdge(FactorID cause, FactorID effect) {
		if (cause == null) {
			return;
		}
		if (effect == null) {
			return;
		}

		// save members
		this.cause = cause;
		this.effect = effect;

		// the relation is created in actionImplementation
		this.relation = null;
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		Graph graph = WorkspaceManager.getGraph();

		// remove one YBNCFRelation
		if (relation != null) {
			ybGraph.removeNCFRelation(relation);

			// remove one Grappa Edge
			Edge edge = GraphHelper.getEdgeByRelation(graph, relation.getId());
			if (edge != null) {
				graph.removeEdge(edge.getName());
			}
		}
	}

	@Override
	protected void redoImplementation() {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		Graph graph = WorkspaceManager.getGraph();

		if (relation != null) {
			// add Relation - Graph Vector
			ybGraph.addNCFRelation(relation);

			// add Relation - Grappa Graph
			// names of Nodes
			String causeNodeName = relation.getCauseFactor().getIdString();
			String effectNodeName = relation.getEffectFactor().getIdString();

			// determine Nodes in the graph
			Node causeNode = graph.findNodeByName(causeNodeName);
			Node effectNode = graph.findNodeByName(effectNodeName);

			// An edge is drawn only when both factor nodes exist in the Grappa graph. Otherwise
			// the relation exists in the model alone.
			if (causeNode != null && effectNode != null) {
				// The edge is named with the relation's id string. Undo finds the edge through
				// this relation id.
				Edge edge = new Edge(graph, causeNode, effectNode, relation.getId().getIdString());
				graph.addEdge(edge);
			}

		}
	}

	@Override
	protected void actionImplementation() {

		// get graph from workspace
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		Graph graph = WorkspaceManager.getGraph();

		// create a new Relation in list
		RelationID relationID = new RelationID();
		relation = new YBNCFRelation(cause, effect, relationID);

		// add Relation - Graph Vector
		ybGraph.addNCFRelation(relation);

		// add Relation - Grappa Graph
		// names of Nodes
		String causeNodeName = relation.getCauseFactor().getIdString();
		String effectNodeName = relation.getEffectFactor().getIdString();

		// determine Nodes in the graph
		Node causeNode = graph.findNodeByName(causeNodeName);
		Node effectNode = graph.findNodeByName(effectNodeName);

		if (causeNode != null && effectNode != null) {
			Edge edge = new Edge(graph, causeNode, effectNode, relation.getId().getIdString());
			graph.addEdge(edge);
		}
	}
}
