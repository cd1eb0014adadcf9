/*
 * Changes the duration on a factor's timestamp and refreshes that factor's node label in the
 * rendered graph, as an undoable step. The constructor requires a factor, copies the new duration
 * and records the current one. Action, redo and undo each write a duration into the timestamp.
 * They then look up the node named by the factor's ID string and rebuild its label from the active
 * workspace's graph and render settings.
 */
package com.velbetec.actions.atomic;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Timestamp;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Date;

public class SetNodeDuration extends AtomicAction {

    private Factor factor;          // incident node for which the duration should be changed
    private Date oldDuration;       // old duration
    private Date newDuration;       // new duration which was set

    public SetNodeDuration(Factor factor, Date duration) {
        if (factor != null) {
            this.factor = factor;
            // The Date is cloned so later changes to the caller's object do not alter what the
            // action applies; a null duration is stored as null.
            if (duration != null) {
                this.newDuration = (Date) duration.clone();
            } else {
                this.newDuration = null;
            }
            Timestamp timestamp = factor.getTimestamp();
            oldDuration = timestamp.getDuration();
        } else {
            throw new RuntimeException("Factor must not be null");
        }
    }

    @Override
    protected void undoImplementation() {
        Timestamp timestamp = this.factor.getTimestamp();
        timestamp.setDuration(oldDuration);
        Graph graph = WorkspaceManager.getGraph();
        FactorID fid = this.factor.getFactorID();
        String nodeName = fid.getIdString();
        // When the rendered graph has no node with this name, the timestamp change stays but no
        // label is updated.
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
        Timestamp timestamp = this.factor.getTimestamp();
        timestamp.setDuration(newDuration);
        Graph graph = WorkspaceManager.getGraph();
        FactorID fid = this.factor.getFactorID();
        String nodeName = fid.getIdString();
        Node node = graph.findNodeByName(nodeName);
        // Same early exit as in undo; by this point the timestamp already holds the new duration.
        if (node == null) {
            return;
        }
        String nodeText = CMLToDotGraph.getFormattedNodeText(factor, WorkspaceManager.getActiveWorkspace().getYbGraph(), WorkspaceManager.getActiveWorkspace().getRenderSettings());
        node.setAttribute("label", nodeText);
    } 
    
}
