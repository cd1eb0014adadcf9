/*
 * Reads and changes the selection flags kept on the elements of the active workspace's graph:
 * factors, NCF relations, actors, groups, objects, the DB annotations of a factor, the factorized
 * items of the graph's reporter, and the parts of the graph's report document. The class has no
 * fields. Each public method reaches the graph through WorkspaceManager.getActiveWorkspace on
 * every call, directly or through a helper, so it always acts on whichever workspace is active at
 * that moment. Queries scan by index from zero up to the element count and collect matches into a
 * new Vector in that order. Updates look one element up by its ID and set its flag. Factors are
 * split by isFactorInGraph: true counts as a node, false as a plain factor.
 */
package com.velbetec.ui;

import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.ui.UIStateManager.SelectionState;
import com.velbetec.ui.views.reports2.ReportDocumentPart;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

/**
 * Queries and changes the selection state of the objects in the graph
 * of the active workspace.
 */
public class UISelection {

    /**
     * Returns all selected factors and nodes, provided the current selection
     * state involves factors.
     */
    public  Vector<FactorID> getSelectedFactsAndNodes() {
        Vector<FactorID> fidVector = new Vector<FactorID>();
         
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        SelectionState state = UIStateManager.getInstance().getSelectionState();
        
        // The UI selection state acts as a gate before any scan. If the state is, for example,
        // SINGLE_EDGE, the result is empty even when some factors carry a set selection flag.
        if(        (state != SelectionState.SINGLE_FACTOR)
                && (state != SelectionState.MULTIPLE_FACTORS)
                && (state != SelectionState.MIXED)   )
            {
            return fidVector;
        }
        
        // Past the gate, nodes and plain factors are both collected, because isFactorInGraph is
        // not checked here.
        int      size = ybGraph.getFactorCount();
        Factor factor = null;
        
        for(int i=0; i<size; i++) {
            factor = ybGraph.getFactorAt(i);            
            if(factor.isFactorSelected()) {
                fidVector.add(factor.getFactorID());
            }            
        }
        
        return fidVector;
    }
    
    /**
     * Returns only selected factors whose isFactorInGraph is false, and consults no selection
     * state. With a selected node A and a selected plain factor B, the result is just [B].
     */
    public  Vector<FactorID> getSelectedFactors() {
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        Vector<FactorID> fidVector = new Vector<FactorID>();
        
        int      size = ybGraph.getFactorCount();
        Factor factor = null;
        
        for(int i=0; i<size; i++) {
            factor = ybGraph.getFactorAt(i);
            
            if(factor.isFactorSelected()) {
                // Wenn der Node dem Graphen hinzugefügt wurde, so handelt sich 
                // es um einen Node und nicht um einen Factor
                if (factor.isFactorInGraph() == false ){
                    fidVector.add(factor.getFactorID());
                }
            }
            
        }
        
        return fidVector;
    }     
    
    /**
     * Mirror of getSelectedFactors: keeps selected factors whose isFactorInGraph is true. Together
     * the two split the set that getSelectedFactsAndNodes returns, though that method may return
     * empty because of its state gate.
     */
    public  Vector<FactorID> getSelectedNodes() {
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        Vector<FactorID> fidVector = new Vector<FactorID>();
        
        int      size = ybGraph.getFactorCount();
        Factor factor = null;
        
        for(int i=0; i<size; i++) {
            factor = ybGraph.getFactorAt(i);
            
            if(factor.isFactorSelected()) {
                // Wenn der Node dem Graphen hinzugefügt wurde, so handelt sich 
                // es um einen Node und nicht um einen Factor
                if (factor.isFactorInGraph() == true ){
                    fidVector.add(factor.getFactorID());
                }
            }
            
        }
        
        return fidVector;
    }
    
    /**
     * Returns the IDs of selected NCF relations, but only when the selection state is SINGLE_EDGE,
     * MULTIPLE_EDGE or MIXED. Any other state gives an empty vector.
     */
    public Vector<RelationID> getNCFRelationSelection(){
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        Vector<RelationID> ridVector = new Vector<RelationID>();
        
        SelectionState state = UIStateManager.getInstance().getSelectionState();
        
        if(        (state != SelectionState.SINGLE_EDGE)
                && (state != SelectionState.MULTIPLE_EDGE)
                && (state != SelectionState.MIXED)   )
            {
            return ridVector;
        }
        
        // The relations are scanned by index, so the IDs come out in the graph's relation order.
        int size = ybGraph.getNCFRelationCount();
        ridVector = new Vector<RelationID>();
        YBNCFRelation rel;
        for (int i = 0 ; i < size ; i++){
            rel = ybGraph.getNCFRelationAt(i);
            if (rel.isSelected() == true){
                ridVector.add(rel.getId());
            }
        }
        return ridVector;
    }
    
    /**
     * Clears the flag only on factors placed in the graph, meaning nodes. Plain factors with
     * isFactorInGraph false keep their selection. Every NCF relation is then cleared as well.
     */
    public void deselectAllNodes() {
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        int      size = ybGraph.getFactorCount();
        Factor factor = null; 
        
        for(int i=0; i<size; i++) {
            factor = ybGraph.getFactorAt(i);
            if (factor.isFactorInGraph() == true){
                factor.setFactorSelected(false);
            }
        }   
        
        // alle NCF deselektieren
        YBNCFRelation rel;
        size = ybGraph.getNCFRelationCount();
        for(int i=0; i<size; i++) {
            rel = ybGraph.getNCFRelationAt(i);
            rel.setSelected(false);
        }
    }

    /**
     * A null ID, or an ID the graph cannot resolve to a factor, leaves the selection unchanged.
     * Adding an already selected factor just sets the flag to true again.
     */
    public void addFactorIDToSelection(FactorID factorID){
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        if(factorID != null) {
            Factor factor =  ybGraph.getFactorByID(factorID);
            if(factor != null) {
                factor.setFactorSelected(true);
            } 
        }
    }
        
    /**
     * Same null and unknown-ID handling as addFactorIDToSelection, but sets the flag to false.
     */
    public void removeFactorIDFromSelection(FactorID factorID){
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        if(factorID != null) {
            Factor factor =  ybGraph.getFactorByID(factorID);
            if(factor != null) {
                factor.setFactorSelected(false);
            }
        }
    }
    
    /**
     * A null ID does nothing. Otherwise the relation found for the ID is marked selected.
     */
    public void addNCFRelationToSelection(RelationID ncfRelationID){
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        if(ncfRelationID != null) {
            YBNCFRelation ncfRelation =  ybGraph.getNCFRelationByID(ncfRelationID);
            ncfRelation.setSelected(true);
            }
            
    }
    
    /**
     * Counterpart of addNCFRelationToSelection: a null ID does nothing, otherwise the relation is
     * marked deselected.
     */
    public void removeNCFRelationFromSelection(RelationID ncfRelationID){
    
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
    
        if(ncfRelationID != null) {
            YBNCFRelation ncfRelation =  ybGraph.getNCFRelationByID(ncfRelationID);
            ncfRelation.setSelected(false);
        }
    }
     
    /**
     * Returns false for a null ID and for an ID with no matching factor, the same answer as for an
     * existing unselected factor.
     */
    public boolean isFactorSelected(FactorID factorID){
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
            
        if(factorID != null) {
            Factor factor =  ybGraph.getFactorByID(factorID);
            if(factor != null) {
                return factor.isFactorSelected();
                }
            }
            
        return false;
    }
    
    /**
     * Same contract as isFactorSelected, but for NCF relations: a null or unresolved ID yields
     * false.
     */
    public boolean isEdgeSelected(RelationID relationID){
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        if(relationID != null){
            YBNCFRelation relation =  ybGraph.getNCFRelationByID(relationID);
            
            if(relation != null){
                return relation.isSelected();
            }
        }
        
        return false;
    }
    
    // Actor
    public Vector<Actor>  getSelectedActors(){
        Vector<Actor> actorVector = new Vector<Actor>();
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        Actor actor;
        int size = ybGraph.getActorCount();
        for (int i = 0 ; i < size ; i++){
            actor = ybGraph.getActorAt(i);
            if (actor.isSelected()){
                actorVector.add(actor);
            }
        }
        return actorVector;
    }
    
    /**
     * A null ID does nothing. Otherwise the actor found for the ID gets its flag set.
     */
    public void addActorToSelection(ActorID actorID){
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        if(actorID != null) {
            Actor actor =  ybGraph.getActorByID(actorID);
            actor.setSelected(true);
        }
    }

    /**
     * Counterpart of addActorToSelection, clearing the flag instead.
     */
    public void removeActorFromSelection(ActorID actorID){
         Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGrpah = workspace.getYbGraph();
        
        if(actorID != null) {
            Actor actor =  ybGrpah.getActorByID(actorID);
            actor.setSelected(false);
        }
           
    }
    
    /**
     * Collects selected groups in index order. Like the actor getter, it returns the objects and
     * ignores the UI selection state.
     */
    public Vector<Group> getSelectedGroups() {
        
        Vector<Group> groupVector = new Vector<Group>();
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        Group group = null;
            
        int size = ybGraph.getGroupCount();
        
        for(int i = 0 ; i < size ; i++){  
            group = ybGraph.getGroupAt(i);
            if(group.isSelected()){
                groupVector.add(group);
            }
        }
        
        return groupVector;
    }
    
    /**
     * Collects the selected YBObjects in the graph's object order. The vector is empty when none
     * is selected.
     */
    public Vector<YBObject> getSelectedObjects() {
        Vector<YBObject> objectVector = new Vector<YBObject>();
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        YBObject object;
        int size = ybGraph.getObjectCount();
        for (int i = 0 ; i < size ; i++){
            object = ybGraph.getObjectAt(i);
            if (object.isSelected()){
                objectVector.add(object);

            }
        }
        
        return objectVector;
    }
    
    /**
     * Returns the selected DB annotations of the selected factor; empty unless
     * exactly one factor is selected.
     */
    public Vector<DBAnnotation> getSelectedDBAttributes(){
        
        Vector<DBAnnotation> dbAttributeVector = new Vector<DBAnnotation>();
        // Because getSelectedFactors skips nodes, selected nodes do not count toward the
        // single-factor rule. One plain factor plus two nodes selected still yields that factor's
        // annotations, while two plain factors yield an empty vector.
        Vector<FactorID> factorVector = getSelectedFactors();
        
        if(factorVector.size() != 1){
            return dbAttributeVector;
        }
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        // Exactly one ID is present here, so index 0 is the only selected plain factor.
        Factor factor = ybGraph.getFactorByID(factorVector.get(0));
        int size = factor.getDBAnnotationCount();
        DBAnnotation dbAttribute;
        
        // Only annotations whose own selected flag is set are returned, so a selected factor with
        // no selected annotations gives an empty vector.
        for(int i = 0 ; i < size ; i ++){
            dbAttribute = factor.getDBAnnotationAt(i);
            if(dbAttribute.getSelected()){
                dbAttributeVector.add(dbAttribute);
            }
        }
        
        return dbAttributeVector;
    }
    
    /**
     * Shared filter for the selected and deselected getters. It returns the reporter's factorized
     * items whose flag equals isSelected, in reporter order. As long as no flag changes between
     * the two calls, each item lands in exactly one of the two results.
     */
    private Vector<FactorizedItem> getFactorizedItemsOfState(boolean isSelected) {
 
        Vector<FactorizedItem> selectedFactorizedItems 
                = new Vector<FactorizedItem>();
        
                Workspace workspace = WorkspaceManager.getActiveWorkspace();
                YBGraph ybGraph = workspace.getYbGraph();
        
        Reporter reporter = ybGraph.getReporter();

        int                          size = reporter.getFactorizedItemCount();
        FactorizedItem factorizedItem = null; 
        
        for(int i=0; i<size; i++) {
            factorizedItem = reporter.getFactorizedItemAt(i);
            if (factorizedItem.isSelected() == isSelected ) {
                selectedFactorizedItems.add(factorizedItem);
            }
        }           
        
        
        return selectedFactorizedItems;
            
        
    }

        
    /**
     * Delegates with true, so only items whose flag is set are returned.
     */
    public Vector<FactorizedItem> getSelectedFactorizedItems() {
        
            return getFactorizedItemsOfState(true);
    }


    /**
     * Delegates with false, giving the complement of getSelectedFactorizedItems.
     */
    public Vector<FactorizedItem> getDeselectedFactorizedItems() {
        return getFactorizedItemsOfState(false);
    }

    /**
     * Clears the flag on every factorized item of the reporter, with no filter by node or factor.
     */
    public void deselectAllFactorizedItems() {
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        Reporter reporter = ybGraph.getReporter();   
                
        int size = reporter.getFactorizedItemCount();
        FactorizedItem factorizedItem = null;
        
        for(int i = 0 ; i < size ; i++){
            factorizedItem = reporter.getFactorizedItemAt(i);
            factorizedItem.setSelected(false);
        }
        
    }
    
    /**
     * Same partition scheme as getFactorizedItemsOfState, applied to the parts of the graph's
     * YBDocument and kept in document order.
     */
    private Vector<ReportDocumentPart> getReportDocumentPartsOfState(
            boolean selectionState) {
        
        Workspace workspace = WorkspaceManager.getActiveWorkspace();
        YBGraph ybGraph = workspace.getYbGraph();
        
        YBDocument document = ybGraph.getYBDocument();
        int size = document.getPartCount();
        Vector<ReportDocumentPart> returnValue = new Vector<ReportDocumentPart>();
        for(int i = 0; i < size; i++) {
            
            ReportDocumentPart part = document.getPartAt(i);
            if(part.isSelected() == selectionState) {
                returnValue.add(part);
            }
            
        }
        return returnValue;
    }
    
    /**
     * Parts whose flag is set, in document order.
     */
    public Vector<ReportDocumentPart> getSelectedReportDocumentParts() {
        return getReportDocumentPartsOfState(true);
    }

    /**
     * Parts whose flag is clear; with the selected parts, these cover the whole document.
     */
    public Vector<ReportDocumentPart> getDeselectedReportDocumentParts() {
        return getReportDocumentPartsOfState(false);
    }
         
}
