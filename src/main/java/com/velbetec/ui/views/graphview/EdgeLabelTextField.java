/*
 * Does for the edge label what the justification area does for the justification: one text field
 * shows the label of the single selected NCF relation and writes changes through a SetEdgeLabel
 * action. Edits are committed when focus leaves or just before the selection changes, so they land
 * on the relation that was shown. Escape puts back the label loaded last. With no relation or
 * several relations selected, the field is cleared and disabled.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetEdgeLabel;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.strings.RelationID;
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

public class EdgeLabelTextField extends JTextField implements ISelectionStateListener, FocusListener, KeyListener {

	private static final long serialVersionUID = -6426701139933717754L;

	private static EdgeLabelTextField singletonInstance = null;
	
	public static EdgeLabelTextField getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new EdgeLabelTextField();
		}
		
		return singletonInstance;
	}
	
	private YBNCFRelation relation;
	/**
	 * True after any key event until a commit, a focus loss or Escape, and it decides whether a
	 * commit happens.
	 */
	private boolean startedEditing;
	private String oldLabel;
	
	private EdgeLabelTextField() {
		setAutoscrolls(true);
		
		UIStateManager.getInstance().addSelectionStateListener(this);
		addFocusListener(this);
		addKeyListener(this);
	}
	
	private void setRelation(YBNCFRelation relation) {
		this.relation = relation;
		String labelText = relation.getLabel();
		setText(labelText);
		
		// Saved so that Escape can restore it.
		oldLabel = labelText;
	}
	
	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<RelationID> ridVector = uiSelection.getNCFRelationSelection(); 
		// One selected relation is loaded. Any other count, including zero, leaves the field empty
		// and read-only.
		if (ridVector.size() == 1) {
			YBGraph ybGraph = workspace.getYbGraph();
			YBNCFRelation relation = ybGraph.getNCFRelationByID(ridVector.get(0));
			setRelation(relation);
			setEnabled(true);
			setEditable(true);
		}
		else {
			setEnabled(false);
			setEditable(false);
			setText("");
		}
	}
	
	@Override
	public void focusGained(FocusEvent arg0) {
		
	}
	
	@Override
	public void focusLost(FocusEvent arg0) {
		if (startedEditing) {
			commitChanges();
		}
		startedEditing = false;
	}

	private void commitChanges() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new SetEdgeLabel(relation, getText());
		// The new label goes to the active workspace's action manager rather than being set on the
		// relation here.
		actionManager.performAction(action);
		
		startedEditing = false;
	}
	
	@Override
	public void keyTyped(KeyEvent arg0) {
		startedEditing = true;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// Cleared before transferFocus so the following focusLost does not commit the restored
			// label.
			startedEditing = false;
			setText(oldLabel);
			transferFocus();
		}
		else {
			startedEditing = true;
		}
	}

	@Override
	public void keyReleased(KeyEvent arg0) {
		startedEditing = true;
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		// This runs before the selection moves, while relation still refers to the edge that was
		// being edited.
		if (startedEditing) {
			commitChanges();
		}
	}

}
