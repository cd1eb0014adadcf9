package com.velbetec.actions;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * This text field allows to edit the reported text of the graph.<br>
 * It follows the pattern of {@link DamageShortTextField}.<br>
 * This is a singleton. <br>
 * <code>ReportedTextField f = ReportedTextField.getInstance();</code><br>
 *
 */
public class ReportedTextField
extends JTextField implements FocusListener, KeyListener {

	/**
	 * Set to false by Escape, so the following focus loss does not commit.
	 */
	private boolean commitChangesOnFocusLost = true;
	
	private static final long serialVersionUID = -2915480638126354701L;
	
	private static ReportedTextField singletonInstance = null;
	
	/**
	 * The old text of the textfield, loaded when the textfield is created and updated on each commit
	 */
	private String oldText;
	
	public static ReportedTextField getInstance(){
		if(singletonInstance == null){
			singletonInstance = new ReportedTextField();
		}
		return singletonInstance;
	}
	
	private ReportedTextField(){
		super();

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGrpah = workspace.getYbGraph();		
		oldText = ybGrpah.getReportedText();
			
		addFocusListener(this);
		addKeyListener(this);
	}
	
	@Override
	public void focusGained(FocusEvent arg0) {
		//assume we wont auto undo
		commitChangesOnFocusLost = true;
	}

	/**
	 * Commits the text to the graph through the action manager.
	 */
	private void commitChanges() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();		
		ActionManager actionManager = workspace.getActionManager();

		String text = getText();
		
		AggregateAction action = new SetReportedText(text);		
		actionManager.performAction(action);
	}
	
	@Override
	public void focusLost(FocusEvent arg0) {	
		//lost focus. check if content changed.
		if(commitChangesOnFocusLost){
			String newText = getText();
			String existingText = oldText;
			if(!(existingText.equals(newText))){
				commitChanges();
				oldText = newText;
			}
		}
		commitChangesOnFocusLost = true;
	}


	@Override
	public void keyTyped(KeyEvent arg0) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		
		//if the user presses escape, then dont commit changes if focus is lost. Otherwise yes.
		if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
			setText(oldText);
			commitChangesOnFocusLost = false;
			transferFocus();
		}else 
			//enter and tab move the focus away, and the focusLost handler commits the changes.
			if(e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_TAB){
				commitChangesOnFocusLost = true;
				transferFocus();
			}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
	}
	

}
