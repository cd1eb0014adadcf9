package com.velbetec.structures.graph;

import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;

/**
 * This is the representation of a Non Contiguous Factorized relation between a cause Factor
 * and an effect Factor.
 */
public class YBNCFRelation
{
	//cause and effect are ID's of Factors not containers
	private FactorID causeFactor = null;
	/**
	 * Both ends are IDs only. Resolve them through YBGraph.getFactorByID.
	 */
	private FactorID effectFactor = null;
	//the ID of this relationship
	private RelationID id = null;
    //whether this relation is selected or not. 
    private boolean selected = false;
    //Tracks whether this relationship has been justified
	private boolean justified=false;
    //Tracks the justification of this relationship
	private String justification = "";
    //Tracks the label content of this relation
    private String label = "";
	
	
	/**
	 * Constructor.
	 */
	public YBNCFRelation(FactorID cause, FactorID effect, RelationID id) {
		// IDs are stored as given, with no null check.
		this.causeFactor = cause;
		this.effectFactor = effect;
		this.id = id;
	}
	/**
	 * Returns the causeFactor's ID.
	 */
	public FactorID getCauseFactor() {
		return causeFactor;
	}
	/**
	 * Sets the cause Factor's ID.
	 */
	public void setCauseFactor(FactorID causeFactorID) {
		this.causeFactor = causeFactorID;
	}

	/**
	 * Returns the effectFactor id.
	 */
	public FactorID getEffectFactor() {
		return effectFactor;
	}

	/**
	 * Sets the effect Factor ID.
	 */
	public void setEffectFactor(FactorID effectFactor) {
		this.effectFactor = effectFactor;
	}

	/**
	 * Gets the ID of this NCF Relation.
	 */
	public RelationID getId() {
		return id;
	}

	/**
	 * Sets this Relations ID.
	 */
	public void setId(RelationID id) {
		this.id = id;
	}
	public String toString(){
		// Reads all three IDs, so cause, effect and id must all be non-null here.
		return "NCF Relation:"+causeFactor.getIdString()+"/"+effectFactor.getIdString()+"/"+id.getIdString();
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
		
	/**
	 * Sets whether this relation has been justified
	 */
	public void setJustified(boolean justified){
		// Independent of the justification text. Neither setter updates the other.
		this.justified = justified;
	}
	/**
	 * Checks whether this relation is justified
	 */
	public boolean isJustified(){
		return justified;
	}
	/**
	 * Sets the justification for this relation
	 */
	public void setJustification(String justification){
		this.justification = justification;
	}

	/**
	 * Returns the justification for this relation
	 */
	public String getJustification(){
		return justification;
	}

	/**
	 * Sets the label content for this relation
	 */
	public void setLabel(String label){
		this.label = label;
	}
	
	/**
	 * Returns the label content for this relation
	 */
	public String getLabel(){
		return label;
	}
	
}
