/*
 * Shows the active graph's description in a shared, line-wrapping text area and writes edits back
 * as a SetGraphDescription action through the active workspace's ActionManager. A project change
 * reloads the text and stores it in oldText. The only commit point is focus loss, and it acts only
 * when the text differs from oldText and Escape has not cleared commitChangesOnFocusLost. Escape
 * restores the loaded text and moves focus away without committing.
 */
package com.velbetec.ui.views.projectview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetGraphDescription;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextArea;

/**
 *
 * Displays the graph description in an text area.
 * Listens a focus lost event and updates the description info
 * if necessary.
 */

public class GraphDescriptionTextArea extends JTextArea implements IProjectChangeListener, FocusListener, KeyListener {
    /**
     * Cleared only by Escape to skip a single focus-loss commit; focusGained, focusLost and
     * reloads set it back to true.
     */
    private boolean commitChangesOnFocusLost = true;
    /**
     * The description as last loaded; the baseline for change detection and the value Escape
     * restores.
     */
    private String oldText;
    private static final long serialVersionUID = -6426701139933717754L;
    private static GraphDescriptionTextArea singletonInstance = null;

    public static GraphDescriptionTextArea getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new GraphDescriptionTextArea();
        }
        return singletonInstance;
    }

    private GraphDescriptionTextArea() {
        setAutoscrolls(true);
        // Long descriptions wrap inside the area's width.
        setLineWrap(true);
        UIStateManager.getInstance().addProjectChangeListener(this);
        addFocusListener(this);
        addKeyListener(this);
    }

    /**
     * Reloading sets both the text and oldText, so a fresh load is never seen as an edit.
     */
    private void setDescription() {
        Workspace w = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGrpah = w.getYbGraph();
        String descriptionAsString = ybGrpah.getGraphInfo().getDescription();
        this.setText(descriptionAsString);
        oldText = descriptionAsString;
        commitChangesOnFocusLost = true;
    }

    public void focusGained(FocusEvent arg0) {
        commitChangesOnFocusLost = true;
    }

    public void focusLost(FocusEvent e) {
        if (commitChangesOnFocusLost) {
            // Example: loaded "x", edited to "x y": the strings differ, so one action with "x y"
            // is performed; unchanged text performs none.
            if (!oldText.equals(this.getText())) {
                commitChanges();
            }
        }
        // Re-armed after every focus loss so the suppression from Escape lasts only once.
        commitChangesOnFocusLost = true;
    }

    private void commitChanges() {
        Workspace w = WorkspaceManager.getActiveWorkspace();
        ActionManager actionManager = w.getActionManager();
        // The whole current text becomes the new description.
        AggregateAction action = new SetGraphDescription(getText());
        actionManager.performAction(action);
    }

    /**
     * Typed characters are left to the text area's normal handling; only Escape is intercepted.
     */
    public void keyTyped(KeyEvent e) {

    }
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // The flag is cleared before transferFocus so the resulting focus loss discards the
            // edit.
            commitChangesOnFocusLost = false;
            setText(oldText);
            transferFocus();
        }

    }

    public void keyReleased(KeyEvent e) {

    }

    public void notifyProjectChange() {
        setDescription();
    }

}
