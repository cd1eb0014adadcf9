package com.velbetec.actions.atomic;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.NodeKind;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.NodeKindID;
import com.velbetec.workspace.WorkspaceManager;

public class SetNodeKindAtomicAction extends AtomicAction {

    private Factor factor;          // the node for which the NodeKind should be changed
    private NodeKindID newNodeKind; // the new NodeKind
    private NodeKindID oldNodeKind; // the old NodeKind
    
    
    /**
     * constructor which sets the node for which the NodeKind should be changed.
     * Further the old NodeKind of the incident node is saved to be able to undo the
     * change operation
     * 
     * @param _factor incident node to be changed
     * @param newNodeKind  new NodeKind which should be set
     */    
    public SetNodeKindAtomicAction(Factor _factor, NodeKindID newNodeKind) {
        // Fields are set only when both arguments are non-null. The current kind is saved so undo
        // can restore it.
        if (_factor != null && newNodeKind != null) {
            factor = _factor;
            this.newNodeKind = newNodeKind;
            oldNodeKind = factor.getNodeKindID();    // save the old NodeKind
        }
    }    
    
    @Override
    protected void undoImplementation() {
        factor.setNodeKindID(oldNodeKind);
        // The model kind is set first. The rendering is updated only for factors still in the
        // graph.
        if (!factor.isFactorInGraph()) {
            return;
        }        
        Graph graph = WorkspaceManager.getGraph();
        FactorID fid = factor.getFactorID();
        String nodeName = fid.getIdString();
        // Only the shape attribute changes. The shape comes from the NodeKind registered for the
        // ID being restored.
        NodeKind nodeKind = NodeKind.getNodeKindByID(oldNodeKind);
        String nodeShapeString = nodeKind.getShape().toString();
        Node node = graph.findNodeByName(nodeName);
        if (node != null) {
            node.setAttribute("shape", nodeShapeString);
        }
    }

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        factor.setNodeKindID(newNodeKind);
        if (!factor.isFactorInGraph()) {
            return;
        }
        Graph graph = WorkspaceManager.getGraph();
        FactorID fid = factor.getFactorID();
        String nodeName = fid.getIdString();
        // The shape is taken from the NodeKind of the newly applied ID.
        NodeKind nodeKind = NodeKind.getNodeKindByID(newNodeKind);
        String nodeShapeString = nodeKind.getShape().toString();
        Node node = graph.findNodeByName(nodeName);
        if (node != null) {
            node.setAttribute("shape", nodeShapeString);
        }
    }
    
}
