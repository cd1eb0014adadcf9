package com.velbetec.actions.atomic;

import att.grappa.Graph;
import att.grappa.Node;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Timestamp;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Date;

/**
 * <h1>Atomic Action for Setting the DateTime value of a Factor Node</h1>
 * 
 * This Atomic Action manages the change of the date and time
 * of an incident node.
 * It is possible to revert the change 
 * as well as to execute the change to the datetime again after
 * the change was undone.
 * 
 */
public class SetNodeTime extends AtomicAction {

    private Factor factor;          // incident node for which the datetime should be changed
    private Date oldDate;           // old datetime
    private Date newDate;           // new datetime which was set

    /**
     * constructor which sets the node to be changed.
     * Further the old datetime from the incident node is saved.
     * 
     * @param factor incident node for which the datetime should be changed
     * @param newDate new datetime which should be set for the incident node
     */
    public SetNodeTime(Factor factor, Date newDate) {
        // A null factor throws. A null date is allowed. A non-null date is cloned so later edits
        // to the caller's Date do not change what redo writes.
        if (factor != null) {
            this.factor = factor;
            if (newDate != null) {
                this.newDate = (Date) newDate.clone();
            } else {
                this.newDate = null;
            }
            Timestamp timeStamp = this.factor.getTimestamp();
            // Only the starting point is saved. The duration is not touched by this action.
            oldDate = timeStamp.getStartingPoint();
        } else {
            throw new RuntimeException("Factor must not be null");
        }
    }

    @Override
    protected void undoImplementation() {
        this.factor.getTimestamp().setStartingPoint(oldDate);
        WorkspaceManager.getActiveWorkspace().getYbGraph().dateResortFactor(factor);
        Graph graph = WorkspaceManager.getGraph();
        FactorID fid = this.factor.getFactorID();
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

    /**
     * Set the starting point of the timestamp.
     * But at first set the new date to the timestamp and then search for the resulting place in the graph
     * and update the dot representation again.
     */
    @Override
    protected void actionImplementation() {
        // now, set the new datetime value to the incident node
        Timestamp timestamp = this.factor.getTimestamp();
        // The date must be set before dateResortFactor runs, because the resort finds the factor's
        // new place from its timestamp.
        timestamp.setStartingPoint(newDate);
        Graph graph = WorkspaceManager.getGraph();
        FactorID fid = this.factor.getFactorID();
        YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
        // Now resort the node in the graph in the right subtree
        ybGraph.dateResortFactor(factor);
        // update the label in the dot component
        String nodeName = fid.getIdString();
        // The node is looked up after the resort. If the factor has no rendered node, the new date
        // and position still stand.
        Node node = graph.findNodeByName(nodeName);
        if (node == null) {
            return;
        }
        String nodeText = CMLToDotGraph.getFormattedNodeText(factor, WorkspaceManager.getActiveWorkspace().getYbGraph(), WorkspaceManager.getActiveWorkspace().getRenderSettings());
        node.setAttribute("label", nodeText);
    }
    
}
