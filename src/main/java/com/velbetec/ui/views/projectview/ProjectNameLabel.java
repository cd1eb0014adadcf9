/*
 * Shows the active workspace's ID in a shared label, refreshed on every project change through
 * UIStateManager.
 */
package com.velbetec.ui.views.projectview;

import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import javax.swing.JLabel;

/**
 *
 * Displays the ID of the active workspace in a label.
 *
 */

public class ProjectNameLabel extends JLabel implements IProjectChangeListener  {

    private static final long serialVersionUID = 6431791429486753002L;

    /**
     * Created on first use; the constructor registers the label as a project change listener once.
     */
    private static ProjectNameLabel singletonInstance = null;
    public static ProjectNameLabel getInstance() {
        if(singletonInstance == null) {
            singletonInstance = new ProjectNameLabel();
        }
        return singletonInstance;
    }

    private ProjectNameLabel() {
        UIStateManager.getInstance().addProjectChangeListener(this);
    }

    /**
     * Expects an active workspace when a project change is announced, since it is used without a
     * check.
     */
    private void setProject() {
        Workspace w = WorkspaceManager.getActiveWorkspace();
        String idString = w.getWorkspaceID();
        setText(idString);
    }

    public void notifyProjectChange() {
        setProject();
    }

}
