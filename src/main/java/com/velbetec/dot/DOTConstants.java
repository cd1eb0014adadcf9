/*
 * String constants for dot shape names, arrowhead names and the label attribute key. They are
 * written as attribute values and keys on Grappa nodes. Each value must be spelled exactly as dot
 * expects, and case matters, as in "Mdiamond".
 */
package com.velbetec.dot;

public class DOTConstants {
	/**
	 * Path of the dot executable.
	 */
	public static final String DOT_PATH = "dot";
	
	/**
	 * Values from here on are dot's own node shape keywords.
	 */
	public static final String NODE_SHAPE_BOX = "box";
	
	public static final String NODE_SHAPE_POLYGON = "polygon";
	
	public static final String NODE_SHAPE_ELLIPSE = "ellipse";
	
	public static final String NODE_SHAPE_CIRCLE = "circle";
	
	public static final String NODE_SHAPE_POINT = "point";
	
	public static final String NODE_SHAPE_EGG = "egg";
	
	public static final String NODE_SHAPE_TRINAGLE = "triangle";
	
	public static final String NODE_SHAPE_PLAINTEXT = "plaintext";
	
	public static final String NODE_SHAPE_DIAMOND = "diamond";
	
	public static final String NODE_SHAPE_TRAPEZIUM = "trapezium";
	
	public static final String NODE_SHAPE_PARALLELOGRAM = "parallelogram";
	
	/**
	 * CMLToDotGraph uses this shape, not NODE_SHAPE_DEFAULT, when a node kind has no shape, and
	 * also for the "SUBGRAPH" node.
	 */
	public static final String NODE_SHAPE_HOUSE = "house";
	
	public static final String NODE_SHAPE_HEXAGON = "hexagon";
	
	public static final String NODE_SHAPE_OCTAGON = "octagon";
	
	public static final String NODE_SHAPE_DOUBLE_OCTAGON = "doubleoctagon";
	
	public static final String NODE_SHAPE_TRIPLE_OCTAGON = "tripleoctagon";
	
	public static final String NODE_SHAPE_INVERTED_TRINANGLE = "invtriangle";
	
	public static final String NODE_SHAPE_INVERTED_TRAPEZIUM = "invtrapezium";
	
	public static final String NODE_SHAPE_INVERTED_HOUSE = "invhouse";
	
	public static final String NODE_SHAPE_M_DIAMOND = "Mdiamond";
	
	public static final String NODE_SHAPE_M_SQUARE = "Msquare";
	
	public static final String NODE_SHAPE_M_CIRCLE = "Mcircle";
	
	public static final String NODE_SHAPE_RECORD = "record";
	
	public static final String NODE_SHAPE_M_RECORD = "Mrecord";
	
	/**
	 * The default shape is an alias of "box", so changing NODE_SHAPE_BOX changes the default as
	 * well.
	 */
	public static final String NODE_SHAPE_DEFAULT = NODE_SHAPE_BOX;
	
	/**
	 * dot arrowhead style names; "none" draws no arrowhead.
	 */
	public static final String ARROWHEAD_NORMAL = "normal";
	
	public static final String ARROWHEAD_DOT = "dot";
	
	public static final String ARROWHEAD_ODOT = "odot";
	
	public static final String ARROWHEAD_INVERTED = "inv";
	
	public static final String ARROWHEAD_INVERTED_DOT = "invdot";
	
	public static final String ARROWHEAD_INVERTED_ODOT = "invodot";
	
	public static final String ARROWHEAD_NONE = "none";
	
	/**
	 * The default arrowhead is an alias of "normal".
	 */
	public static final String ARROWHEAD_DEFAULT = ARROWHEAD_NORMAL;
	
	/**
	 * The dot attribute key under which CMLToDotGraph stores node label text.
	 */
	public static final String LABEL = "label";
}
