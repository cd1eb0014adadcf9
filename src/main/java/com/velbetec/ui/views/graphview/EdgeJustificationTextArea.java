/*
 * Keeps one wrapping text area in step with the selected edge and writes edits back as actions.
 * Just before the selection changes, it commits any pending edit to the edge it was showing. After
 * the change, it loads the justification of the one selected relation, or clears and disables
 * itself when zero or several are selected. Key events mark an edit as started, and losing focus
 * commits it, while Escape restores the text loaded last and drops the edit.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetJustification;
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

import javax.swing.JTextArea;

public class EdgeJustificationTextArea extends JTextArea implements ISelectionStateListener, FocusListener, KeyListener {

	private static final long serialVersionUID = -6426701139933717754L;

	private static EdgeJustificationTextArea singletonInstance = null;
	
	public static EdgeJustificationTextArea getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new EdgeJustificationTextArea();
		}
		
		return singletonInstance;
	}
	
	private YBNCFRelation relation;
	/**
	 * Set by any key event. While it is true, losing focus or an upcoming selection change turns
	 * the current text into an action.
	 */
	private boolean startedEditing;
	private String oldJustification;
	
	private EdgeJustificationTextArea() {
		setAutoscrolls(true);
		setLineWrap(true);
		
		// Registering here means the area follows the selection from the moment getInstance is
		// first called.
		UIStateManager.getInstance().addSelectionStateListener(this);
		addFocusListener(this);
		addKeyListener(this);
	}
	
	private void setRelation(YBNCFRelation relation) {
		this.relation = relation;
		String justificationText = relation.getJustification();
		setText(justificationText);
		
		// Remembered so that Escape can put this text back.
		oldJustification = justificationText;
	}
	
	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<RelationID> ridVector = uiSelection.getNCFRelationSelection(); 
		// Only a single selected relation is editable. For example, two selected edges give a size
		// of 2, and the area is then cleared and disabled.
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
		// The edge changes only through the workspace's action manager, which receives the whole
		// current text as the new justification.
		AggregateAction action = new SetJustification(relation, getText());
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
			// The flag is cleared before focus moves, so the focusLost that follows finds nothing
			// to commit and the restored text is not written back.
			startedEditing = false;
			setText(oldJustification);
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
		if (startedEditing) {
			commitChanges();
		}
	}

}
