/*
 * Shows the active workspace graph's author string in one shared text field and turns edits into a
 * SetGraphAuthor action run through that workspace's ActionManager. On each project change the
 * field reloads the author and remembers the loaded text in oldText. Losing focus commits only
 * when the text differs from oldText and commitChangesOnFocusLost is still set. Escape restores
 * oldText and clears that flag, so the focus loss it triggers discards the edit, while Enter and
 * Tab just move focus and let focusLost commit. A pending keyboard edit is also committed when
 * notifyBeforeActorSelectionStateChange is called.
 */
package com.velbetec.ui.views.projectview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetGraphAuthor;
import com.velbetec.structures.graph.Author;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 *
 * Displays the author of the model in a text field.
 * Listens a focus lost event and updates the author info
 * if necessary.
 */

public class AuthorTextField extends JTextField implements IProjectChangeListener, FocusListener, KeyListener {
    /**
     * Cleared only by Escape; every other path sets it back to true, so it suppresses exactly one
     * focus-loss commit.
     */
    private boolean commitChangesOnFocusLost = true;
    private static final long serialVersionUID = -6426701139933717754L;
    /**
     * Created on the first getInstance call; the constructor registers the listeners, so
     * registration happens once.
     */
    private static AuthorTextField singletonInstance = null;
    /**
     * Text as last loaded from the graph; focusLost compares against it and Escape restores it.
     */
    private String oldText;

    public static AuthorTextField getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new AuthorTextField();
        }
        return singletonInstance;
    }

    /**
     * Set by any key event and cleared after a load or a commit; it decides whether
     * notifyBeforeActorSelectionStateChange commits.
     */
    private boolean startedEditing = false;
    private Author author;

    private AuthorTextField() {
        UIStateManager.getInstance().addProjectChangeListener(this);
        addFocusListener(this);
        addKeyListener(this);
    }

    /**
     * Expects an active workspace whose graph info holds an author, since each result is
     * dereferenced. Because the loaded text also becomes oldText, a reload by itself never counts
     * as a change.
     */
    private void setAuthor() {
        startedEditing = false;
        Workspace w = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGrpah = w.getYbGraph();

        this.author = ybGrpah.getGraphInfo().getAuthor();

        String authorAsString = author.getAuthorString();
        this.setText(authorAsString);
        oldText = authorAsString;
        commitChangesOnFocusLost = true;
    }

    public void focusGained(FocusEvent arg0) {
        commitChangesOnFocusLost = true;
    }

    private void commitChanges() {
        Workspace w = WorkspaceManager.getActiveWorkspace();
        ActionManager actionManager = w.getActionManager();
        // A new Author is built from the whole current text, including an empty string.
        Author author = new Author(getText());
        AggregateAction action = new SetGraphAuthor(author);
        actionManager.performAction(action);
        startedEditing = false;
    }

    public void focusLost(FocusEvent e) {
        if (commitChangesOnFocusLost) {
            // Example: loaded "abc", edited to "abcd", then Tab pressed: the texts differ and one
            // action is performed; editing back to "abc" before leaving performs none.
            if (!oldText.equals(this.getText())) {
                commitChanges();
            }
        }
        // Re-armed so the next focus loss commits again after an Escape.
        commitChangesOnFocusLost = true;
    }

    public void keyTyped(KeyEvent e) {
        startedEditing = true;
    }

    public void keyPressed(KeyEvent e) {
        // The flag is cleared before transferFocus so the focus loss that follows skips the
        // commit.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            setText(oldText);
            commitChangesOnFocusLost = false;
            transferFocus();
            return;
        }
        // Enter and Tab commit nothing here; the commit happens in focusLost.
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
     * Commits whenever a key event occurred since the last load or commit, without comparing
     * against oldText.
     */
    public void notifyBeforeActorSelectionStateChange() {
        if (startedEditing) {
            commitChanges();
        }
    }

    public void notifyProjectChange() {
        setAuthor();
    }

}
