/*
 * Shows and edits the annotation text of the single selected factor. There is one lazily created
 * instance for the factor list view and one for the graph view. Each selection change runs the
 * instance's policy, which either loads the factor's annotation into the area or blanks and
 * disables it when the selection holds zero or several entries. Key events mark the text as
 * edited. A pending edit is committed as a SetFactorAnnotation action on focus loss or just before
 * the selection changes, so it lands on the factor that was being edited.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetFactorAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JTextArea;

import org.apache.log4j.Logger;

public class FactorAnnotationTextArea extends JTextArea implements
		ISelectionStateListener, FocusListener, KeyListener {

	private static final long serialVersionUID = -6426701139933717754L;

	/**
	 * Annotation as last loaded from the factor; Escape puts this text back.
	 */
	private String oldText;

	/**
	 * Strategy chosen once in the constructor; it decides which selection list counts for this
	 * instance.
	 */
	private interface StateChangePolicy {
		void stateChange(FactorAnnotationTextArea factorAnnotationTextArea);
	}

	/**
	 * Counts selected facts and nodes together. As an inner class, its assignment to factor writes
	 * the field of the instance that created it, which is also the one passed in. That assignment
	 * must come before setFactor, which reads the field.
	 */
	private class FactorViewChangePolicy implements StateChangePolicy {

		@Override
		public void stateChange(FactorAnnotationTextArea factorAnnotationTextArea) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection uiSelection = workspace.getUiSelection();
			YBGraph ybGraph = workspace.getYbGraph();
			Vector<FactorID> fidVector = uiSelection.getSelectedFactsAndNodes();
			// Exactly one entry enables editing; an empty or multiple selection falls to the else
			// branch.
			if (fidVector.size() == 1) {

				factorAnnotationTextArea.setEnabled(true);
				factorAnnotationTextArea.setEditable(true);
				FactorID fid = fidVector.get(0);
				factor = ybGraph.getFactorByID(fid);
				factorAnnotationTextArea.setFactor();
			} else {
				factorAnnotationTextArea.setText("");

				factorAnnotationTextArea.setEnabled(false);
				factorAnnotationTextArea.setEditable(false);
			}

		}

	}

	/**
	 * Same as the list-view policy but counts only selected nodes, so selecting only facts leaves
	 * this area disabled.
	 */
	private class GraphViewChangePolicy implements StateChangePolicy {

		@Override
		public void stateChange(FactorAnnotationTextArea factorAnnotationTextArea) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection uiSelection = workspace.getUiSelection();
			YBGraph ybGraph = workspace.getYbGraph();
			Vector<FactorID> fidVector = uiSelection.getSelectedNodes();
			if (fidVector.size() == 1) {

				factorAnnotationTextArea.setEnabled(true);
				factorAnnotationTextArea.setEditable(true);
				FactorID fid = fidVector.get(0);
				factor = ybGraph.getFactorByID(fid);
				factorAnnotationTextArea.setFactor();
			} else {
				factorAnnotationTextArea.setText("");

				factorAnnotationTextArea.setEnabled(false);
				factorAnnotationTextArea.setEditable(false);
			}

		}

	}

	public enum FactorAnnotationTextAreaMode {
		GRAPH_VIEW, FACTOR_LIST_VIEW
	}

	/**
	 * Factor list view instance, created on first request; the graph view has its own instance, so
	 * the two never share text or edit state.
	 */
	private static FactorAnnotationTextArea singletonInstance = null;

	public static FactorAnnotationTextArea getFactorListViewInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorAnnotationTextArea(
					FactorAnnotationTextAreaMode.FACTOR_LIST_VIEW);
		}
		return singletonInstance;
	}

	private static FactorAnnotationTextArea graphViewInstance = null;

	private StateChangePolicy stateChangePolicy;

	public static FactorAnnotationTextArea getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new FactorAnnotationTextArea(
					FactorAnnotationTextAreaMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	private Factor factor;

	/**
	 * Private, so instances come only from the two getters; each registers as a selection listener
	 * here and follows selection changes from creation on.
	 */
	private FactorAnnotationTextArea(FactorAnnotationTextAreaMode mode) {
		if (mode == FactorAnnotationTextAreaMode.FACTOR_LIST_VIEW) {
			this.setStateChangePolicy(new FactorViewChangePolicy());
		} else {
			this.setStateChangePolicy(new GraphViewChangePolicy());
		}
		this.setLineWrap(true);
		UIStateManager.getInstance().addSelectionStateListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}

	/**
	 * Clears the edit flag so that merely loading a factor never leads to a commit.
	 */
	private void setFactor() {
		String factorAnnotation = this.factor.getAnnotation().getText();
		this.setText(factorAnnotation);
		oldText = factorAnnotation;
		startedEditing = false;
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState newSelectionState) {
		this.stateChangePolicy.stateChange(this);
	}

	@Override
	public void focusGained(FocusEvent arg0) {
		// nothing here
	}

	/**
	 * Commits only when a key event was seen since the last load or commit; moving focus away
	 * without typing stores nothing.
	 */
	@Override
	public void focusLost(FocusEvent arg0) {
		if (startedEditing) {
			this.commitChanges();
		}
		startedEditing = false;
	}

	/**
	 * Wraps the factor and current text in one action and hands it to the active workspace's
	 * action manager; factor is set only after a single-entry selection has loaded it.
	 */
	private void commitChanges() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new SetFactorAnnotation(this.factor, this
				.getText());
		Logger logger = Logger.getLogger(FactorAnnotationTextArea.class);
		logger.debug(this.factor.getFactorID().toString() + " - new annotation: " + this.getText());
		actionManager.performAction(action);
		startedEditing = false;
	}

	/**
	 * Set by every key event except Escape; cleared by a load, a commit, Escape or focus loss.
	 */
	private boolean startedEditing;

	@Override
	public void keyTyped(KeyEvent arg0) {
		startedEditing = true;

	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Escape discards the edit: the text returns to oldText and the flag is cleared before
		// focus moves, so the focusLost this causes does not commit.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			startedEditing = false;
			this.setText(oldText);
			this.transferFocus();
		} else {
			startedEditing = true;
		}
	}

	@Override
	public void keyReleased(KeyEvent arg0) {
		startedEditing = true;
	}

	/**
	 * Runs before the selection moves, while factor still names the edited factor, so the edit is
	 * saved to it rather than to the next selection.
	 */
	@Override
	public void notifyBeforeSelctionStateChange() {
		if(startedEditing) {
			this.commitChanges();
		}
	
	}

	private void setStateChangePolicy(StateChangePolicy stateChangePolicy) {
		this.stateChangePolicy = stateChangePolicy;
	}

}
