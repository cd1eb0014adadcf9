/*
 * Edits the free text of the single selected factor, with a list-view instance from getInstance
 * and a graph-view instance. Each selection change runs the mode's policy, which loads the one
 * selected factor's text, or disables and clears the area when the count is not one. Key events
 * mark the text as edited. Losing focus, or the notice sent before a selection change, commits it
 * as a SetFactorText action, and Escape restores oldText. Enter and Tab get no special handling
 * and only mark the text as edited.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetFactorText;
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

public class FactorTextArea extends JTextArea 
	implements ISelectionStateListener, FocusListener,
		KeyListener {

	/**
	 * Text as last loaded from the factor; Escape puts it back.
	 */
	private String oldText;
	
	private static final long serialVersionUID = -6426701139933717754L;
	
	private enum FactorTextAreaMode {
		GRAPH_VIEW, 
		FACTOR_LIST_VIEW
	}
	
	private interface StateChangePolicy {
		void changeState(FactorTextArea te);
	}
	
	/**
	 * With exactly one selected fact or node, loads its text before enabling the area; otherwise
	 * disables and blanks it.
	 */
	private class FactorListViewChangePolicy implements StateChangePolicy {
		public void changeState(FactorTextArea te) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();

			UISelection uiSelection = workspace.getUiSelection();

			Vector<FactorID> fidVector = uiSelection.getSelectedFactsAndNodes();

			if (fidVector.size() == 1) {
				YBGraph ybGraph = workspace.getYbGraph();
				Factor f = ybGraph.getFactorByID(fidVector.get(0));
				te.setFactor(f);
				te.setEnabled(true);
				te.setEditable(true);
			} else {
				te.setEnabled(false);
				te.setEditable(false);
				te.setText("");
			}
		}
	}
	
	/**
	 * Counts only selected nodes, so a lone selected fact disables the area.
	 */
	private class GraphViewChangePolicy implements StateChangePolicy {
		public void changeState(FactorTextArea te) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();

			UISelection uiSelection = workspace.getUiSelection();

			Vector<FactorID> fidVector = uiSelection.getSelectedNodes();

			if (fidVector.size() == 1) {
				YBGraph ybGraph = workspace.getYbGraph();
				Factor f = ybGraph.getFactorByID(fidVector.get(0));
				te.setFactor(f);
				te.setEnabled(true);
				te.setEditable(true);
			} else {
				te.setEnabled(false);
				te.setEditable(false);
				te.setText("");
			}
		}
	}

	private static FactorTextArea singletonInstance = null;

	public static FactorTextArea getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorTextArea(FactorTextAreaMode.FACTOR_LIST_VIEW);
		}
		return singletonInstance;
	}

	private static FactorTextArea graphViewInstance = null;

	public static FactorTextArea getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = 
				new FactorTextArea(FactorTextAreaMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	private Factor factor;

	private StateChangePolicy stateChangePolicy;
		
	private FactorTextArea(FactorTextAreaMode mode) {
		if(mode == FactorTextAreaMode.FACTOR_LIST_VIEW) {
			setStateChangePolicy(new FactorListViewChangePolicy());
		} else {
			setStateChangePolicy(new GraphViewChangePolicy());
		}
		setAutoscrolls(true);
		setLineWrap(true);
		UIStateManager.getInstance().addSelectionStateListener(this);
		addFocusListener(this);
		addKeyListener(this);
	}

	/**
	 * Needs a non-null factor, which the policies pass only when exactly one item is selected.
	 */
	private void setFactor(Factor factor) {
		this.factor = factor;
		String factorText = factor.getFactorText();
		setText(factorText);
		oldText = factorText;
	}


	
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		stateChangePolicy.changeState(this);	
	}

	
	public void focusGained(FocusEvent arg0) {
		// no action
	}
	
	public void focusLost(FocusEvent arg0) {
		if (startedEditing) {
			commitChanges();
		}
		startedEditing = false;
	}

	/**
	 * Runs a SetFactorText action with the whole current text through the active workspace's
	 * action manager. It then clears the flag so a later focus loss does not commit the text
	 * again.
	 */
	private void commitChanges() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action= 
			new SetFactorText(this.factor, getText());
		actionManager.performAction(action);
		startedEditing = false;
	}

	/**
	 * Starts false; any key event sets it, and a commit, Escape or focus loss clears it.
	 */
	private boolean startedEditing;


	public void keyTyped(KeyEvent arg0) {
		startedEditing = true;
	}

	/**
	 * Escape clears the flag before moving focus, so the focus loss that follows does not commit
	 * the restored text.
	 */
	public void keyPressed(KeyEvent e) {
		// Escape leaves edit mode and restores old
		// text.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			startedEditing = false;
			setText(oldText);
			transferFocus();			
		} 
		else {
			startedEditing = true;	
		}		
	}

	public void keyReleased(KeyEvent arg0) {
		startedEditing = true;
	}

	/**
	 * Commits pending text while this.factor still refers to the edited factor, before the policy
	 * loads the next one.
	 */
	public void notifyBeforeSelctionStateChange(){
		if(startedEditing) {
			commitChanges();
		}
	}
	
	private void setStateChangePolicy(StateChangePolicy stateChangePolicy) {
		this.stateChangePolicy = stateChangePolicy;
	}

}
