/*
 * Shows the active graph's master date as text in the pattern dd.MM.yyyy HH:mm:ss and writes edits
 * back as a SetMasterDateTime action. Commits happen on focus loss when the text differs from the
 * loaded value, and from notifyBeforeActorSelectionStateChange after key input. Text is parsed by
 * DatePatternMatcher; empty text clears the date, while unparsable text keeps focus, stashes what
 * was typed and its caret, and shows the pattern fully selected. The next typed key puts the
 * stashed text and caret back, so correcting the input continues where it stopped. Escape, Enter
 * and Tab behave as in the other project fields.
 */
package com.velbetec.ui.views.projectview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetMasterDateTime;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.utils.DatePatternMatcher;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

/**
 *
 * Display the master date info text field.
 *
 */

public class MasterDateTextField extends JTextField implements IProjectChangeListener, FocusListener, KeyListener {
    /**
     * Cleared only by Escape to skip one commit; reset to true on focus gain, focus loss and
     * reload.
     */
    private boolean commitChangesOnFocusLost = true;
    private static final long serialVersionUID = -6426701139933717754L;
    private static MasterDateTextField singletonInstance = null;
    /**
     * Text as last loaded; compared in focusLost and restored by Escape.
     */
    private String oldText;

    public static MasterDateTextField getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new MasterDateTextField();
        }
        return singletonInstance;
    }

    /**
     * Set by key events, cleared on reload or a successful commit; a rejected date leaves it set.
     */
    private boolean startedEditing = false;
    private Date date;
    /**
     * Non-null only while the pattern hint replaces rejected input; holds that input for keyTyped
     * to restore.
     */
    private String invalidFormattedDateString = null;
    /**
     * Caret position within the stashed input; meaningful only while the stash above is non-null.
     */
    private int invalidFormattedDateStringCursorPosition = -1;

    private MasterDateTextField() {
        UIStateManager.getInstance().addProjectChangeListener(this);
        addFocusListener(this);
        addKeyListener(this);
    }

    private void setDateTime() {
        startedEditing = false;
        Workspace w = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGrpah = w.getYbGraph();

        this.date = ybGrpah.getGraphInfo().getMasterDate();
        String dateAsString;

        // A missing master date is shown as an empty field, which commitChanges turns back into a
        // null date.
        if(date==null){
        	dateAsString="";	
        }else{
        	// Day and month two digits, year four digits, 24-hour time with seconds.
        	DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        	dateAsString = format.format(date);
        }
        this.setText(dateAsString);
        oldText = dateAsString;
        commitChangesOnFocusLost = true;
    }

    public void focusGained(FocusEvent arg0) {
        commitChangesOnFocusLost = true;
    }

    private void commitChanges() {
        String dateTimeString=getText();

        Date date = DatePatternMatcher.getDateFromString(dateTimeString, null);

        // Empty text falls through with a null date and is committed, clearing the master date.
        // Non-empty text that does not parse performs no action: focus is requested back and the
        // input is replaced by the pattern as a hint.
        if(date==null && dateTimeString.length()>0){
        	requestFocus();

			// The input and caret are saved before setText replaces them with the hint.
			invalidFormattedDateString = getText();
			invalidFormattedDateStringCursorPosition = getCaretPosition();
			setText("dd.MM.yyyy HH:mm:ss");
			// Selecting the hint marks it as a template rather than a value.
			selectAll();
        	return;
        }

        Workspace w = WorkspaceManager.getActiveWorkspace();
        ActionManager actionManager = w.getActionManager();
        AggregateAction action = new SetMasterDateTime(date);

        actionManager.performAction(action);

        startedEditing = false;
    }

    public void focusLost(FocusEvent e) {
        if (commitChangesOnFocusLost) {
            if (!oldText.equals(this.getText())) {
                commitChanges();
            }
        }
        commitChangesOnFocusLost = true;
    }

    public void keyTyped(KeyEvent e) {
    	// Any typed key first restores the rejected input and its caret, so the character lands in
    	// the user's text instead of in the hint; the stash is then cleared.
    	if(invalidFormattedDateString!=null){
    		setText(invalidFormattedDateString);
    		setCaretPosition(invalidFormattedDateStringCursorPosition);
    		invalidFormattedDateString = null;
    	}

        startedEditing = true;
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            setText(oldText);
            // Cleared before moving focus so the focus loss that follows discards the edit.
            commitChangesOnFocusLost = false;
            transferFocus();
            return;
        }
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) || (e.getKeyCode() == KeyEvent.VK_TAB)) {
            commitChangesOnFocusLost = true;
            transferFocus();
            return;
        }
        startedEditing = true;
    }

    public void keyReleased(KeyEvent e) {
        startedEditing = true;
    }

    /**
     * Commits after any key input since the last load or successful commit, even when the text
     * matches oldText.
     */
    public void notifyBeforeActorSelectionStateChange() {
        if (startedEditing) {
            commitChanges();
        }
    }

    public void notifyProjectChange() {
        setDateTime();
    }


}
