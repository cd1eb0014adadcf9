package com.velbetec.actions.atomic;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.structures.graph.Annotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.workspace.WorkspaceManager;

/**
 * <h1>Atomic Action for Setting the Node Annotation of a Factor Node</h1>
 * 
 * This Atomic Action manages the change of the <code>Annotation</code>
 * of an incident node.
 * It is possible to revert the change 
 * as well as to execute the change to the annotation of the factor node again after
 * the change was undone.
 * 
 */
public class SetNodeAnnotation extends AtomicAction {
    
    private Factor factor;               // the node which should be changed
    private Annotation oldAnnotation;    // the node annotation which is replaced
    private Annotation newAnnotation;    // the new node annotation of the factor node
    
    /**
     * constructor which sets the node to be changed
     * and the new node annotation
     * 
     * @param factor incident node to be changed
     * @param newAnnotation   the new node annotation which should be set
     */
    public SetNodeAnnotation(Factor factor, String newAnnotation) {
        // Both arguments must be non-null, or factor stays null and every step does nothing. The
        // text is wrapped in a new Annotation, while the old annotation object is kept by
        // reference.
        if (factor != null && newAnnotation != null) {
            this.factor = factor;
            this.newAnnotation = new Annotation();
            this.newAnnotation.setText(newAnnotation);
            this.oldAnnotation = factor.getAnnotation();
        }
    }

    @Override
    protected void undoImplementation() {
        if (this.factor != null) {
            this.factor.setAnnotation(oldAnnotation);
            Graph graph = WorkspaceManager.getGraph();
            FactorID fid = this.factor.getFactorID();
            String nodeName = fid.getIdString();
            // Rendered nodes are named by the factor ID string. If no such node exists, the model
            // change stays and no label is refreshed.
            Node node = graph.findNodeByName(nodeName);
            if (node == null) {
                return;
            }
            if (node != null) {
                // The label is rebuilt from the whole factor with the active render settings, so
                // it shows every field and not only the annotation.
                String nodeText = CMLToDotGraph.getFormattedNodeText(factor, WorkspaceManager.getActiveWorkspace().getYbGraph(), WorkspaceManager.getActiveWorkspace().getRenderSettings());
                node.setAttribute("label", nodeText);
            }                    
        }
    }

    @Override
    protected void redoImplementation() {
        actionImplementation();
    }

    @Override
    protected void actionImplementation() {
        if (this.factor != null) {
            this.factor.setAnnotation(newAnnotation);
            Graph graph = WorkspaceManager.getGraph();
            FactorID fid = this.factor.getFactorID();
            String nodeName = fid.getIdString();
            Node node = graph.findNodeByName(nodeName);
            if (node == null) {
                return;
            }
            String nodeText = CMLToDotGraph.getFormattedNodeText(factor, WorkspaceManager.getActiveWorkspace().getYbGraph(), WorkspaceManager.getActiveWorkspace().getRenderSettings());
            node.setAttribute("label", nodeText);            
        }        
    }
    
}
