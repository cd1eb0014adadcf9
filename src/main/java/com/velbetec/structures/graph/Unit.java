package com.velbetec.structures.graph;

import com.velbetec.structures.constants.CMLConstants;

/**
 * Represents the units which a dimension can take.
 */
public class Unit {

	/**
	 * Unit of millimeter.
	 */
	public static final Unit UNIT_MILLIMETER = new Unit("mm");
	/**
	 * Unit of point.
	 */
	public static final Unit UNIT_POINT = new Unit("pt");
	/**
	 * Unit of pixel.
	 */
	public static final Unit UNIT_PIXEL = new Unit("px");
	/**
	 * Unit of inch.
	 */
	public static final Unit UNIT_INCH = new Unit("in");
	/**
	 * Unit of twentieth of an inch.
	 */
	public static final Unit UNIT_TWENTIETH_OF_AN_INCH = new Unit("twips");

	private String unitString = null;

	// Private constructor to ensure units cannot be created other than specific instances.
	private Unit (String unitString) { this.unitString = unitString; }

	/**
	 * Interprets the name of a string representation of the unit.
	 *
	 * @param unitName
	 * 			The string representation of the unit.
	 * @return The unit matching the name if found, otherwise the default unit
	 * as specified in the CMLConstants.
	 */
	public static Unit getUnitByName(String unitName) {
		// Matching is exact and case-sensitive, and a null name throws NullPointerException. Empty
		// or unknown names give CMLConstants.DEFAULT_UNIT. Each accepted name equals the toString
		// of the unit returned, so a unit written out by toString parses back to the same
		// instance.
		if (unitName.equals("in")) return UNIT_INCH;
		else if (unitName.equals("mm")) return UNIT_MILLIMETER;
		else if (unitName.equals("px")) return UNIT_PIXEL;
		else if (unitName.equals("twips")) return UNIT_TWENTIETH_OF_AN_INCH;
		else if (unitName.equals("pt")) return UNIT_POINT;
		else return CMLConstants.DEFAULT_UNIT;
	}

	/**
	 * Gives the short name, for example "twips" for UNIT_TWENTIETH_OF_AN_INCH.
	 */
	@Override
	public String toString() { return unitString; }
}
