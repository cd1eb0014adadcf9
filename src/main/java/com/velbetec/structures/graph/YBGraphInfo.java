package com.velbetec.structures.graph;

import com.velbetec.structures.constants.CMLConstants;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.structures.strings.IncidentID;
import com.velbetec.structures.strings.NodeKindID;
import com.velbetec.structures.vectors.GroupVector;
import com.velbetec.structures.vectors.NodeKindVector;

import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * This class contains the information about a graph: title, author, creation date, layout,
 * and the declared node kinds, actors and groups.
 */
public class YBGraphInfo
{
	//Unique ID for this incident 
	private IncidentID incidentID = CMLConstants.UNLABLED_INCIDENT;
	//Information on the author of this instance
	private Author author = CMLConstants.UNKNOWN_AUTHOR;
	//This is a human readable description of this graph. 
	private String description = "Incident description not set";
	//Not really the master date but the date the incident took place
	private Date date = new Date();
	/**
	 * Stays null until setMasterDate is called. It is separate from date, which defaults to the
	 * construction time.
	 */
	private Date masterDate = null;
	//Version of the instance
	private Version version = CMLConstants.DEFAULT_VERSION;
	//paper size and layout of the graph
	private YBGraphLayout layout = new YBGraphLayout();
	private Title title = CMLConstants.NEW_TITLE;
	//These are the "declared" NodeKinds that this graph makes reference to
	private NodeKindVector declaredNodeKinds = new NodeKindVector();
	//These are the Actors made reference to in this instance of the YBGraph
	private Hashtable<String,Actor> declaredActors = new Hashtable<String,Actor>();
	/**
	 * Used by getGroupByID. This is a separate collection from YBGraph's own groups Vector.
	 */
	private GroupVector groupVector = new GroupVector();
	//We need to track the last saved path for quick saving
	private String lastSavedPath = "";

	
	/**
	 * Returns the last used path of the file. This is used when the user wants to do a Save action instead of
	 * a Save As action. If it hasn't been saved yet an empty String is returned. 
	 */
	public String getLastSavedPath() {
		// Empty string until setLastSavedPath is called. Callers treat empty as never saved.
		return lastSavedPath;
	}
	/**
	 * Used to keep track of the last used path when saving this file to disk.
	 */
	public void setLastSavedPath(String lastSavedPath) {
		this.lastSavedPath = lastSavedPath;
	}


	private ValidityInfo validityInfo = new ValidityInfo();

	// constructor
	public YBGraphInfo() {
		// The title string built here is kept in a local only. The Title object itself is
		// unchanged.
		String titleString = title.getTitleString();
		Date date = new Date();
		DateFormat dateFormat = DateFormat.getDateInstance();
		String dateString = dateFormat.format(date);
		titleString = titleString + ", created on:" + dateString;
	}
	
	public ValidityInfo getValidityInfo() {
		return validityInfo;
	}
	/**
	 * Sets the validity information of this graph.
	 */
	public void setValidityInfo(ValidityInfo validityInfo) {
		this.validityInfo = validityInfo;
	}

	public Author getAuthor() {
		return author;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public Date getMasterDate() {
		return masterDate;
	}

	public void setMasterDate(Date date) {
		this.masterDate = date;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public IncidentID getIncidentID() {
		return incidentID;
	}

	public void setIncidentID(IncidentID incidentID) {
		this.incidentID = incidentID;
	}

	public YBGraphLayout getLayout() {
		return layout;
	}

	public void setLayout(YBGraphLayout layout) {
		this.layout = layout;
	}

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}
	/**
	 * Returns the Title object that contains all the information (titleString, revisionID etc...)
	 * for this object. 
	 */
	public Title getTitle() {
		return title;
	}
	/**
	 * Sets the Title object that contains all the information (titleString, revisionID etc...)
	 * for this object. 
	 */
	public void setTitle(Title title) {
		this.title = title;
	}
	/**
	 * Returns a Vector with all the NodeKinds as NodeKind instances that are declared by this graph. 
	 */
	public NodeKindVector getDeclaredNodeKinds() {
		return declaredNodeKinds;
	}
	/**
	 * Sets a Vector with all the NodeKinds as NodeKind instances that are declared by this graph. 
	 */
	public void setDeclaredNodeKinds(NodeKindVector declaredNodeKinds) {
		this.declaredNodeKinds = declaredNodeKinds;
	}
	/**
	 * Returns a Hashtable with all the Actors as Actor instances that are declared by this graph. 
	 */
	public Hashtable<String,Actor> getDeclaredActors() {
		return declaredActors;
	}
	/**
	 * Sets a Hashtable with all the Actors as Actor instances that are declared by this graph.
	 */
	public void setDeclaredActors(Hashtable<String,Actor> declaredActors) {
		this.declaredActors = declaredActors;
	}

	public GroupVector getGroupVector(){
		return groupVector;
	}
	/**
	 * Tries to find the Group in this graphs Group(s)
	 * that matches the GroupID given as an argument. If no 
	 * such Group can be found NULL is returned. 
	 */
	public Group getGroupByID(GroupID id){
		// id must not be null, since its ID string is read before the scan. Matching is by ID
		// string.
		int size = groupVector.getGroupCount();
		Group group;
		GroupID groupID;
		String sBuf;
		String idStr = id.getIdString();
		for(int i = 0; i < size; i++){
			group = groupVector.getGroupAt(i);
			groupID = group.getGroupID();
			sBuf = groupID.getIdString();
			if(sBuf.equals(idStr)){
				return group;
			}
		}		
		return null;
	}
	
	public NodeKind getNodeKindByID(NodeKindID nkID){
		// Delegates to the static NodeKind lookup, not to declaredNodeKinds.
		return NodeKind.getNodeKindByID(nkID);
	}
	/**
	 * Gets the date that this graph is valid for
	 */
	public Date getDate() {
		return date;
	}
	/**
	 * Sets the date that this graph is valid for
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	/**
	 * Sets up the default NodeKinds that we want available to the user declared in the graph. 
	 */
	public void setupDefaultNodeKindDeclaration(){
		// Replaces any previously declared node kinds instead of adding to them. The five defaults
		// are added in a fixed order.
		declaredNodeKinds = new NodeKindVector();
		NodeKind nk = new NodeKind();
		NodeKindID nkID = new NodeKindID("unspecified");
		nk.setId(nkID);
		nk.setShape(NodeShape.NODE_SHAPE_PARALLELOGRAM);
		declaredNodeKinds.addNodeKind(nk);

		nk = new NodeKind();
		nkID = new NodeKindID("Event");
		nk.setId(nkID);
		nk.setShape(NodeShape.NODE_SHAPE_BOX);
		declaredNodeKinds.addNodeKind(nk);

		nk = new NodeKind();
		nkID = new NodeKindID("Un-Event");
		nk.setId(nkID);
		nk.setShape(NodeShape.NODE_SHAPE_ELLIPSE);
		declaredNodeKinds.addNodeKind(nk);
		
		nk = new NodeKind();
		nkID = new NodeKindID("State");
		nk.setId(nkID);
		nk.setShape(NodeShape.NODE_SHAPE_HEXAGON);
		declaredNodeKinds.addNodeKind(nk);
		
		nk = new NodeKind();
		nkID = new NodeKindID("Process");
		nk.setId(nkID);
		nk.setShape(NodeShape.NODE_SHAPE_OCTAGON);
		declaredNodeKinds.addNodeKind(nk);				
	}
}
