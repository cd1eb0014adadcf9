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
 * This text field allows to edit the damage short description of the graph.<br>
 * This textfield serves as an example of how to undoable-ize a regular old text field.<br>
 * This is a singleton. <br>
 * If we need an instance to the text field we have to do the following:<br>
 * <code>DamageShortTextField df = DamageShortTextField.getInstance();</code><br>
 *
 */
public class DamageShortTextField
extends JTextField implements FocusListener, KeyListener {

	/**
	 * when in focusLost this flag is set to true<br>
	 * If something happens that makes us change focus and yet we dont want to commit changes, this flag should
	 * be set to false, by the corresponding event-handler.<br> 
	 * In all other cases, when the focus is lost, this is expected to be set by an event-handler to true.
	 * Consider this a sort of a coding bug if not set properly.
	 */
	private boolean commitChangesOnFocusLost = true;
	
	private static final long serialVersionUID = -6426701139933717754L;
	
	/**
	 * We just need one instance.
	 */
	private static DamageShortTextField singletonInstance = null;
	
	/**
	 * The old text of the textfield, loaded when the textfield is created and updated on each commit
	 */
	private String oldText;
	
	
	/**
	 * This is a java singleton.<br>
	 * To access singleton instance, simply call this.
	 * @return
	 */
	public static DamageShortTextField getInstance(){
		// Lazy and unsynchronized. The first call decides which active workspace's description is
		// read into oldText.
		if(singletonInstance == null){
			singletonInstance = new DamageShortTextField();
		}
		return singletonInstance;
	}
	
	private DamageShortTextField(){
		super();

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGrpah = workspace.getYbGraph();		
		// oldText is set here. The focus-lost comparison and the Escape restore both use this
		// value.
		oldText = ybGrpah.getDamageShortDescription();
			
		addFocusListener(this);
		addKeyListener(this);
	}
	
	/**
	 * Each new focus starts with commit enabled, whatever the previous focus ended with.
	 */
	@Override
	public void focusGained(FocusEvent arg0) {
		//assume we wont auto undo
		commitChangesOnFocusLost = true;
	}

	/**
	 * This method will perform the changes in the undoredo manager
	 * and also commit changes to the actual graph.
	 */
	private void commitChanges() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();		
		ActionManager actionManager = workspace.getActionManager();

		String text = getText();
		
		// The edit goes through the action manager as an aggregate action, so it takes part in
		// undo/redo instead of writing to the graph directly.
		AggregateAction action = new SetDamageShortDescription(text);		
		actionManager.performAction(action);
	}
	

	/**
	 * The flag is reset at the end, so an Escape cancels only one focus loss.
	 */
	@Override
	public void focusLost(FocusEvent arg0) {	
		//lost focus. check if content changed.
		if(commitChangesOnFocusLost){
			//new text is the current content
			String newText = getText();
			
			//old text is this
			String existingText = oldText;
			
			//if they are not equal, update commit undo/redo changes
			if(!(existingText.equals(newText))){
				// Unchanged text commits nothing, so clicking in and out adds no undo entry.
				commitChanges();
				oldText = newText;
			}
		}
		//So if the user presses escape and then enter, the flag is set again.
		commitChangesOnFocusLost = true;
	}


	@Override
	public void keyTyped(KeyEvent arg0) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		
		//if the user presses escape, then dont commit changes if focus is lost. Otherwise yes.
		if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
			//restore text
			setText(oldText);
			//cancel the commit changes when focus lost occurs.
			commitChangesOnFocusLost = false;
			//set focus to elsewhere so that the focus is lost. the lost focus will still occur
			//so yes... we might take some computational time but the variable commitChangesOnFocusLost 
			//means that nothing will really happen with the underlying data structures
			transferFocus();
		}else 
			//the user pressed enter, this must cause a focuslost. (thats Javas default implementation), the focusLost handler will commit the changes.
			if(e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_TAB){
				// Enter and Tab both force focus away, so either one commits through focusLost.
				commitChangesOnFocusLost = true;
				transferFocus();
			}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
	}
	

}
