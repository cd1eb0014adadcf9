package com.velbetec.actions.atomic;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.workspace.WorkspaceManager;

/**
 * <h1>Atomic Action for Setting the Node Text of a Factor Node</h1>
 * 
 * This Atomic Action manages the change of the node text
 * of an incident node.
 * It is possible to revert the change 
 * as well as to execute the change to the factor text of the factor node again after
 * the change was undone.
 * 
 */
public class SetNodeText extends AtomicAction {
    
    private Factor factor;              // the node which should be changed
    private String oldText;         // old text of the factor node
    private String newText;         // new text of the factor node

    /**
     * constructor which sets the node to be changed
     * and the new node text
     * 
     * @param factor incident node to be changed
     * @param nodeText   the new node text which will be set
     */
    public SetNodeText(Factor factor, String nodeText) {
        // The old text is read whenever factor is non-null, even when nodeText is null.
        if (factor != null) {
            oldText = factor.getFactorText();
        } else {
            this.oldText = "";
        }
        // factor and newText are set only when both arguments are non-null. Otherwise factor stays
        // null and the forward step does nothing.
        if (factor != null && nodeText != null) {
            this.factor = factor;
            this.newText = nodeText;
        }
    }

    @Override
    protected void undoImplementation() {
        factor.setFactorText(oldText);
        // The text is changed in the model first. The label is refreshed only when the factor is
        // still in the graph and a node with its ID string exists.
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

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        if (this.factor != null) {
            factor.setFactorText(newText);
            if (!factor.isFactorInGraph()) {
                return;
            }
            Graph graph = WorkspaceManager.getGraph();
            FactorID fid = factor.getFactorID();
            String nodeName = fid.getIdString();
            Node node = graph.findNodeByName(nodeName);        
            if (node != null) {
                // The label is rebuilt from the whole factor, not only from its text.
                String nodeText = CMLToDotGraph.getFormattedNodeText(factor, WorkspaceManager.getActiveWorkspace().getYbGraph(), WorkspaceManager.getActiveWorkspace().getRenderSettings());
                node.setAttribute("label", nodeText);
            }        
        }
    }
    
}
