/*
 * Turns mouse gestures on a Grappa graph panel into workspace actions. A plain left click selects
 * a node or edge, or clears the selection on a subgraph, and a shift-click toggles a node or edge.
 * A drag from one node to another creates an edge. Every handler gets the active workspace's
 * ActionManager and hands it an action built from the Grappa element's name, wrapped as a FactorID
 * for nodes or a RelationID for edges. Drag progress is kept in dragModeOn: grappaDragged advances
 * it, and grappaReleased reads it and resets it to off on every path.
 */
package com.velbetec.ui.manipulators;

import java.awt.event.InputEvent;

import att.grappa.Element;
import att.grappa.GrappaBox;
import att.grappa.GrappaListener;
import att.grappa.GrappaPanel;
import att.grappa.GrappaPoint;
import att.grappa.Subgraph;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.ClearGraphSelection;
import com.velbetec.actions.CreateEdge;
import com.velbetec.actions.SingleSelectEdgeAction;
import com.velbetec.actions.SingleSelectNodeAction;
import com.velbetec.actions.ToggleEdgeSelectionState;
import com.velbetec.actions.ToggleNodeSelectionState;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class GraphListener implements GrappaListener {

	/**
	 * Drag states: OFF before any movement, ATTEMPT while the pointer has moved at most 10 units
	 * from the press point, ON once it has gone further.
	 */
	private static int DRAG_MODE_OFF = 0;
	private static int DRAG_MODE_ATTEMPT = 1;
	private static int DRAG_MODE_ON = 2;
	private int dragModeOn = DRAG_MODE_OFF;

	/**
	 * These masks are compared with == against the whole modifier value, so a click with extra
	 * modifier bits, such as shift+ctrl+button 1, matches none of them and is ignored.
	 */
	private static final int MB1_ONLY_MASK = java.awt.event.InputEvent.BUTTON1_MASK;

	private static final int MB1_SHIFT_MASK = java.awt.event.InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK;

	private static final int MB3_ONLY_MASK = java.awt.event.InputEvent.BUTTON3_MASK;

	private static final int MB1_CTRL_MASK = java.awt.event.InputEvent.BUTTON1_MASK | InputEvent.CTRL_MASK;

	private static GraphListener singletonInstance = null;

	/**
	 * Builds the single listener on the first call and returns that same instance afterwards.
	 */
	public static GraphListener getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new GraphListener();
		}
		return singletonInstance;
	}

	private GraphListener() {
	}

	@SuppressWarnings("unused")
	public void grappaClicked(Subgraph subgraph, Element elem, GrappaPoint pt, int modifiers, int clickCount,
			GrappaPanel panel) {

		// A click on blank canvas, with no element under it, does nothing.
		if (elem == null) {
			return;
		}
		String elemName = elem.getName();

		// Only single clicks select anything; a plain left click replaces the selection with the
		// clicked node or edge, or clears it when the element is a subgraph.
		if (clickCount == 1) {
			if (modifiers == MB1_ONLY_MASK) {
				// single mb1
				if (elem != null) {
					if (elem.isNode()) {
						singleNodeSelection(elemName);
					} else if (elem.isEdge()) {
						singleEdgeSelection(elemName);
					} else if (elem.isSubgraph()) {
						clearSelection();
					}
				}
			} else if (modifiers == MB1_SHIFT_MASK) {
				// shift + mb1
				if (elem != null) {
					// Shift plus left click toggles just the clicked edge or node and leaves the
					// rest of the selection alone; subgraphs are ignored here.
					if (elem.isEdge()) {
						toggleEdgeSelection(elemName);
					} else if (elem.isNode()) {
						toggleNodeSelection(elemName);
					}
				}
			}
		} else if (clickCount == 2) {
			if (elem != null) {
				if (elem.isNode()) {
				}
			}
		}

	}

	@SuppressWarnings("unused")
	public void grappaDragged(Subgraph subgraph, GrappaPoint currentPoint, int currentModifiers, Element pressedElem,
			GrappaPoint pressedPoint, int modifiers, GrappaBox outline, GrappaPanel panel) {

		// Once ON, later drag events skip the distance check, so the gesture stays a drag even if
		// the pointer comes back near the press point. Example: press at (0,0) and current (6,8)
		// give d = 10, which is not over 10, so the state is ATTEMPT; current (9,8) gives d ≈
		// 12.04, so the state becomes ON.
		if (dragModeOn != DRAG_MODE_ON) {
			double pt1_x = pressedPoint.x;
			double pt1_y = pressedPoint.y;
			double pt2_x = currentPoint.x;
			double pt2_y = currentPoint.y;

			double dx = Math.abs(pt1_x - pt2_x);
			double dy = Math.abs(pt1_y - pt2_y);
			double d = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

			if (d > 10.0)
				dragModeOn = DRAG_MODE_ON;
			else
				dragModeOn = DRAG_MODE_ATTEMPT;
		}
	}

	public void grappaPressed(Subgraph subgraph, Element elem, GrappaPoint pt, int modifiers, GrappaPanel panel) {
	}

	@SuppressWarnings("unused")
	public void grappaReleased(Subgraph subgraph, Element elem, GrappaPoint pt, int currentModifiers,
			Element pressedElem, GrappaPoint pressedPoint, int pressedModifiers, GrappaBox outline, GrappaPanel panel) {

		// A release away from any element, or with no pressed element, does nothing. These early
		// returns also reset dragModeOn, as the end of the method does.
		if (subgraph == null || elem == null || pt == null || pressedElem == null) {
			dragModeOn = DRAG_MODE_OFF;
			return;
		}
		String elemName = elem.getName();
		String pressedElemName = pressedElem.getName();

		// Only a drag past the threshold can make an edge; shorter movements end like an ordinary
		// release.
		if (dragModeOn == DRAG_MODE_ON) {

			// Elements are compared by name, so a release on the same node that was pressed is
			// treated as a self-loop and skipped.
			if (elemName.equals(pressedElemName)) {
				// do not create self-reflexive relation
				dragModeOn = DRAG_MODE_OFF;
				return;
			}
			// Both ends must be nodes; the pressed node becomes the cause and the node under the
			// release point becomes the effect.
			if (pressedElem != null && elem != null && pressedElem.isNode() && elem.isNode()) {
				addEdge(pressedElemName, elemName);

			}
		} else if (dragModeOn == DRAG_MODE_ATTEMPT) {
			if (pressedElem != null && !pressedElem.isNode() && pressedElem.isEdge()) {

			}
		}
		// Resets the state so the next gesture starts from OFF.
		dragModeOn = DRAG_MODE_OFF;
	}

	/**
	 * The tooltip is the element's name, or an empty string over blank canvas.
	 */
	public String grappaTip(Subgraph subgraph, Element elem, GrappaPoint pt, int modifiers, GrappaPanel panel) {

		if (elem == null) {
			return "";
		} else {
			return elem.getName();
		}
	}

	/**
	 * Creates the relation only when the graph has none for this cause and effect pair, so
	 * repeating the same drag adds no duplicate edge.
	 */
	private void addEdge(final String causeNodeName, final String effectNodeName) {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		FactorID effectID = new FactorID(effectNodeName);
		FactorID causeID = new FactorID(causeNodeName);

		YBGraph ybGraph = workspace.getYbGraph();
		YBNCFRelation rel = ybGraph.getNCFRelationByCauseAndEffect(causeID, effectID);

		if (rel == null) {
			// now add the new relation
			CreateEdge action = new CreateEdge(causeID, effectID);
			actionManager.performAction(action);

		}
	}

	/**
	 * Node names from Grappa are used directly as FactorIDs; each selection helper goes through
	 * the ActionManager like addEdge does.
	 */
	private void toggleNodeSelection(final String nodeName) {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		FactorID fid = new FactorID(nodeName);
		ToggleNodeSelectionState action = new ToggleNodeSelectionState(fid);
		actionManager.performAction(action);

	}

	/**
	 * Edge names from Grappa are used directly as RelationIDs.
	 */
	private void toggleEdgeSelection(final String edgeName) {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		RelationID rid = new RelationID(edgeName);
		ToggleEdgeSelectionState action = new ToggleEdgeSelectionState(rid);
		actionManager.performAction(action);

	}

	/**
	 * Clearing also goes through the ActionManager rather than editing the selection directly.
	 */
	private void clearSelection() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		ClearGraphSelection action = new ClearGraphSelection();
		actionManager.performAction(action);

	}

	private void singleNodeSelection(final String nodeName) {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		FactorID fid = new FactorID(nodeName);
		SingleSelectNodeAction action = new SingleSelectNodeAction(fid);
		actionManager.performAction(action);

	}

	private void singleEdgeSelection(final String edgeName) {

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();

		RelationID rid = new RelationID(edgeName);
		SingleSelectEdgeAction action = new SingleSelectEdgeAction(rid);
		actionManager.performAction(action);

	}

}
