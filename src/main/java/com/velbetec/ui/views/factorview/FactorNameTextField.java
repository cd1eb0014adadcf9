/*
 * Edits the name of the single selected factor, with one lazily created field for the factor list
 * view and one for the graph view. On each selection change the mode's policy loads the selected
 * factor's name, or disables and clears the field when the count is not one. Key events mark the
 * text as edited. Losing focus, or the notice sent before a selection change, then commits it as a
 * SetFactorName action. Escape restores oldText.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetFactorName;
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

import javax.swing.JTextField;

public class FactorNameTextField extends JTextField 
	implements ISelectionStateListener, FocusListener, KeyListener {

	private static final long serialVersionUID = -6426701139933717754L;
	
	private enum FactorNameTextFieldMode {
		GRAPH_VIEW, 
		FACTOR_LIST_VIEW
	}

	private interface StateChangePolicy {
		void changeState(FactorNameTextField te);
	}
	
	/**
	 * Counts facts and nodes together. With exactly one selected, for example one fact and no
	 * nodes, the field is enabled and filled; with zero or two or more it is disabled and blanked.
	 */
	private class FactorListViewChangePolicy implements StateChangePolicy {
		public void changeState(FactorNameTextField te) {
			Workspace workspace = 
				WorkspaceManager.getActiveWorkspace();

			UISelection uiSelection =
				workspace.getUiSelection();

			Vector<FactorID> fidVector = 
				uiSelection.getSelectedFactsAndNodes();
			
			if (fidVector.size() == 1) {
				te.setEnabled(true);
				te.setEditable(true);
				YBGraph ybGraph = workspace.getYbGraph();
				Factor f = ybGraph.getFactorByID(fidVector.get(0));
				te.setFactor(f);
			} else {
				te.setEnabled(false);
				te.setEditable(false);
				te.setText("");
			}
		}
	}
	
	/**
	 * Counts only selected nodes, so a lone selected fact leaves the field disabled.
	 */
	private class GraphViewChangePolicy implements StateChangePolicy {
		public void changeState(FactorNameTextField te) {
			Workspace workspace = 
				WorkspaceManager.getActiveWorkspace();

			UISelection uiSelection =
				workspace.getUiSelection();

			Vector<FactorID> fidVector = 
				uiSelection.getSelectedNodes();
			
			if (fidVector.size() == 1) {
				te.setEnabled(true);
				te.setEditable(true);
				YBGraph ybGraph = workspace.getYbGraph();
				Factor f = ybGraph.getFactorByID(fidVector.get(0));
				te.setFactor(f);
			} else {
				te.setEnabled(false);
				te.setEditable(false);
				te.setText("");
			}
		}
	}

	private StateChangePolicy stateChangePolicy;

	private static FactorNameTextField factorListViewInstance = null;

	public static FactorNameTextField getFactorListViewInstance() {
		if (factorListViewInstance == null) {
			factorListViewInstance = new FactorNameTextField(
					FactorNameTextFieldMode.FACTOR_LIST_VIEW);
		}
		return factorListViewInstance;
	}

	private static FactorNameTextField graphViewInstance = null;

	public static FactorNameTextField getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new FactorNameTextField(
					FactorNameTextFieldMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	
	private Factor factor;

	/**
	 * Registers with the UI state manager and as its own focus and key listener; those callbacks
	 * drive all editing.
	 */
	private FactorNameTextField(FactorNameTextFieldMode mode) {
		if(mode == FactorNameTextFieldMode.FACTOR_LIST_VIEW) {
			setStateChangePolicy(new FactorListViewChangePolicy());
		} else {
			setStateChangePolicy(new GraphViewChangePolicy());
		}
		
		UIStateManager.getInstance().addSelectionStateListener(this);
		addFocusListener(this);
		addKeyListener(this);
	}

	/**
	 * Clears startedEditing before replacing the text, so a freshly loaded name is not taken as a
	 * user edit. Needs a non-null factor.
	 */
	private void setFactor(Factor factor) {
		startedEditing = false;
		this.factor = factor;
		String factorName = this.factor.getFactorName().getNameString();
		setText(factorName);
		oldText = factorName;
	}


	
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		stateChangePolicy.changeState(this);
	}

	
	private String oldText;
	
	public void focusGained(FocusEvent arg0) {
	}
	
	/**
	 * Runs a SetFactorName action with the current text through the active workspace's action
	 * manager. It then clears the flag so the same text is not committed twice.
	 */
	private void commitChanges() {
		Workspace workspace = 
			WorkspaceManager.getActiveWorkspace();
		
		ActionManager actionManager = 
			workspace.getActionManager();
		
		AggregateAction action= 
			new SetFactorName(this.factor, getText());
		actionManager.performAction(action);
		startedEditing = false;
	}

	public void focusLost(FocusEvent arg0) {
		if (startedEditing) {
			commitChanges();
		}
		startedEditing = false;
	}

	private boolean startedEditing = false;

	public void keyTyped(KeyEvent arg0) {
		startedEditing = true;
	}

	/**
	 * Escape clears the flag before moving focus, so the focus loss that follows does not commit
	 * the restored text. Enter and Tab keep the flag and rely on focusLost. Any other key marks
	 * the field as edited.
	 */
	public void keyPressed(KeyEvent e) {
		// Escape leaves edit mode and restores old
		// text.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			setText(oldText);
			startedEditing = false;
			transferFocus();
		}
		// Enter and Tab leave edit mode; the focus loss
		// commits the changes.
		else if(e.getKeyCode() == KeyEvent.VK_ENTER 
				|| e.getKeyCode() == KeyEvent.VK_TAB) 
		{
			transferFocus();
		} else {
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
