/*
 * Checks the path from the YBGraph model to a grappa Graph: CMLToDotGraph builds the nodes and
 * edges, and Thread_GraphLayout lays them out through dot. The first test prints the laid-out
 * graph as dot text and looks for a pos attribute on each node's line. The second builds the graph
 * with getDotGraph and checks which factor ids became nodes when a subgraph head's causes form a
 * cycle.
 */
package com.velbetec.threads;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.RelationID;

import java.io.StringWriter;
import java.util.Enumeration;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Test;

public class GraphLayoutTest {

	/**
	 * The graph view rebuilds the grappa graph from the model and lays it out through dot; every
	 * node must come back with a position.
	 */
	@Test
	public void dotGivesEveryNodeAPosition() throws Exception {
		YBGraph ybGraph = new YBGraph();
		Factor crane = new Factor();
		crane.setFactorText("Crane fell");
		Factor roof = new Factor();
		// Quotes inside a factor text and a factor with no edges check that escaping and an
		// isolated node still let dot place every node.
		roof.setFactorText("Roof \"collapsed\"");
		Factor alone = new Factor();
		alone.setFactorText("Wind");
		alone.setFactorInGraph(true);
		ybGraph.addGraphFactor(crane);
		ybGraph.addGraphFactor(roof);
		ybGraph.addGraphFactor(alone);
		YBNCFRelation edge = new YBNCFRelation(crane.getFactorID(), roof.getFactorID(), new RelationID());
		edge.setLabel("hit");
		ybGraph.addNCFRelation(edge);
		Graph graph = new Graph("");
		RenderSetting renderSetting = new RenderSetting();

		CMLToDotGraph.reconstructGraph(graph, ybGraph, renderSetting);
		// start and join run the layout thread to completion, so the graph is laid out before it
		// is printed.
		Thread_GraphLayout layout = new Thread_GraphLayout(graph, renderSetting);
		layout.start();
		layout.join();

		StringWriter dot = new StringWriter();
		graph.printGraph(dot);
		int nodes = 0;
		for (Enumeration<Node> e = graph.nodeElements(); e.hasMoreElements(); nodes++) {
			String name = e.nextElement().getName();
			// In multiline mode the pattern matches a line starting with a tab and the quoted node
			// name, followed by an attribute list containing pos=". A node without such a line
			// fails, with the whole dot text as the message.
			Assert.assertTrue(dot.toString(), Pattern.compile("(?m)^\t\"" + name + "\" \\[.*\\bpos=\"").matcher(dot.toString()).find());
		}
		// Counting through the enumeration confirms exactly the three factors became nodes, the
		// isolated one included.
		Assert.assertEquals(3, nodes);
	}

	/**
	 * A collapsed factor whose causes run in a circle keeps its node; the causes are hidden.
	 */
	@Test
	public void collapsedHeadWithCausesInACircle() throws Exception {
		YBGraph ybGraph = new YBGraph();
		Factor head = new Factor();
		head.setFactorInGraph(true);
		Factor cause = new Factor();
		Factor circle = new Factor();
		ybGraph.addGraphFactor(head);
		ybGraph.addGraphFactor(cause);
		ybGraph.addGraphFactor(circle);
		// Cause feeds the head, and cause and circle feed each other. Walking causes back from the
		// head therefore loops, and collapsing the head must still end and hide both.
		ybGraph.addNCFRelation(new YBNCFRelation(cause.getFactorID(), head.getFactorID(), new RelationID()));
		ybGraph.addNCFRelation(new YBNCFRelation(circle.getFactorID(), cause.getFactorID(), new RelationID()));
		ybGraph.addNCFRelation(new YBNCFRelation(cause.getFactorID(), circle.getFactorID(), new RelationID()));
		ybGraph.addSubgraphHead(head);

		Graph graph = CMLToDotGraph.getDotGraph(ybGraph, new RenderSetting());

		// Nodes are looked up by the factor id string, the node name the test expects
		// CMLToDotGraph to use.
		Assert.assertNotNull(graph.findNodeByName(head.getFactorID().getIdString()));
		Assert.assertNull(graph.findNodeByName(cause.getFactorID().getIdString()));
		Assert.assertNull(graph.findNodeByName(circle.getFactorID().getIdString()));
	}
}
