/*
 * Holds the editing state around one YBGraph: a UI selection, an action manager, render settings
 * and a zoom multiplier. The constructor builds these only for a non-null graph; with null, every
 * object field stays null and the multiplier stays 0.0. The workspace ID starts as a generated
 * name and is usually replaced with a file path through setWorkspaceID, as loadWorkspace and
 * makeNewYBT2Project do.
 */
package com.velbetec.workspace;

import com.velbetec.actions.ActionManager;
import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UISelection;

import java.util.Date;

public class Workspace {
    private String workspaceFileName;
    private UISelection uiSelection;
    private YBGraph ybGraph;
    private ActionManager actionManager;
    private RenderSetting renderSettings;
    /**
     * Set to 1.0 by the constructor for a real graph; the setter enforces no range.
     */
    private double scaleFactorMultiplicator;

    public Workspace(YBGraph ybGraph) {
        if (ybGraph != null) {
            scaleFactorMultiplicator = 1.0;
            this.uiSelection = new UISelection();
            this.actionManager = new ActionManager();
            this.renderSettings = new RenderSetting();
            this.ybGraph = ybGraph;
            // The name has the form workspace_<millis>_<hash>. The identity hash of a fresh Object
            // lowers the chance that two workspaces made in the same millisecond get the same
            // name.
            int hash = new Object().hashCode();
            String timestamp = (new Date().getTime()) + "";
            workspaceFileName = "workspace_" + timestamp + "_" + hash;
        }
    }


    public double getScaleFactorMultiplicator() {
        return scaleFactorMultiplicator;
    }

    public void setScaleFactorMultiplicator(double newMultiplicator) {
        scaleFactorMultiplicator = newMultiplicator;
    }

    public YBGraph getYbGraph() {
        return ybGraph;
    }

    /**
     * Returns either the generated name or, after setWorkspaceID, the project file path that
     * WorkspaceManager.save writes to.
     */
    public String getWorkspaceID() {
        return this.workspaceFileName;
    }

    public void setWorkspaceID(String workspaceID) {
        this.workspaceFileName = workspaceID;
    }

    public UISelection getUiSelection() {
        return uiSelection;
    }


    public ActionManager getActionManager() {
        return actionManager;
    }

    public RenderSetting getRenderSettings() {
        return renderSettings;
    }

}
