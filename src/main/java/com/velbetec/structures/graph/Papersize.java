package com.velbetec.structures.graph;

/**
 * Paper width and height of a graph layout, in the layout's units.
 */
public class Papersize {

	private int width = 0;
	private int height = 0;
	
	
	public Papersize()
	{
	}
	
	
	public int getWidth() {
		return width;
	}


	public void setWidth(int width) {
		this.width = width;
	}


	public int getHeight() {
		return height;
	}


	public void setHeight(int height) {
		this.height = height;
	}
	
}
