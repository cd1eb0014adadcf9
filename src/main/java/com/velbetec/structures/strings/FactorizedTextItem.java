package com.velbetec.structures.strings;

/**
 * Accident, counterfactual, damage and countermeasure are independent flags, all false by default.
 * Any combination, including all four at once, can be set.
 */
public class FactorizedTextItem {

	/**
	 * The text
	 * 
	 */
	private String text;
	
	
	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}



	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}



	/**
	 * If true the FactorizedTextItem is an accident; 
	 * if false the FactorizedTextItem is NOT an accident
	 * 
	 */
	private boolean accident = false; 
	

	/**
	 * @return the accident
	 */
	public boolean isAccident() {
		return accident;
	}



	/**
	 * @param accident the accident to set
	 */
	public void setAccident(boolean accident) {
		this.accident = accident;
	}



	/**
	 * If true the FactorizedTextItem is a counterfactual; 
	 * if false the FactorizedTextItem is NOT a counterfactual
	 * 
	 */
	private boolean counterfactual = false;	
	

	/**
	 * @return the counterfactual
	 */
	public boolean isCounterfactual() {
		return counterfactual;
	}



	/**
	 * @param counterfactual the counterfactual to set
	 */
	public void setCounterfactual(boolean counterfactual) {
		this.counterfactual = counterfactual;
	}



	/**
	 * Same pattern as the flags above: true marks the item as damage or as a countermeasure.
	 */
	private boolean damage = false;
	
	private boolean countermeasure = false;

	

	/**
	 * @return the countermeasure
	 */
	public boolean isCountermeasure() {
		return countermeasure;
	}



	/**
	 * @param countermeasure the countermeasure to set
	 */
	public void setCountermeasure(boolean countermeasure) {
		this.countermeasure = countermeasure;
	}



	/**
	 * @return the damage
	 */
	public boolean isDamage() {
		return damage;
	}



	/**
	 * @param damage the damage to set
	 */
	public void setDamage(boolean damage) {
		this.damage = damage;
	}



	/**
	 * Only the text is set here, and it may be null.
	 */
	public FactorizedTextItem(String s)
	{
		text = s;
	}
}
