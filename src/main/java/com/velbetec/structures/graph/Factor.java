package com.velbetec.structures.graph;

import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.FactorName;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.structures.strings.NodeKindID;
import com.velbetec.structures.strings.YBObjectID;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A Factor is an object data structure that bundles all possible information of an object.
 * The responsible Actors can be linked to it.
 * The associated Groups can be linked to it.
 * The associated DirectObjects can be linked to it.
 * The associated IndirectObjects can be linked to it.
 */
public class Factor {

    /**
     * A Display contains the information how an object is displayed in the graphical representation.
     */
    private Display display = new Display();

    /**
     * The Annotation of this factor.
     */
    private Annotation annotation = new Annotation();

    /**
     * The ID of this factor.
     */
    private FactorID factorID = new FactorID();

    /**
     * The FactorName is the name that is displayed for the reference to a factor.
     */
    private FactorName factorName = null;

    /**
     * The FactorText is the concrete description of the factor.
     */
    private String factorText = NEW_FACTOR_TEXT;

    /**
     * This list of IDs denote the causal factors which have been added as causing by this factor.
     */
    private Vector<FactorID> causalFactorIDs = new Vector<FactorID>();

    /**
     * The timestamp of this factor.
     */
    private Timestamp timestamp = new Timestamp();

    /**
     * A hashtable that contains all the free attributes with their names as key.
     */
    private Hashtable<String, YBNameValueType> freeAttributeHashtable = new Hashtable<String, YBNameValueType>();

    /**
     * A vector that contains all free attributes which are attached to an object.
     */
    private Vector<YBNameValueType> freeAttributeVector = new Vector<YBNameValueType>();

    /**
     * A hash table containing all the db annotations with the name as key.
     */
    private Hashtable<String, DBAnnotation> dbAttributeHashtable = new Hashtable<String, DBAnnotation>();

    /**
     * A vector containing all the db annotations.
     */
    private Vector<DBAnnotation> dbAttributeVector = new Vector<DBAnnotation>();

    /**
     * This Vector holds all Actors that are responsible for this factor.
     */
    private Vector<Actor> allActors = new Vector<Actor>();

    /**
     * This Vector holds all Groups that are involved in or contributed to this factor.
     */
    private Vector<GroupID> allGroups = new Vector<GroupID>();

    /**
     * This Vector holds all directly concerned objects related to this factor.
     */
    private Vector<YBObjectID> allDirectObjects = new Vector<YBObjectID>();

    /**
     * This Vector holds all indirectly concerned objects related to this factor.
     */
    private Vector<YBObjectID> allIndirectObjects = new Vector<YBObjectID>();

    /**
     * The ID of the NodeKind that defines what kind of node this is.
     */
    private NodeKindID nodeKindID;

    /**
     * A name in the hash table that indicates if the factor is in the graph.
     */
    private static final String IN_GRAPH = "in graph";

    /**
     * A name in the hash table that holds the number of edges of the factor.
     */
    private static final String EDGE_COUNT = "edge_count";

    /**
     * A name in the hash table that indicates if the factor has been checked during NCF.
     */
    private static final String CHECKED_NCF = "checked_ncf";

    /**
     * A name in the hash table that indicates if the factor has been checked during CST.
     */
    private static final String CHECKED_CST = "checked_cst";

    /**
     * The free attribute that indicates if the factor is selected.
     */
    private YBNameValueType selected;

    /**
     * Initial text of every new factor. factorText can only be replaced by non-null text, so it is
     * never null.
     */
    public static final String NEW_FACTOR_TEXT = "";

    /**
     * The name, node kind and every object field start non-null, and the setters below ignore
     * null. Callers may rely on the getters never returning null.
     */
    public Factor() {
        this.factorName = new FactorName();
        this.nodeKindID = NodeKind.NK_UNSPECIFIED.getId();

        Workspace workspace = WorkspaceManager.getActiveWorkspace();

        // Without an active workspace, the field-initialized Timestamp is kept with no starting
        // point set. With one, its graph and graph info are expected to be non-null.
        if (workspace != null) {
            YBGraph ybGraph = workspace.getYbGraph();

            YBGraphInfo ybGraphInfo = ybGraph.getGraphInfo();

            Date masterDate = ybGraphInfo.getMasterDate();

            // Replaces the field-initialized Timestamp, so the master date applies to a fresh
            // object.
            this.timestamp = new Timestamp();

            this.timestamp.setStartingPoint(masterDate);
        }
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    /**
     * Sets the Annotation.
     *
     * @param annotation The annotation to be set.
     */
    public void setAnnotation(Annotation annotation) {
        if (annotation != null) {
            this.annotation = annotation;
        }
    }

    /**
     * Adds a factor ID.
     *
     * @param factorID The factor ID to be added.
     */
    public void addFactorID(FactorID factorID) {
        if (factorID != null) {
            // Duplicates are allowed. removeFactorID removes only the first equal entry.
            causalFactorIDs.add(factorID);
        }
    }

    /**
     * Removes a factor ID.
     *
     * @param ncfID The factor ID to be removed.
     */
    public void removeFactorID(FactorID ncfID) {
        if (ncfID != null) {
            causalFactorIDs.remove(ncfID);
        }
    }

    /**
     * Gets the count of factor IDs.
     *
     * @return The count of factor IDs.
     */
    public int getFactorCount() {
        return causalFactorIDs.size();
    }

    /**
     * Gets a factor ID at the specified position.
     *
     * @param index The position to get the factor ID from.
     * @return The fetched factor ID.
     */
    public FactorID getFactorIDAt(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= 0 && index < causalFactorIDs.size()) {
            return causalFactorIDs.get(index);
        }
        return null;
    }

    public Display getDisplay() {
        return display;
    }

    public void setDisplay(Display display) {
        if (display != null) {
            this.display = display;
        }
    }

    public FactorID getFactorID() {
        return factorID;
    }

    public void setFactorID(FactorID factorID) {
        if (factorID != null) {
            this.factorID = factorID;
        }
    }

    public FactorName getFactorName() {
        return factorName;
    }

    public void setFactorName(FactorName factorName) {
        if (factorName != null) {
            this.factorName = factorName;
        }
    }

    /**
     * Gets the text of this factor.
     *
     * @return The text of this factor.
     */
    public String getFactorText() {
        return factorText;
    }

    /**
     * Sets the text of this factor.
     *
     * @param factorText The text of this factor.
     */
    public void setFactorText(String factorText) {
        if (factorText != null) {
            this.factorText = factorText;
        }
    }

    /**
     * Gets the timestamp.
     *
     * @return The timestamp.
     */
    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        if (timestamp != null) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Gets the Vector containing all the Actors.
     *
     * @return The Vector containing all the Actors.
     */
    public Vector<Actor> getAllActors() {
        return allActors;
    }

    /**
     * Adds a Actor.
     *
     * @param actor The Actor to be added.
     */
    public void addActor(Actor actor) {
        if (actor != null) {
            // Actors are kept unique by equals, so adding the same actor twice stores it once.
            if (!containsActor(actor)) {
                allActors.add(actor);
            }
        }
    }

    /**
     * Removes a Actor.
     *
     * @param actor The Actor to be removed.
     */
    public void removeActor(Actor actor) {
        if (actor != null) {
            allActors.remove(actor);
        }
    }

    /**
     * Gets the count of Actors.
     *
     * @return The count of Actors.
     */
    public int getActorCount() {
        return allActors.size();
    }

    /**
     * Gets a Actor at a given position.
     *
     * @param index The position where the Actor is to be fetched from.
     * @return The Actor from the given position.
     */
    public Actor getActorAt(int index) {
        if (index >= 0 && index < allActors.size()) {
            return allActors.get(index);
        }
        return null;
    }

    /**
     * Gets the Vector containing all the Groups.
     *
     * @return The Vector containing all the Groups.
     */
    public Vector<GroupID> getAllGroups() {
        return allGroups;
    }

    /**
     * Adds a Group.
     *
     * @param group The Group to be added.
     */
    public void addGroup(GroupID group) {
        if (group != null) {
            // Groups are not deduplicated here. containsGroup compares id strings, not object
            // identity.
            allGroups.add(group);
        }
    }

    /**
     * Removes a Group.
     *
     * @param group The Group to be removed.
     */
    public void removeGroup(GroupID group) {
        if (group != null) {
            allGroups.remove(group);
        }
    }

    /**
     * Gets the count of Groups.
     *
     * @return The count of Groups.
     */
    public int getGroupCount() {
        return allGroups.size();
    }

    /**
     * Gets a Group at a given position.
     *
     * @param index The position from which to fetch the Group.
     * @return The Group fetched from the given position.
     */
    public GroupID getGroupAt(int index) {
        if (index >= 0) {
            return allGroups.get(index);
        }
        return null;
    }

    /**
     * Returns the NodeKindID for this Factor.
     *
     * @return the NodeKindID for this Factor.
     */
    public NodeKindID getNodeKindID() {
        return nodeKindID;
    }

    /**
     * Sets the NodeKindID.
     *
     * @param nodeKindID The NodeKindID.
     */
    public void setNodeKindID(NodeKindID nodeKindID) {
        if (nodeKindID != null) {
            this.nodeKindID = nodeKindID;
        }
    }

    /**
     * Adds a free attribute to this factor.
     *
     * @param attribute The free attribute to be added.
     */
    public void addFreeAttribute(YBNameValueType attribute) {
        if (attribute != null) {
            // The first attribute with a given name wins; later ones with that name are ignored,
            // not replaced. The table serves lookup by name and the vector keeps insertion order.
            // Both must change together so counts and indexes agree.
            if (freeAttributeHashtable.get(attribute.getName()) == null) {
                freeAttributeHashtable.put(attribute.getName(), attribute);
                freeAttributeVector.add(attribute);
            }
        }
    }

    /**
     * Gets a free attribute of this factor by its name.
     *
     * @param name The name of the free attribute to be fetched.
     * @return The free attribute of which the name is given.
     */
    public YBNameValueType getFreeAttributeByName(String name) {
        if (name != null) {
            return freeAttributeHashtable.get(name);
        }
        return null;
    }

    /**
     * Removes a free attribute of this factor by its name.
     *
     * @param name The name of the free attribute to be removed.
     */
    public void removeFreeAttributeByName(String name) {
        if (name != null) {
            // An unknown name removes nothing from either collection, because the vector never
            // holds null.
            YBNameValueType ybNameValueType = freeAttributeHashtable.remove(name);
            freeAttributeVector.remove(ybNameValueType);
        }
    }

    /**
     * Gets the count of free attributes of this factor.
     *
     * @return The count of free attributes of this factor.
     */
    public int getFreeAttributeCount() {
        return freeAttributeVector.size();
    }

    /**
     * Gets an attribute by its position.
     *
     * @param index The position of the attribute to be fetched.
     * @return The free attribute at the given position.
     */
    public YBNameValueType getFreeAttributeAt(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= 0 && index < freeAttributeVector.size()) {
            return freeAttributeVector.get(index);
        }
        return null;
    }

    /**
     * Indicates whether this objects is connected to a Actor.
     *
     * @param actor The Actor to be checked for whether this object is connected to it.
     * @return True, if this object is connected to the given Actor. False if not.
     */
    public boolean containsActor(Actor actor) {
        if (actor != null) {
            return allActors.contains(actor);
        }
        return false;
    }

    /**
     * Indicates whether this objects is connected to a Group.
     *
     * @param id The GroupID to be checked for whether this object is connected to it.
     * @return True, if this object is connected to the given GroupID. False if not.
     */
    public boolean containsGroup(GroupID id) {
        if (id != null) {
            int size = getGroupCount();

            // Groups match by id string, so distinct GroupID objects with the same string count as
            // the same group.
            String idStr = id.getIdString();
            for (int i = 0; i < size; i++) {
                GroupID group = getGroupAt(i);
                String sBuf = group.getIdString();

                if (sBuf.equals(idStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Indicates whether this objects is connected to a DirectObject.
     *
     * @param id The YBObjectID to be checked for whether this object is connected to it.
     * @return True, if this object is connected to the given YBObjectID. False if not.
     */
    public boolean containsDirectObject(YBObjectID id) {
        if (id != null) {
            int size = getDirectObjectCount();

            String idStr = id.getIdString();
            for (int i = 0; i < size; i++) {
                YBObjectID object = getDirectObjectAt(i);
                String sBuf = object.getIdString();

                if (sBuf.equals(idStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Indicates whether this objects is connected to a IndirectObject.
     *
     * @param id The YBObjectID to be checked for whether this object is connected to it.
     * @return True, if this object is connected to the given YBObjectID. False if not.
     */
    public boolean containsIndirectObject(YBObjectID id) {
        if (id != null) {
            int size = getIndirectObjectCount();

            String idStr = id.getIdString();
            for (int i = 0; i < size; i++) {
                YBObjectID object = getIndirectObjectAt(i);
                String sBuf = object.getIdString();

                if (sBuf.equals(idStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true if this factor is contained in the graph.
     *
     * @return True  if this factor is contained in the graph, false if not.
     */
    public boolean isFactorInGraph() {
        // Flags are stored as string-valued free attributes. Reading a missing flag creates it as
        // "false", so even a read can raise getFreeAttributeCount.
        YBNameValueType ingraph = this.getFreeAttributeByName(IN_GRAPH);
        if (ingraph == null) {
            ingraph = new YBNameValueType(IN_GRAPH, "boolean", "false");
            this.addFreeAttribute(ingraph);
        }
        // Only the exact string "true" counts as set; any other value reads as false.
        if (ingraph.getValue().equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Sets wether this factor is contained in the graph or not.
     *
     * @param factorInGraph True, if this factor is contained in the graph, false if not.
     */
    public void setFactorInGraph(boolean factorInGraph) {
        YBNameValueType ingraph = this.getFreeAttributeByName(IN_GRAPH);
        if (ingraph == null) {
            ingraph = new YBNameValueType(IN_GRAPH, "boolean", "false");
            this.addFreeAttribute(ingraph);
        }

        if (factorInGraph) {
            ingraph.setValue("true");
        } else {
            ingraph.setValue("false");
        }
    }

    /**
     * Gets the number of edges connected to it.
     *
     * @return The number of edges connected to it.
     */
    public int getEdgeCount() {
        // Reading a missing count creates it at "0".
        YBNameValueType edgeCount = this.getFreeAttributeByName(EDGE_COUNT);
        if (edgeCount == null) {
            edgeCount = new YBNameValueType(EDGE_COUNT, "integer", "0");
            this.addFreeAttribute(edgeCount);
        }
        // The stored value must be a decimal integer string; anything else makes Integer.valueOf
        // throw NumberFormatException.
        int intEdgeCount = Integer.valueOf(edgeCount.getValue());
        return intEdgeCount;
    }

    /**
     * Increases the edge count attribute.
     */
    public void increaseEdgeCount() {
        YBNameValueType edgeCount = this.getFreeAttributeByName(EDGE_COUNT);
        if (edgeCount == null) {
            // A missing count is created directly at 1, the same result as creating it at 0 and
            // then incrementing.
            edgeCount = new YBNameValueType(EDGE_COUNT, "integer", "1");
            this.addFreeAttribute(edgeCount);
        } else {
            int intEdgeCount = Integer.valueOf(edgeCount.getValue());
            intEdgeCount++;
            edgeCount.setValue(String.valueOf(intEdgeCount));
        }
    }

    /**
     * Decreases the edge count attribute, not below zero.
     */
    public void decreaseEdgeCount() {
        YBNameValueType edgeCount = this.getFreeAttributeByName(EDGE_COUNT);
        if (edgeCount == null) {
            // A missing count is created at 0; there is nothing to decrement.
            edgeCount = new YBNameValueType(EDGE_COUNT, "integer", "0");
            this.addFreeAttribute(edgeCount);
        } else {
            int intEdgeCount = Integer.valueOf(edgeCount.getValue());
            // Clamped at zero. Example: 0 stays 0, while 2 becomes 1.
            if (intEdgeCount > 0) {
                intEdgeCount--;
            }
            edgeCount.setValue(String.valueOf(intEdgeCount));
        }
    }

    /**
     * Returns true if this factor is selected.
     *
     * @return True  if this factor is selected, false if not.
     */
    public boolean isFactorSelected() {
        // This flag uses the literal key "selected" rather than a constant. The local variable
        // hides the field of the same name.
        YBNameValueType selected = this.getFreeAttributeByName("selected");
        if (selected == null) {
            selected = new YBNameValueType("selected", "boolean", "false");
            this.addFreeAttribute(selected);
        }
        if (selected.getValue().equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Sets wether this factor is selected or not.
     *
     * @param factorSelected True, if this factor is selected, false if not.
     */
    public void setFactorSelected(boolean factorSelected) {
        // Assigns the field, so it refers to the same object held in the free-attribute tables.
        selected = this.getFreeAttributeByName("selected");
        if (selected == null) {
            selected = new YBNameValueType("selected", "boolean", "false");
            this.addFreeAttribute(selected);
        }

        if (factorSelected) {
            selected.setValue("true");
        } else {
            selected.setValue("false");
        }
    }

    /**
     * Returns true if this factor has been checked during the NCF process.
     *
     * @return True  if this factor has been checked, false if not.
     */
    public boolean isFactorNCFChecked() {
        // Same create-on-read rule as the other flags: a missing flag is added as "false".
        YBNameValueType checked = this.getFreeAttributeByName(Factor.CHECKED_NCF);
        if (checked == null) {
            checked = new YBNameValueType(Factor.CHECKED_NCF, "boolean", "false");
            this.addFreeAttribute(checked);
        }
        if (checked.getValue().equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Sets wether this factor has been checked during NCF or not.
     *
     * @param factorChecked True if this factor has been checked, false if not.
     */
    public void setFactorNCFChecked(boolean factorChecked) {
        YBNameValueType checked = this.getFreeAttributeByName(Factor.CHECKED_NCF);
        if (checked == null) {
            checked = new YBNameValueType(Factor.CHECKED_NCF, "boolean", "false");
            this.addFreeAttribute(checked);
        }

        if (factorChecked) {
            checked.setValue("true");
        } else {
            checked.setValue("false");
        }
    }

    /**
     * Returns true if this factor has been checked during the CST process.
     *
     * @return True  if this factor has been checked, false if not.
     */
    public boolean isFactorCSTChecked() {
        YBNameValueType checked = this.getFreeAttributeByName(Factor.CHECKED_CST);
        if (checked == null) {
            checked = new YBNameValueType(Factor.CHECKED_CST, "boolean", "false");
            this.addFreeAttribute(checked);
        }
        if (checked.getValue().equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Sets wether this factor has been checked during CST or not.
     *
     * @param factorChecked True if this factor has been checked, false if not.
     */
    public void setFactorCSTChecked(boolean factorChecked) {
        YBNameValueType checked = this.getFreeAttributeByName(Factor.CHECKED_CST);
        if (checked == null) {
            checked = new YBNameValueType(Factor.CHECKED_CST, "boolean", "false");
            this.addFreeAttribute(checked);
        }

        if (factorChecked) {
            checked.setValue("true");
        } else {
            checked.setValue("false");
        }
    }

    /**
     * Adds an involved direct Object.
     *
     * @param objectID The involved Object to be added.
     */
    public void addDirectObject(YBObjectID objectID) {
        // Direct objects are kept unique by equals, while containsDirectObject matches by id
        // string.
        if (!allDirectObjects.contains(objectID)) {
            allDirectObjects.add(objectID);
        }
    }

    /**
     * Removes an involved direct Object.
     *
     * @param objectID The involved direct Object to be removed.
     */
    public void removeDirectObject(YBObjectID objectID) {
        allDirectObjects.remove(objectID);
    }

    /**
     * Gets the count of involved direct Objects.
     *
     * @return the count of involved direct Objects.
     */
    public int getDirectObjectCount() {
        return allDirectObjects.size();
    }

    /**
     * Gets a direct Object at a certain position.
     *
     * @param index The position of the YBObjectID to be fetched.
     * @return The fetched YBObjectID.
     */
    public YBObjectID getDirectObjectAt(int index) {
        // An invalid index throws ArrayIndexOutOfBoundsException, unlike getActorAt, which returns
        // null.
        return allDirectObjects.get(index);
    }

    /**
     * Adds an involved indirect Object.
     *
     * @param objectID The involved Object to be added.
     */
    public void addIndirectObject(YBObjectID objectID) {
        // Indirect objects are kept unique by equals, while containsIndirectObject matches by id
        // string.
        if (!allIndirectObjects.contains(objectID)) {
            allIndirectObjects.add(objectID);
        }
    }

    /**
     * Removes an involved indirect Object.
     *
     * @param objectID The involved indirect Object to be removed.
     */
    public void removeIndirectObject(YBObjectID objectID) {
        allIndirectObjects.remove(objectID);
    }

    /**
     * Gets the count of involved indirect Objects.
     *
     * @return the count of involved indirect Objects.
     */
    public int getIndirectObjectCount() {
        return allIndirectObjects.size();
    }

    /**
     * Gets a indirect Object at a certain position.
     *
     * @param index The position of the YBObjectID to be fetched.
     * @return The fetched YBObjectID.
     */
    public YBObjectID getIndirectObjectAt(int index) {
        // An invalid index throws ArrayIndexOutOfBoundsException.
        return allIndirectObjects.get(index);
    }

    /**
     * Adds a db attribute to this factor.
     *
     * @param dbAttribute The db attribute to be added.
     */
    public void addDBAttribute(DBAnnotation dbAttribute) {

        // Unlike free attributes, names are not deduplicated here. A second annotation with the
        // same name replaces the first in the name table while both stay in the vector, so
        // getDBAnnotationCount counts both. A null annotation or a null name throws.
        String dbAttribtuteName = dbAttribute.getDbAttributeName();

        dbAttributeHashtable.put(dbAttribtuteName, dbAttribute);
        dbAttributeVector.add(dbAttribute);
    }

    /**
     * Get the number of db annotations.
     * @return The number of db annotations.
     */
    public int getDBAnnotationCount() {
        return dbAttributeVector.size();
    }

    /**
     * Removes a specific db annotation.
     * @param dbAttribute The annotation to remove.
     */
    public void removeDBAttribute(DBAnnotation dbAttribute) {
        // The name table is keyed by the annotation's current name. The vector removes the first
        // entry equal to the argument.
        String dbAttributeName = dbAttribute.getDbAttributeName();

        dbAttributeHashtable.remove(dbAttributeName);
        dbAttributeVector.remove(dbAttribute);
    }

    /**
     * Get the annotation by its name.
     * @param name The name of the annotation to get.
     * @return The annotation with the given name, or null if there is no such annotation existing.
     */
    public DBAnnotation getDBAttributeByName(String name) {
        return dbAttributeHashtable.get(name);
    }

    /**
     * Gets the db annotation at the given index.
     * @param index The index at which to get the db annotation.
     * @return The db annotation at the given index.
     */
    public DBAnnotation getDBAnnotationAt(int index) {
        // An invalid index throws ArrayIndexOutOfBoundsException.
        return dbAttributeVector.get(index);
    }

    /**
     * @param dbAttribute The DBAnnotation to search for.
     * @return a boolean that is true if the given annotation is contained in this Factor.
     */
    public boolean containsDBAttribute(DBAnnotation dbAttribute) {
        // Checks the vector by equals, not the name table.
        return dbAttributeVector.contains(dbAttribute);
    }
}
