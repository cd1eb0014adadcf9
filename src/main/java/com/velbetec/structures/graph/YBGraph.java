package com.velbetec.structures.graph;

import com.velbetec.structures.reporter.Reporter;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.FactorizedTextItem;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.structures.strings.YBObjectID;
import com.velbetec.structures.vectors.NCFRelationVector;
import com.velbetec.ui.views.reports2.YBDocument;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * This is the container class for all of the nodes/edges/factors used for creating a graph.
 */
public class YBGraph
{
    /**
     * Logs null-factor additions in addGraphFactor.
     */
    private static Logger logger = LogManager.getLogger(YBGraph.class);
	
	/**
	 * Suggested values for setRankDirection, which stores any non-null string and does not check
	 * it against these.
	 */
	public static final String RANKDIR_TOP_DOWN = "TB";
	public static final String RANKDIR_BOTTOM_UP = "BT";
	public static final String RANKDIR_LEFT_RIGHT = "LR";
	public static final String RANKDIR_RIGHT_LEFT = "RL";

    private String lockedBy = "";

//  information about this graph
	private YBGraphInfo graphInfo = new YBGraphInfo();
//  factors can be stored at two different places an unordered version and ordered version
    private Vector<Factor> graphFactors = new Vector<Factor>();
//    a date sorted version of the contents of graphFactors
    private Vector<Factor> dateSortedFactors = new Vector<Factor>();
//  relations
	private NCFRelationVector ncfRelationVector = new NCFRelationVector();
//  this is for lookup of variables by name
    private Hashtable<String,Factor> factorIDHashTable = new Hashtable<String,Factor>();
    
//  this is where the heads to the in-graph sub-graphs are stored
	private Vector<Factor> subgraphHeads = new Vector<Factor>();
//  a container to store Actors in
    private Vector<Actor> actors = new Vector<Actor>();

//  a container to store Groups in
    private Vector<Group> groups = new Vector<Group>();
	
// the preferred direction of the graph
    private String rankDirection = RANKDIR_TOP_DOWN;
	
//  YBObjects are non-factor entities for cognitive modeling
    private Vector<YBObject> objectVector = new Vector<YBObject>(); 
//  This is so the ID of the YBObject can be linked to the actual Object
    private Hashtable<String,YBObject> objectIDHashtable = new Hashtable<String,YBObject>();
    
//    This is the String that represents the entire reported text
    private String reportedText = new String();
//    This is the text represented as Factorized Text (FactorizedTextItem's)
    private Vector<FactorizedTextItem> factorizedText = new Vector<FactorizedTextItem>();     
	
	private String damageShortDescription = new String();
	private String incidentShortDescription = new String();

	//The reporter attached to this graph
	private Reporter reporter = new Reporter(); 

//  Lazily created document for this graph
	private YBDocument ybDocument = null;

	//constructor
	public YBGraph() {
		
	}
	/**
	 * Adds a YBObject to the container.
	 */
	public void addObject(YBObject object){
		// A null object is ignored. Otherwise it is added to both the list and the ID-string
		// table.
		if(object != null){
			objectVector.add(object);

			//and store it in the hashtable
			String idStr = object.getID().getIdString();
			// The table keeps one object per ID string. A second object with the same ID string
			// replaces the first here, while both stay in objectVector.
			objectIDHashtable.put(idStr, object);
		}
	}
	/**
	 * Removes a YBObject from the container.
	 */
	public void removeObject(YBObject object){
		if(object != null){
			objectVector.remove(object);
			
			//and remove it from the hashtable
			String idStr = object.getID().getIdString();
			// Removes whatever entry has this ID string, even if the table holds a different
			// object under it.
			objectIDHashtable.remove(idStr);
		}
	}
	/**
	 * Returns the number of YBObjects in this graph.
	 */
	public int getObjectCount(){
		return objectVector.size();
	}
	/**
	 * Returns the YBObject at the specified index.
	 */
	public YBObject getObjectAt(int index){
		return objectVector.get(index);
	}
	/**
	 * Does a lookup of the container contents and compares the ID specified with the
	 * contents of the IDs of the container. If a match is found that entity is returned.
	 */
	public YBObject getObjectByID(YBObjectID id){
		// Compares with equals on the YBObjectID and returns the first match in insertion order. A
		// null id returns null.
		YBObject returnValue = null;
		if(id != null){
			int size = getObjectCount();
			for(int i = 0; i < size; i++){
				YBObject object = getObjectAt(i);
				YBObjectID oID = object.getID();
				if(oID.equals(id)){
					returnValue = object;
					break;
				}
			}
		}
		return returnValue;
	}
    /**
     * Scans objectVector linearly and compares ID strings. It does not consult objectIDHashtable.
     */
    public YBObject getObjectByIDString(String idString){
		if(idString != null){
            YBObject object;
            int size = objectVector.size();
            for (int i = 0; i < size; i++) {
                object = objectVector.get(i);
                YBObjectID ybObjectID = object.getID();
                String oIdStr = ybObjectID.getIdString();
                if(oIdStr.equals(idString)){
                    return object;
                }
            }
            return null;
		}else{
			return null;
		}

    }
	
	/**
	 * Adds a Actor to the container in this class.
	 */
	public void addActor(Actor actor){
		if(actor != null){
			actors.add(actor);
		}
	}	
	/**
	 * Removes a Actor from the container in this class.
	 */
	public void removeActor(Actor actor){
		if(actor != null){
			actors.remove(actor);
		}
	}
	/**
	 * Returns all the Factors that are tagged with the Actor passed as an argument. 
	 */
	public Vector<Factor> getFactorsByActor(Actor actor){
		// Scans graphFactors in insertion order, so the result keeps that order. An empty graph
		// gives an empty Vector, never null.
		Vector<Factor> fVector = new Vector<Factor>();
		Factor factor;
		int size = getFactorCount();
		for(int i = 0; i < size; i++){
			factor = this.getFactorAt(i);
			if(factor.containsActor(actor)){
				fVector.add(factor);
			}
		}		
		return fVector;
	}
	/**
	 * Returns all the Factors that are of the specified Group.
	 */
	public Vector<Factor> getFactorsByGroup(Group group){
		// The group is dereferenced for its ID, so it must not be null.
		Vector<Factor> fVector = new Vector<Factor>();
		Factor factor;
		int size = getFactorCount();
		for(int i = 0; i < size; i++){
			factor = this.getFactorAt(i);
			if(factor.containsGroup(group.getGroupID())){
				fVector.add(factor);
			}
		}
		return fVector;
	}
	/**
	 * Returns all the Factors that contain the specified YBObject as a direct object. 
	 */
	public Vector<Factor> getFactorsByDirectObject(YBObject object){
		// The object is dereferenced for its ID, so it must not be null.
		Vector<Factor> fVector = new Vector<Factor>();
		Factor factor;
		int size = getFactorCount();
		for(int i = 0; i < size; i++){
			factor = this.getFactorAt(i);
			if(factor.containsDirectObject(object.getID())){
				fVector.add(factor);
			}
		}
		
		return fVector;
	}
	/**
	 * Returns a Vector with all the Factors that have YBObjects as indirect objects tagged in them.
	 */
	public Vector<Factor> getFactorsByIndirectObject(YBObject object){
		Vector<Factor> fVector = new Vector<Factor>();
		Factor factor;
		int size = getFactorCount();
		for(int i = 0; i < size; i++){
			factor = this.getFactorAt(i);
			if(factor.containsIndirectObject(object.getID())){
				fVector.add(factor);
			}
		}		
		return fVector;
	}
	/**
	 * Returns the number of Actors in this instance. 
	 */
	public int getActorCount(){
		return actors.size();
	}
	/**
	 * Returns the Actor at the specified index.
	 */
	public Actor getActorAt(int index){
		// Only negative indexes return null. An index at or past the end throws from Vector.get.
		if(index >= 0){
			return actors.get(index);
		}else{
			return null;
		}
	}
	
	/**
	 * Does a lookup of the Actor container trying to find the entry that matches the ID
	 * given as an argument. If no entry is found a null pointer is returned.
	 */
	public Actor getActorByID(ActorID actorID){
		if(actorID != null){
			int size = getActorCount();
			Actor actor;
			ActorID aID;
			for(int i = 0; i < size; i++){
				actor = this.getActorAt(i);
				aID = actor.getId();
				// Uses equals on the ActorID and returns the first match in insertion order.
				if(aID.equals(actorID)){
					return actor;
				}
			}			
		}
		return null;
	}
	/**
	 * Tries to find the Actor that contains the idString as its id string.
	 */
	public Actor getActorByIDString(String idString){
		// A null idString matches nothing and returns null, because equals(null) is false.
		int size = this.getActorCount();
		Actor actor;
		ActorID actorID;
		String aidString;
		for(int i = 0; i < size; i++){
			actor = this.getActorAt(i);
			actorID = actor.getId();
			aidString = actorID.getIdString();
			if(aidString.equals(idString)){
				return actor;
			}
		}		
		return null;
	}
	
	/**
	 * Adds a Group to the container in this class.
	 */
	public void addGroup(Group group){
		if(group != null){
			groups.add(group);
		}
	}	
	/**
	 * Removes a Group from the container in this class.
	 */
	public void removeGroup(Group group){
		if(group != null){
			groups.remove(group);
		}
	}	

	/**
	 * Returns the number of Groups in this instance. 
	 */
	public int getGroupCount(){
		return groups.size();
	}
	/**
	 * Returns the Group at the specified index.
	 */
	public Group getGroupAt(int index){
		if(index >= 0 && index < groups.size()){
			return groups.get(index);
		}else{
			return null;
		}
	}
	
	/**
	 * Does a lookup of the Group container trying to find the entry that matches the ID
	 * given as an argument. If no entry is found a null pointer is returned.
	 */
	public Group getGroupByID(GroupID groupID){
		if(groupID != null){
			int size = this.getGroupCount();
			Group g;
			GroupID gid;
			String sBuf;
			// Groups match by ID string, not by GroupID identity.
			String idString = groupID.getIdString();
			for(int i = 0; i < size; i++){
				g = this.getGroupAt(i);
				gid = g.getGroupID();
				sBuf = gid.getIdString();
				if(sBuf.equals(idString)){
					return g;
				}
			}			
		}
		return null;
	}
	/**
	 * Get the Group by an idString contained. Returns null if no Group could be found.
	 */
	public Group getGroupByIDString(String groupIDString){
		// Null and empty strings return null without scanning.
		if(groupIDString != null && groupIDString.length() != 0){
			int size = groups.size();
			Group group;
			GroupID groupID;
			String idStr;
			for(int i = 0; i < size; i++){
				group = groups.get(i);
				groupID = group.getGroupID();
				idStr = groupID.getIdString();
				if(idStr.equals(groupIDString)){
					return group;
				}
			}
		}else{
			return null;
		}
		
		return null;
	}
	/**
	 * Returns all available groups.
	 */
	public Vector<Group> getGroups(){
		// Returns the live Vector. Changes made through it change this graph's groups.
		return groups;
	}
	/**
	 * Sets the container that will use for the groups. The Vector given as an argument
	 * will replace all contained elements of this class.
	 */
	public void setGroups(Vector<Group> knownGroups) {
		if(knownGroups != null){
			// Keeps the caller's Vector itself, so later changes on either side are shared. A null
			// argument is ignored.
			groups = knownGroups;
		}
		
	}
	/**
	 * Returns the number of Factors in the Graph.
	 */
    public int getFactorCount() {
        return graphFactors.size();
    }
    /**
	 * Returns a Factor from our date sorted vector of factors.
     */
    public Factor getDateSortedFactorAt(int index){
        // Out-of-range indexes return null rather than throwing.
        if(index >= 0 && index < dateSortedFactors.size()){
            return dateSortedFactors.elementAt(index);           
        }else{
            return null;
        }    
    }
    /**
	 * Returns the Factor at the specified index.
     */
    public Factor getFactorAt(int num){
        if(num >= 0 && num < graphFactors.size()){
            return graphFactors.get(num);
        }else{
            return null;
        }
    }

	/**
	 * Does a lookup based on the contents of the hashtable to see if this ID belongs to here.
	 * Works just like a hashtable lookup - either getting a match or a null pointer.
	 */
    public Factor getFactorByID(FactorID factorID) {
    		// Factors are keyed by FactorID.toString(). addGraphFactor and removeGraphFactor use
    		// the same key, so all three must stay in step.
    		Factor retValue = null;
    		
    		if(factorID != null){
    			retValue = factorIDHashTable.get(factorID.toString());		
    		}
    		
        return retValue;
    }

    /** Adds a graph Factor to the lists of Factors in this graph. 
     * @throws Exception if a Factor with the same ID is already in this graph */
    public void addGraphFactor(Factor ybGraphFactor) throws Exception {
        // The duplicate check runs before any insertion, so a rejected factor leaves the table,
        // graphFactors and dateSortedFactors unchanged.
        if (ybGraphFactor != null) {
            FactorID graphID = ybGraphFactor.getFactorID();
            Factor factorBuf = null;
            factorBuf = factorIDHashTable.get(graphID.toString());
            if(factorBuf != null){
            	throw new Exception("Double ID Exception for Factor ID "+ factorBuf.getFactorID().toString());
            }
            
            // graphFactors, dateSortedFactors and the ID table must always hold the same factors.
            // removeGraphFactor clears all three.
            factorIDHashTable.put(graphID.toString(), ybGraphFactor);
            graphFactors.add(ybGraphFactor);
            addGraphToDateSortedVector(ybGraphFactor);
            
        } else {
            // A null factor is logged with a stack trace but not thrown, so callers carry on.
            logger.error("Cannot add NULL factor to Graph");
            RuntimeException npe = new RuntimeException();
            npe.printStackTrace();
        }
    }

//      This is called when the time has changed so we can re-order the dateSortedVectors as well
    public void dateResortFactor(Factor factor){
        // Call this after a factor's timestamp changes. Otherwise dateSortedFactors keeps it at
        // its old position. Removal uses equals, and the factor is reinserted by its new starting
        // date.
        dateSortedFactors.remove(factor);
        addGraphToDateSortedVector(factor);
    }

//      This is to add a Factor to the date sorted vector
    private void addGraphToDateSortedVector(Factor ybGraphFactor){
        // Keeps dateSortedFactors ordered by ascending starting date, with all undated factors at
        // the end.
        int size = dateSortedFactors.size();
        Factor factor;
        Timestamp timestamp = ybGraphFactor.getTimestamp();
        Date date = timestamp.getStartingPoint();

        //        this is so that we don't try to compare at each point if there aren't any other Factors to compare
        if(size == 0){
            dateSortedFactors.add(ybGraphFactor);
            return;
        }

//        if this factor has a null date or a no knowable date we just tack it on the last position and we're done
        if(date == null){
            // Undated factors go last, after any earlier undated ones, in the order they were
            // added.
            dateSortedFactors.add(ybGraphFactor);
            return;
        }else{
            for(int i = 0; i < size; i++){
                factor = dateSortedFactors.get(i);
                Timestamp fTimestamp = factor.getTimestamp();
                Date fDate = fTimestamp.getStartingPoint();
                if(fDate == null){
//                    just entered into the slot that contains a Factor whose Date is null
                    dateSortedFactors.insertElementAt(ybGraphFactor, i);
                    return;
                }else{
                    // Uses a strict after test, so a factor with an equal date goes behind the
                    // existing ones. With dates [1, 3, null], a new factor dated 3 gives [1, 3,
                    // 3(new), null].
                    if(fDate.after(date)){
                        dateSortedFactors.insertElementAt(ybGraphFactor,i);
                        return;
                    }
                }
            }
            // Reached only when every existing factor is dated no later than this one.
            dateSortedFactors.add(ybGraphFactor);
        }

    }

    /** Removes the graph <b>factor</b> from this graph. */
    public void removeGraphFactor(Factor ybGraphFactor) {
        if (ybGraphFactor != null) {
            FactorID factorID = ybGraphFactor.getFactorID();
	        // The factor's ID must not be null, since its string form is the table key.
	        factorIDHashTable.remove(factorID.toString());
            graphFactors.remove(ybGraphFactor);
            dateSortedFactors.remove(ybGraphFactor);            
        }
    }
	/**
	 Returns the information about this graph including title, author, creation date etc...
	 */
	public YBGraphInfo getGraphInfo() {
		return graphInfo;
	}
	/**
	 * Sets the information about this graph only not the nodes, relations etc...
	 */
	public void setGraphInfo(YBGraphInfo graphInfo) {
		if(graphInfo != null){
			this.graphInfo = graphInfo;
		}
	}
	/**
	 * Returns the ranking direction specified for this graph. 
	 */
	public String getRankDirection(){
		return rankDirection;
	}
	/**
	 * Sets the ranking direction for this graph. 
	 */
	public void setRankDirection(String rankDirection){
		if(rankDirection != null){
			this.rankDirection = rankDirection;
		}
	}

	/**
	 * Used for Testing. Prints out all Factor ID's in order.
	 *
	 */
    public void printAll() {
        int size = getFactorCount();
        Factor factor;
        String fid;
        for(int i = 0; i < size; i++){
            factor = getFactorAt(i);
            fid = factor.getFactorID().getIdString();
            System.out.println(fid);
        }
    }
	/**
	 * Adds a NCF Relation into this instance container. 
	 */
	public void addNCFRelation(YBNCFRelation relation){
		if(relation != null){
			// Only stores the relation. Factor edge counts are not touched here.
			ncfRelationVector.addYBNCFRelation(relation);
		}
	}
	/**
	 * Removes a NCF Relation from this instance container. 
	 */
	public void removeNCFRelation(YBNCFRelation relation){
		if(relation != null){
			ncfRelationVector.removeYBNCFRelation(relation);		
			
			//update Factors counters that are keeping track of their relation usage.
			FactorID causeID = relation.getCauseFactor();
			// Each endpoint's edge count drops once. Endpoints that are not factors of this graph
			// are skipped.
			FactorID effectID = relation.getEffectFactor();
			Factor causeFactor = getFactorByID(causeID);
			if(causeFactor != null){
				causeFactor.decreaseEdgeCount();
			}
			Factor effectFactor = getFactorByID(effectID);
			if(effectFactor != null){
				effectFactor.decreaseEdgeCount();
			}
		}
	}
	/**
	 * Returns the number of NCF Relations in this instance container. 
	 */
	public int getNCFRelationCount(){
		return ncfRelationVector.getYBNCFRelationCount();
	}
	/**
	 * Returns the NCF Relation at specified index. 
	 */
	public YBNCFRelation getNCFRelationAt(int index){
		if(index >= 0 && index < ncfRelationVector.getYBNCFRelationCount()){
			return ncfRelationVector.getYBNCFRelationAt(index);
		}else{
			return null;
		}
	}
	/**
	 * Tries to find a NCF Relation that matches the RelationID specified as an argument. If no such 
	 * Relation is found NULL is returned.
	 */
	public YBNCFRelation getNCFRelationByID(RelationID id){
		if(id != null){
			return ncfRelationVector.getNCFByID(id);
		}else{
			return null;
		}
	}
	/**
	 * Returns the Vector that contains all relations connected to this FactorID. 
	 */
	public NCFRelationVector getNCFRelationsByFactor(FactorID id){
		if(id != null){
			return ncfRelationVector.getYBNCFRelationByFactorID(id);
		}else{
			return null;
		}
	}
	/**
	 * Returns the Vector that contains all the relations that have this effectID. 
	 */	
	public NCFRelationVector getNCFRelationsByEffect(FactorID effectID){
		if(effectID != null){
			return ncfRelationVector.getYBNCFRelationsByEffect(effectID);			
		}else{
			return null;
		}
	}
	/**
	 * Returns the Vector that contains all the relations that have this causeID.
	 */
	public NCFRelationVector getNCFRelationsByCause(FactorID causeID){
		if(causeID != null){
			return ncfRelationVector.getYBNCFRelationsByCause(causeID);
		}else{
			return null;
		}
	}
	/**
	 * Returns the YBNCFRelation that contains both the causeID and the effectID.  If no such causeID/effectID combo
	 * exists then null is returned.
	 */
	public YBNCFRelation getNCFRelationByCauseAndEffect(FactorID causeID, FactorID effectID){
		// Returns the first relation, in stored order, whose cause is causeID and whose effect ID
		// string equals effectID's. Returns null if there is none.
		YBNCFRelation returnValue = null;
		NCFRelationVector causes = getNCFRelationsByCause(causeID);
		int size = causes.getYBNCFRelationCount();
		FactorID relEffectID;
		String strBuf1, strBuf2;
		YBNCFRelation relation;
		for(int i = 0; i < size; i++){
			relation = causes.getYBNCFRelationAt(i);
			relEffectID = relation.getEffectFactor();
			strBuf1 = relEffectID.getIdString();
			strBuf2 = effectID.getIdString();
			if(strBuf1.equals(strBuf2)){
				returnValue = relation;
				break;
			}
		}
		
		return returnValue;
	}
	/**
	 * Does a check to see if an NCF Relation exists at all. Returns true if a relation with
	 * this cause and effect exists, false otherwise.
	 */
	public boolean ncfRelationExists(FactorID cause, FactorID effect) {
		
		// A null effect returns false. Cause and effect are compared by toString, not by equals.
		if(effect != null){
			int size = ncfRelationVector.getYBNCFRelationCount();
			YBNCFRelation rel;
			FactorID compCause, compEffect;
			for(int i = 0; i < size; i++){
				rel = ncfRelationVector.getYBNCFRelationAt(i);				
				compCause = rel.getCauseFactor();
				compEffect = rel.getEffectFactor();
				if(compCause.toString().equals(cause.toString()) && compEffect.toString().equals(effect.toString())){
					return true;
				}
			}			
		}
		
		return false;
	}
	/**
	 * Returns the number if Facts (NOT Factors) that are in the list of Facts. 
	 */
	public int getFactOnlyCount(){
		// Rebuilds the fact list on every call, so each call scans all factors.
		return getFactOnlyVector().size();
		
	}
	/**
	 * Returns the Fact at this location. 
	 */
	public Factor getFactFromFactOnlyList(int index){
		// The index counts only factors not in the graph, in insertion order. An out-of-range
		// index throws from Vector.get.
		return getFactOnlyVector().get(index);
	}
	/**
	 * Returns a Vector with all of the Facts that are not in the Graph.
	 */
	private Vector<Factor> getFactOnlyVector(){
		Vector<Factor> factorVector = new Vector<Factor>();
		int size = this.getFactorCount();
		Factor factor;
		for(int i = 0; i < size; i++){
			factor = this.getFactorAt(i);
			// A "fact" here is a factor whose isFactorInGraph() is false.
			if(factor.isFactorInGraph() == false){
				factorVector.add(factor);
			}
		}
		
		return factorVector;
	}
	/**
	 * Returns the Vector that contains all the Actors included in this graph.
	 */
	public Vector<Actor> getAllActors() {
        // Returns the live Vector, not a copy.
        return actors;
	}
	/**
	 * Adds a Factor to the list that will contain all the subgraph heads
	 * that are in this graph. A null Factor or one already in the list is ignored.
	 */
	public void addSubgraphHead(Factor factor){
		if(factor == null){
            return;
		}
		
		// Membership uses equals, so a factor already present is not added twice.
		if(subgraphHeads.contains(factor)){
			return;
		}else{
			subgraphHeads.add(factor);
		}
		
	}
	
	/**
	 * Removes a Factor from the list of subgraph heads of this graph.
	 * A null Factor is ignored.
	 */	
	public void removeSubgraphHead(Factor factor){
		if(factor == null){
			return;
		}
		
		subgraphHeads.remove(factor);
	}
	
	/**
	 * Returns the amount of subgraph heads that have been added.
	 */
	public int getSubgraphHeadCount(){
		return subgraphHeads.size();
	}
	
	/**
	 * Returns true if the Factor passed in belongs to the set of subgraph heads of
	 * this graph, false otherwise. It is possible to ask for a Factor that does not
	 * exist in which case this call would return false as well.
	 */
	public boolean isSubgraphHead(Factor factor){
		return subgraphHeads.contains(factor);
	}
	
   /**
	 * Gets the Factor that is at this index in the list of subgraph heads
	 * that have been added. If an invalid index is given then null is returned.
	 */
	public Factor getSubgraphHeadAt(int index){
		if(index >= 0 && index < subgraphHeads.size()){
			return subgraphHeads.get(index);
		}else{
			return null;
		}
	}

	public String getLockedBy() {
		return lockedBy;
	}

	public void setLockedBy(String lockedBy) {
		this.lockedBy = lockedBy;
	}

	public String getReportedText() {
		return reportedText;
	}
	
	public void setReportedText(String reportedText) {
		this.reportedText = reportedText;
	}
	/**
	 * Returns the number of FactorizedTextItems in the list of items that makes up the text report. 
	 */
	public int getFactorizedTextItemCount(){
		return this.factorizedText.size();
	}
	/**
	 * Returns the FactorizedTextItem at this specified index. 
	 */
	public FactorizedTextItem getFactorizedTextItemAt(int index){
		return factorizedText.get(index);
	}
	/**
	 * Removes the FactorizedTextItem passed in as an argument. 
	 */
	public void removeFactorizedTextItem(FactorizedTextItem item){
		factorizedText.remove(item);
	}
	/**
	 * Adds a FactorizedTextItem to the list that is being used to represent the text node.
	 */
	public void addFactorizedTextItem(FactorizedTextItem item){
		factorizedText.add(item);
	}
	/**
	 * Resets the FactorizedTextItem Vector by replacing it with an empty one.
	 */
	public void clearFactorizedTextItems(){
		factorizedText = new Vector<FactorizedTextItem>();
	}
	/**
	 * This is the short description that can be used to describe the damage the incident caused.
	 */
	public String getDamageShortDescription() {
		return damageShortDescription;
	}
	/**
	 * This is the short description that can be used to describe the damage the incident caused.
	 */
	public void setDamageShortDescription(String damageShortDescription) {
		this.damageShortDescription = damageShortDescription;
	}
	/**
	 * This is a short description of what happened in the incident modeled by this instance of
	 * the YBGraph. This should be short 2-3 sentences or so that describe at a high level what
	 * happened. 
	 */
	public String getIncidentShortDescription() {
		return incidentShortDescription;
	}
	/**
	 * This is a short description of what happened in the incident modeled by this instance of
	 * the YBGraph. This should be short 2-3 sentences or so that describe at a high level what
	 * happened. 
	 */
	public void setIncidentShortDescription(String incidentShortDescription) {
		this.incidentShortDescription = incidentShortDescription;
	}

	public void setReporter(Reporter reporter) {
		this.reporter = reporter;
	}

	public Reporter getReporter() {
		return reporter;
	}
	
	/**
	 * Returns the YBDocument attached to this instance, creating it on first use. 
	 */
	public YBDocument getYBDocument(){
		// Created once on first call and reused afterwards. It is bound to this graph instance.
		if(ybDocument == null){
			ybDocument = new YBDocument(this);
		}
		return ybDocument;
	}
}
