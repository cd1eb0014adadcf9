/*
 * Shows the shared PatternGraph as a Grappa drawing inside a scroll pane and turns Grappa mouse
 * events into graph edits. A GraphBuilder holds the Grappa Graph. refresh rebuilds that graph from
 * PatternGraph and starts a layout. Selection clicks only flip selected flags on PatternNode and
 * PatternEdge objects and then call selectionStateChange to re-highlight. Dragging runs a small
 * state machine in dragModeOn: grappaDragged moves it to attempt or on, and grappaReleased reads
 * it, resets it and, for a real drag between two different nodes, adds an edge.
 */
package com.velbetec.cmldb.gui.patterns;

import att.grappa.Element;
import att.grappa.Graph;
import att.grappa.GrappaBox;
import att.grappa.GrappaListener;
import att.grappa.GrappaPanel;
import att.grappa.GrappaPoint;
import att.grappa.Subgraph;

import com.velbetec.cmldb.gui.query.GraphBuilder;
import com.velbetec.cmldb.patterns.PatternEdge;
import com.velbetec.cmldb.patterns.PatternGraph;
import com.velbetec.cmldb.patterns.PatternNode;
import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.threads.Thread_GraphLayout;

import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;

/**
 * <code>PatternGraphPanel</code> extends <code>JScrollPane</code>.
 * The constructor initializes and then displays a <code>PatternGraph</code>
 * instance. The listeners for mouse clicks and drags are implemented here, 
 * as well as specialized event handling methods for pattern graph 
 * manipulation.
 * 
 */
public class PatternGraphPanel extends JScrollPane implements
		GrappaListener {

	private static final long serialVersionUID = -3232970569046066621L;

	// DRAG_MODE_OFF means that mouse is not being dragged
	private static int DRAG_MODE_OFF = 0;
	// DRAG_MODE_ATTEMPT means that mouse is being dragged
	// but this drag state might become DRAG_MODE_ON
	private static int DRAG_MODE_ATTEMPT = 1;
	// DRAG_MODE_ON means that mouse is really being dragged
	private static int DRAG_MODE_ON = 2;
	// dragModeOn indicates the drag "state" of the mouse
	private int dragModeOn = DRAG_MODE_OFF;

	// values of modifiers for mouseclick
	private static final int MB1_ONLY_MASK = MouseEvent.BUTTON1_MASK;
	/**
	 * Click handling compares modifiers with == against these masks, so a click carrying any extra
	 * modifier bit matches neither branch and is ignored.
	 */
	private static final int MB1_SHIFT_MASK = MouseEvent.BUTTON1_MASK
			| MouseEvent.SHIFT_MASK;
	private static final int MB3_ONLY_MASK = MouseEvent.BUTTON3_MASK;
	private static final int MB1_CTRL_MASK = MouseEvent.BUTTON1_MASK
			| MouseEvent.CTRL_MASK;

	private static PatternGraphPanel singletonInstance = null;

	public static PatternGraphPanel getInstance() {
		if(singletonInstance == null){
			singletonInstance = new PatternGraphPanel();
		}
		return singletonInstance;
	}

	private GraphBuilder graphBuilder = new GraphBuilder();
	/**
	 * Bound once, in the constructor, to the Graph the builder held then; it is not replaced
	 * afterwards.
	 */
	private GrappaPanel grappaPanel = null;

	private PatternGraphPanel() {
		super();
		
		Graph graph = this.graphBuilder.getGraph();
		this.grappaPanel = new GrappaPanel(graph);
		
		// Registering this object makes Grappa call the grappa methods below for clicks, drags,
		// releases and tooltips.
		grappaPanel.addGrappaListener(this);
		grappaPanel.resetZoom();
		
		setViewportView(grappaPanel);
	}

	/** 
	 * <code> refresh</code> will recreate the associated <code>Graph</code>
	 * instance and redraw the panel.
	 */
	public void refresh(){
		PatternGraph patternGraph = PatternGraph.getInstance();
		// Rebuilding from PatternGraph picks up added or removed nodes and edges. Layout is handed
		// to Thread_GraphLayout with a fresh RenderSetting, and repaint is requested right after
		// start().
		this.graphBuilder.rebuildGraph(patternGraph);
		Graph graph = this.graphBuilder.getGraph();
		
		Thread_GraphLayout gr = new Thread_GraphLayout(graph, new RenderSetting());
		gr.start();
		this.repaint();
	}

	
	public void grappaClicked(Subgraph subg, Element elem, GrappaPoint gp,
			int mods, int clicks, GrappaPanel gp1) {

		if (elem == null)
			return;

		String elemname = elem.getName();

		// A plain button-1 click makes one node or edge the only selected item and clears the
		// other kind, and a click on the subgraph clears both kinds. A shift click toggles one
		// item and keeps the rest of the selection.
		if (clicks == 1) {
			if (mods == MB1_ONLY_MASK) {
				if (elem != null) {
					if (elem.isNode()) {
						this.singleNodeSelection(elemname);
					} else if (elem.isEdge()) {
						this.singleEdgeSelection(elemname);
					} else if (elem.isSubgraph()) {
						this.clearSelection();
					}
				}
			} else if (mods == MB1_SHIFT_MASK) {
				if (elem != null) {
					if (elem.isEdge()) {
						this.toggleEdgeSelection(elemname);
					} else if (elem.isNode()) {
						this.toggleNodeSelection(elemname);
					}
				}
			}
		} else if (clicks == 2) {
			if (elem != null) {
				if (elem.isNode()) {
				}
			}
		}
	}
	
	public void grappaDragged(Subgraph subgraph, GrappaPoint gpnew, int modsnew, Element elem,
			GrappaPoint gpold, int modsold, GrappaBox bbox, GrappaPanel grpan) {
		
		// Once a drag counts as real, later drag events skip the distance test until
		// grappaReleased resets the mode.
		if(this.dragModeOn != this.DRAG_MODE_ON){

			double xPressed, yPressed, xNow, yNow;
			xPressed = gpold.x;
			yPressed = gpold.y;
			xNow = gpnew.x;
			yNow = gpnew.y;

			double xDiff = Math.abs(xPressed - xNow);
			double yDiff = Math.abs(yPressed - yNow);

			// distance based on graphpoint coordinates - not accurate, but good enough
			double distance = Math.sqrt(Math.pow(xDiff, 2) + Math.pow(yDiff, 2));

			// Distance is measured from the press point gpold. A press at (0,0) with the pointer
			// now at (6,8) gives exactly 10, which is still only an attempt; at (7,8) it is about
			// 10.6, so the drag becomes real.
			if (distance > 10.0f) {
				this.dragModeOn = this.DRAG_MODE_ON;
			} else {
				this.dragModeOn = this.DRAG_MODE_ATTEMPT;
			}
		}
	}

	public void grappaPressed(Subgraph subgraph, Element elem, GrappaPoint gp,
			int modifiers, GrappaPanel grpn) {
	}

	public void grappaReleased(Subgraph subgraph, Element elem, GrappaPoint gpnew,
			int modifiers, Element pressedElem, GrappaPoint gpold,
			int modsold, GrappaBox bbox, GrappaPanel grpan) {

		// The mode is copied to a local and reset before the early returns, so every release
		// leaves the panel in DRAG_MODE_OFF, even one that ends outside an element.
		int dragMode = this.dragModeOn;
		this.dragModeOn = this.DRAG_MODE_OFF;
		// don't want to react to mouseclicks outside the window
		if(subgraph == null){
			return;
		}
		if(elem == null){
			return;
		}
		if(gpnew == null){
			return;
		}
		if(pressedElem == null){
			return;
		}

		String elemname = elem.getName();
		String pressedElemname = pressedElem.getName();

		// Only a real drag can add an edge; ending it on the element where the press began adds
		// nothing.
		if (dragMode == this.DRAG_MODE_ON) {
			if (elemname.equals(pressedElemname)) {
				return;	
			} else {
				// dragging from one node to another draws an edge between them
				if (pressedElem != null) {
					if (elem != null) {
						if (pressedElem.isNode()) {
							if (elem.isNode()) {
								this.addEdge(pressedElemname, elemname);
							}
						}
					}
				}
			}
		} else if (dragMode == this.DRAG_MODE_ATTEMPT) {
			if (pressedElem != null) {
				if (pressedElem.isNode()) {
				} else if (pressedElem.isEdge()) {
				}
			}
		}
		this.dragModeOn = this.DRAG_MODE_OFF;
	}

	/**
	 * Supplies the hovered element's name as the tooltip text, or an empty string when the pointer
	 * is over no element.
	 */
	public String grappaTip(Subgraph subgraph, Element elem, GrappaPoint gp,
			int modifiers, GrappaPanel grpan) {
		if(elem == null){
			return "";
		}
		return elem.getName();
	}

	
	/**
	 * Looks up both nodes by their Grappa names and adds an edge with the pressed node as cause
	 * and the released node as effect. It then refreshes so that the new edge is laid out and
	 * drawn.
	 */
	private void addEdge(String pressedId, String releasedId){
		PatternGraph patternGraph = PatternGraph.getInstance();
		PatternNode causeNode = patternGraph.getNodeByName(pressedId);
		PatternNode effectNode = patternGraph.getNodeByName(releasedId);
		
		PatternEdge patternEdge = new PatternEdge(causeNode, effectNode);
		patternGraph.addEdge(patternEdge);
		this.refresh();
	}
	
	/**
	 * Flips the flag of the one clicked node, leaving every other node and edge as it was.
	 */
	private void toggleNodeSelection(String elemname){
		
		PatternGraph patternGraph = PatternGraph.getInstance();
		
		PatternNode patternNode = patternGraph.getNodeByName(elemname);
		
		boolean selected = patternNode.isSelected();
		patternNode.setSelected(! selected);
		
		this.selectionStateChange();
	}
	
	private void toggleEdgeSelection(String elemname){
		PatternGraph patternGraph = PatternGraph.getInstance();
		
		PatternEdge patternEdge = patternGraph.getEdgeByName(elemname);
		
		boolean selected = patternEdge.isSelected();
		patternEdge.setSelected(! selected);
		
		this.selectionStateChange();
	}
	
	/**
	 * Clears edge and node flags first, then updates the highlighting once for both.
	 */
	private void clearSelection() {
		PatternGraph.getInstance().clearEdgeSelection();
		PatternGraph.getInstance().clearNodeSelection();
		
		this.selectionStateChange();
	}

	/**
	 * Walks every node by index and selects only the node whose getNodeId equals the clicked
	 * Grappa name, so node ids must match the drawn names for a click to select anything. Edge
	 * selection is cleared afterwards.
	 */
	private void singleNodeSelection(String nodeName) {
		PatternNode currentNode;

		int numberOfNodes = PatternGraph.getInstance().getNodeCount();
		for(int i = 0; i<numberOfNodes; i++){
			currentNode = PatternGraph.getInstance().getNodeAt(i);
			if(currentNode.getNodeId().equals(nodeName)){
				currentNode.setSelected(true);
			}
			else{
				currentNode.setSelected(false);
			}
		}
		PatternGraph.getInstance().clearEdgeSelection();
		this.selectionStateChange();
	}

	/**
	 * Works like singleNodeSelection but matches getEdgeId and afterwards clears the node
	 * selection instead.
	 */
	private void singleEdgeSelection(String edgeName) {
		PatternEdge currentEdge;

		int numberOfEdges = PatternGraph.getInstance().getEdgeCount();
		for(int i = 0; i<numberOfEdges; i++){
			currentEdge = PatternGraph.getInstance().getEdgeAt(i);
			if(currentEdge.getEdgeId().equals(edgeName)){
				currentEdge.setSelected(true);
			}
			else{
				currentEdge.setSelected(false);
			}
		}
		PatternGraph.getInstance().clearNodeSelection();
		this.selectionStateChange();
	}

	/**
	 * Applies the current flags as highlighting and repaints the existing Grappa Graph, without
	 * the rebuild and new layout that refresh performs.
	 */
	public void selectionStateChange() {
		this.graphBuilder.setSelectionStateHighlighting();
		this.graphBuilder.getGraph().repaint();
	}
}
