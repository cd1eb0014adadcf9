/*
 * Holds a graph's page setup: a measurement unit, inch by default, and a paper size, each
 * replaceable through setters.
 */
package com.velbetec.structures.graph;

public class YBGraphLayout 
{
    private Unit unit = Unit.UNIT_INCH;
    private Papersize papersize = new Papersize();

    public Papersize getPapersize(){ 
    		return papersize; 
	}
    public void setPapersize(Papersize p){ 
    	papersize=p; 
	}
	public Unit getUnits() {
		return unit;
	}
	public void setUnits(Unit units) {
		this.unit = units;
	}
}
