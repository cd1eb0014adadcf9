package com.velbetec.actions.atomic;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.FactorName;
import com.velbetec.workspace.WorkspaceManager;

/**
 * <h1>Atomic Action allowing to change the Name of an Incident Node</h1>
 * 
 * This Atomic Action manages the change of the name of an incident node.
 * It is possible to revert the change 
 * as well as to execute the change to the name of a node again after
 * the change was undone.
 * 
 */
public class SetNodeName extends AtomicAction {

    private Factor factor;              // the node which should be changed
    private FactorName newNodeName;     // the new name of the factor node
    private FactorName oldNodeName;     // the old name of the factor node
    
    
    /**
     * constructor which sets the node to be changed
     * and the new node name
     * 
     * @param _factor incident node to be changed
     * @param nodeName   the new name which should be set
     */    
    public SetNodeName( Factor _factor, FactorName nodeName) {
        // Both arguments are required, and a null throws at once, so every step can use factor
        // without a check. The current name is saved for undo.
        if (_factor == null || nodeName == null) {
            throw new RuntimeException();
        }
        
        factor = _factor;
        newNodeName = nodeName;
        oldNodeName = factor.getFactorName();
    }
    
    @Override
    protected void undoImplementation() {
        factor.setFactorName(oldNodeName);
        // A factor that is no longer in the graph still gets its name changed, but there is no
        // rendered node to update.
        if (!factor.isFactorInGraph()) {
            return;
        }
        Graph graph = WorkspaceManager.getGraph();
        FactorID fid = factor.getFactorID();
        String nodeName = fid.getIdString();
        // Nodes are named by the factor ID string, not by the factor name, so this lookup still
        // finds the node after a rename.
        Node node = graph.findNodeByName(nodeName);
        if (node != null) {
            String nodeText = CMLToDotGraph.getFormattedNodeText(factor, WorkspaceManager.getActiveWorkspace().getYbGraph(), WorkspaceManager.getActiveWorkspace().getRenderSettings());
            node.setAttribute("label", nodeText);
        }
    }

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        factor.setFactorName(newNodeName);
        if (!factor.isFactorInGraph()) {
            return;
        }
        Graph graph = WorkspaceManager.getGraph();
        FactorID fid = factor.getFactorID();
        String nodeName = fid.getIdString();
        Node node = graph.findNodeByName(nodeName);
        if (node != null) {
            String nodeText = CMLToDotGraph.getFormattedNodeText(factor, WorkspaceManager.getActiveWorkspace().getYbGraph(), WorkspaceManager.getActiveWorkspace().getRenderSettings());
            node.setAttribute("label", nodeText);
        }        
    }
    
}
