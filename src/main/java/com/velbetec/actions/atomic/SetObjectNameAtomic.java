/*
 * Renames the one object currently selected in the active workspace as an undoable step. The
 * constructor takes the object and its current name string from the UI selection. Action and redo
 * set the new string on the object's name and undo restores the old one, each only while the graph
 * still returns an object for its ID.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.ui.UISelection;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class SetObjectNameAtomic extends AtomicAction {

    private YBObject object;
    private String oldObjectName;
    private String newObjectName;
    
    public SetObjectNameAtomic (String groupName) {
        if (groupName != null) {
            Workspace workspace = WorkspaceManager.getActiveWorkspace();
            UISelection uiSelection = workspace.getUiSelection();
            Vector<YBObject> objectVector = uiSelection.getSelectedObjects();
            // With no selected object or more than one, object stays null and every later step is
            // skipped by the null check.
            if (objectVector.size() == 1) {
                this.object = objectVector.get(0);
                // The name is saved as a plain string, so undo restores the text through
                // setNameString on the object's existing name rather than swapping name objects.
                this.oldObjectName = object.getName().getNameString();
                this.newObjectName = groupName;
            }
        }
    }    
    
    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // The null check comes first so an action built without a single selection does nothing
        // instead of calling getID on null.
        if (object != null && ybGraph.getObjectByID(object.getID()) != null) {
            object.getName().setNameString(oldObjectName);
        }
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (object != null && ybGraph.getObjectByID(object.getID()) != null) {
            object.getName().setNameString(newObjectName);
        }
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (object != null && ybGraph.getObjectByID(object.getID()) != null) {
            object.getName().setNameString(newObjectName);
        }
    }
    
}
