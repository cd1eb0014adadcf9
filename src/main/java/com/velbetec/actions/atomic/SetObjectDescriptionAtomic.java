/*
 * Changes the description of a given object as an undoable step. The constructor stores the
 * object, its current description and the new text. Action and redo write the new text and undo
 * writes the old one, each only while the active graph returns an object for that object's ID.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class SetObjectDescriptionAtomic extends AtomicAction {

    private YBObject object;
    private String oldObjectDescription;
    private String newObjectDescription;
    
    public SetObjectDescriptionAtomic (YBObject object, String objectDescription) {
        // If either argument is null, all three fields stay null.
        if (object != null && objectDescription != null) {
            this.object = object;
            this.oldObjectDescription = this.object.getDescription();
            this.newObjectDescription = objectDescription;
        }
    }    
    
    @Override
    protected void undoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        // The write goes to the stored object reference; the ID lookup only decides whether it
        // happens, so an object the graph no longer returns by that ID is left unchanged.
        if (ybGraph.getObjectByID(object.getID()) != null) {
            object.setDescription(oldObjectDescription);
        }
    }

    @Override
    protected void redoImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getObjectByID(object.getID()) != null) {
            object.setDescription(newObjectDescription);
        }
    }

    @Override
    protected void actionImplementation() {
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        if (ybGraph.getObjectByID(object.getID()) != null) {
            object.setDescription(newObjectDescription);
        }
    }
    
}
