package com.velbetec.structures.graph;

import java.awt.Color;

/**
 * Geometry and colour of a factor's node. The geometry is int, so the XML round trip gives the
 * same values.
 */
public class Display {

	private int left = 0;
	private int top = 0;
	private int width = 0;
	private int height = 0;
	private Color color = Color.WHITE;
	
	
	public Display()
	{
	}
	
	
	// accessors and mutators
	
	public int getLeft() {
		return left;
	}


	public void setLeft(int left) {
		this.left = left;
	}


	public int getTop() {
		return top;
	}


	public void setTop(int top) {
		this.top = top;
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


	public Color getColor() {
		return color;
	}


	public void setColor(Color color) {
		this.color = color;
	}
	
}
