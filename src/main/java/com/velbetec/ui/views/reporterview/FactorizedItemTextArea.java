/*
 * Edits the text of the single factorized item selected in the reporter view and sends finished
 * edits to the active workspace's action manager as SetFactorizedItemText actions. Selection
 * notifications load the selected item and its text, or disable and blank the area when zero or
 * several items are selected. Key events set startedEditing, and a commit happens only while that
 * flag is set, either on focus loss or just before the reporter selection changes. Escape restores
 * the text captured when the item was loaded and moves focus away without committing.
 */
package com.velbetec.ui.views.reporterview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetFactorizedItemText;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.ui.IReporterSelectionStateListener;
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

public class FactorizedItemTextArea extends JTextArea implements IReporterSelectionStateListener, FocusListener, KeyListener {

	/**
	 * Item text as loaded by setFactor; Escape reverts to it.
	 */
	private String oldText;

	private FactorizedItem factorizedItem;

	private static final long serialVersionUID = -6426701139933717754L;
	private static FactorizedItemTextArea singletonInstance = null;
	/**
	 * True once any key event arrives after a load or commit; it gates commitChanges so that focus
	 * changes alone issue no actions.
	 */
	private boolean startedEditing;
	public static FactorizedItemTextArea getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorizedItemTextArea();
		}
		return singletonInstance;
	}

	private FactorizedItemTextArea() {
		super();
		setAutoscrolls(true);
		setLineWrap(true);
		
		UIStateManager.getInstance().addReporterSelectionChangeListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}
	
	private void setFactor(FactorizedItem factorizedItem){
		this.factorizedItem = factorizedItem;
		String factorizedItemText = this.factorizedItem.getFactorizedItemString();
		this.setText(factorizedItemText);
		// Updated only when an item is loaded, so Escape reverts to the item's stored text.
		oldText = factorizedItemText;
	}

	public void notifySelectionStateChange() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<FactorizedItem> fidVector = uiSelection.getSelectedFactorizedItems();
		// Editing applies only when exactly one item is selected; zero or several items disable
		// the field.
		if(fidVector.size() == 1){
			FactorizedItem factorizedItem = fidVector.get(0);
			setFactor(factorizedItem);
			setEnabled(true);
			setEditable(true);
		}else{
			setEnabled(false);
			setEditable(false);
			setText("");
		}
	}

	public void focusGained(FocusEvent e) {
		
	}

	public void focusLost(FocusEvent e) {
		if(startedEditing){
			commitChanges();
		}
		startedEditing = false;
	}
	
	private void commitChanges(){
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		// Targets the item loaded by setFactor and goes through the action manager instead of
		// changing the item directly.
		AggregateAction action = new SetFactorizedItemText(getText(), factorizedItem);
		actionManager.performAction(action );
		startedEditing = false;
	}

	public void keyTyped(KeyEvent e) {
		
		startedEditing = true;
	}

	public void keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE){ // escape pressed, undo changes
			startedEditing = false;
			// The flag is reset before transferFocus so that the focusLost it triggers does not
			// commit the reverted text.
			setText(oldText);
			transferFocus();
		}else{
			startedEditing = true;	
		}
	}

	public void keyReleased(KeyEvent e) {
		startedEditing = true;
	}

	/**
	 * Runs before the selection moves, while factorizedItem still refers to the edited item, so
	 * pending text is committed to that item.
	 */
	public void notifyReporterPreSelectionChange() {
		if(startedEditing){
			commitChanges();
		}
	}

	public void notifyReporterSelectionChange() {
		notifySelectionStateChange();
	}

}
