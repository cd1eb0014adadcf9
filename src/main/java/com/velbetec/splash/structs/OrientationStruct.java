/*
 * Holds a point plus a corner code and converts the point into coordinates measured from the
 * top-left of a page. The orientation says which page corner the position is offset from. getRealX
 * and getRealY subtract the offset from the page size for right and bottom corners.
 */
package com.velbetec.splash.structs;

import java.awt.Point;

public class OrientationStruct {

	//Variables
	private Point	position;
	private int	orientation;

	//Constants
	/** orientation constants */
	static final public int	ORIENT_BOTTOM_RIGHT	= 1;
	static final public int	ORIENT_BOTTOM_LEFT	= 2;
	static final public int	ORIENT_TOP_RIGHT	= 3;
	static final public int	ORIENT_TOP_LEFT	= 4;
	
	//Constructor
	public OrientationStruct() {
		// Default is the top-left corner at (0, 0), so both real coordinates are 0 until changed.
		setOrientation(ORIENT_TOP_LEFT);
		setPosition(new Point (0, 0));
	}
	
	//Methods
	public Point getPosition() {
		return position;
	}
	
	public void setPosition(Point position) {
		this.position = position;
	}
	
	public int getOrientation() {
		return orientation;
	}
	
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
	
	/**
	 * Right corners count x back from the right edge: pageWidth 800 with x 50 gives 750. Left
	 * corners and any unrecognised code return x unchanged.
	 */
	public int getRealX (int pageWidth) {
        switch (orientation) {
        case ORIENT_BOTTOM_RIGHT:
        case ORIENT_TOP_RIGHT:
          return pageWidth - getPosition().x;
        case ORIENT_BOTTOM_LEFT:
        case ORIENT_TOP_LEFT:
        default:
        	return getPosition().x;
        }
	}
	
	/**
	 * Same rule on the vertical axis: bottom corners give pageHeight minus y, so 600 and 40 give
	 * 560.
	 */
	public int getRealY (int pageHeight) {
        switch (orientation) {
        case ORIENT_BOTTOM_RIGHT:
        case ORIENT_BOTTOM_LEFT:
          return pageHeight - getPosition().y;
        case ORIENT_TOP_RIGHT:
        case ORIENT_TOP_LEFT:
        default:
        	return getPosition().y;
        }
	}

}
