/*
 * Edits the reporter's narrative text for the active workspace, loading it on creation and
 * whenever the reporter view changes. Key events mark an edit as in progress. Only then does focus
 * loss or notifyBeforeSelctionStateChange build a new Narrative from the text and pass it to the
 * action manager as a SetNarrative action. Escape restores the text last loaded and moves focus
 * away without committing.
 */
package com.velbetec.ui.views.reporterview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetNarrative;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.reporter.Narrative;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.ui.IReporterViewListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextArea;

public class NarrativeTextArea extends JTextArea implements IReporterViewListener, FocusListener, KeyListener {
/**
 * Narrative text as last loaded by setNarrativeText; Escape reverts to it.
 */
private String oldText;

	private static final long serialVersionUID = -3913348446256267922L;

	private static NarrativeTextArea singletonInstance = null;

	private boolean startedEditing;

	public static NarrativeTextArea getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new NarrativeTextArea();
		}
		return singletonInstance;
	}

	private NarrativeTextArea() {
		super();
		this.setLineWrap(true);
		UIStateManager.getInstance().addReporterViewChangeListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
		
		// Loads the narrative during construction, so an active workspace with a reporter must
		// exist when getInstance is first called.
		setNarrativeText();
	}

	private void setNarrativeText() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		Reporter reporter = ybGraph.getReporter();
		Narrative narrative = reporter.getNarrative();
		String narrativeString = narrative.getNarrativeString();
		setText(narrativeString);
		oldText = narrativeString;
		// Reloading discards the edit flag, so text just loaded from the model is not committed
		// back by a later focus loss.
		startedEditing = false;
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
		// A fresh Narrative carrying the current text is handed to the action instead of the
		// reporter's narrative being modified in place.
		Narrative narrative = new Narrative();
		narrative.setNarrativeString(getText());
		AggregateAction action = new SetNarrative(narrative);
		actionManager.performAction(action);
		startedEditing = false;
	}

	public void keyTyped(KeyEvent e) {
		startedEditing = true;
		
	}

	public void keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE){ // escape pressed, undo changes
			startedEditing = false;
			// The flag is cleared before transferFocus so that the resulting focusLost does not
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
	 * Commits a pending edit before a selection state change so that the typed text is not
	 * dropped.
	 */
	public void notifyBeforeSelctionStateChange() {
		if(startedEditing){
			commitChanges();
		}
		
	}

	public void notifyReporterChange() {
		setNarrativeText();
		
	}

}
