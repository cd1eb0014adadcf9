/*
 * Changes the master date in the active graph's info as an undoable step. The constructor records
 * the current master date as the value to restore. Action and redo set the new date, and undo puts
 * the recorded one back.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Date;

public class SetMasterDateTimeAtomic extends AtomicAction {

    private Date oldDate;
    private Date newDate;
    
    public SetMasterDateTimeAtomic(Date date) {
        // With a null date both fields stay null, so the action and undo both pass null to
        // setMasterDate.
        if (date != null) {
            newDate = date;
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            YBGraph ybGraph = workspace.getYbGraph();
            oldDate = ybGraph.getGraphInfo().getMasterDate();
        }
    }
    
    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setMasterDate(oldDate);
    }

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        ybGraph.getGraphInfo().setMasterDate(newDate);
    }
    
}
