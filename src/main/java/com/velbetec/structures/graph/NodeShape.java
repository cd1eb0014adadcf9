package com.velbetec.structures.graph;

import com.velbetec.structures.constants.CMLConstants;

/**
 * Represents the different shapes nodes can take.
 */
public class NodeShape {

	/**
	 * Node shape BOX.
	 */
	public static final NodeShape NODE_SHAPE_BOX = new NodeShape("box");
	/**
	 * Node shape POLYGON.
	 */
	public static final NodeShape NODE_SHAPE_POLYGON = new NodeShape("polygon");
	/**
	 * Node shape ELLIPSE.
	 */
	public static final NodeShape NODE_SHAPE_ELLIPSE = new NodeShape("ellipse");
	/**
	 * Node shape CIRCLE.
	 */
	public static final NodeShape NODE_SHAPE_CIRCLE = new NodeShape("circle");
	/**
	 * Node shape POINT.
	 */
	public static final NodeShape NODE_SHAPE_POINT = new NodeShape("point");
	/**
	 * Node shape EGG.
	 */
	public static final NodeShape NODE_SHAPE_EGG = new NodeShape("egg");
	/**
	 * Node shape TRIANGLE.
	 */
	public static final NodeShape NODE_SHAPE_TRINAGLE = new NodeShape("triangle");
	/**
	 * Node shape PLAINTEXT.
	 */
	public static final NodeShape NODE_SHAPE_PLAINTEXT = new NodeShape("plaintext");
	/**
	 * Node shape DIAMOND.
	 */
	public static final NodeShape NODE_SHAPE_DIAMOND = new NodeShape("diamond");
	/**
	 * Node shape TRAPEZIUM.
	 */
	public static final NodeShape NODE_SHAPE_TRAPEZIUM = new NodeShape("trapezium");
	/**
	 * Node shape PARALLELOGRAM.
	 */
	public static final NodeShape NODE_SHAPE_PARALLELOGRAM = new NodeShape("parallelogram");
	/**
	 * Node shape HOUSE.
	 */
	public static final NodeShape NODE_SHAPE_HOUSE = new NodeShape("house");
	/**
	 * Node shape HEXAGON.
	 */
	public static final NodeShape NODE_SHAPE_HEXAGON = new NodeShape("hexagon");
	/**
	 * Node shape OCTAGON.
	 */
	public static final NodeShape NODE_SHAPE_OCTAGON = new NodeShape("octagon");
	/**
	 * Node shape DOUBLE_OCTAGON.
	 */
	public static final NodeShape NODE_SHAPE_DOUBLE_OCTAGON = new NodeShape("doubleoctagon");
	/**
	 * Node shape TRIPLE_OCTAGON.
	 */
	public static final NodeShape NODE_SHAPE_TRIPLE_OCTAGON = new NodeShape("tripleoctagon");
	/**
	 * Node shape INVERTED_TRIANGLE.
	 */
	public static final NodeShape NODE_SHAPE_INVERTED_TRINANGLE = new NodeShape("invtriangle");
	/**
	 * Node shape INVERTED_TRAPEZIUM.
	 */
	public static final NodeShape NODE_SHAPE_INVERTED_TRAPEZIUM = new NodeShape("invtrapezium");
	/**
	 * Node shape INVERTED_HOUSE.
	 */
	public static final NodeShape NODE_SHAPE_INVERTED_HOUSE = new NodeShape("invhouse");
	/**
	 * Node shape M_DIAMOND.
	 */
	public static final NodeShape NODE_SHAPE_M_DIAMOND = new NodeShape("Mdiamond");
	/**
	 * Node shape M_SQUARE.
	 */
	public static final NodeShape NODE_SHAPE_M_SQUARE = new NodeShape("Msquare");
	/**
	 * Node shape M_CIRCLE.
	 */
	public static final NodeShape NODE_SHAPE_M_CIRCLE = new NodeShape("Mcircle");
	/**
	 * Node shape RECORD.
	 */
	public static final NodeShape NODE_SHAPE_RECORD = new NodeShape("record");
	/**
	 * Node shape M_RECORD.
	 */
	public static final NodeShape NODE_SHAPE_M_RECORD = new NodeShape("Mrecord");

	// String representation of this node shape type
	private String nodeShapeDescriptor = null;

	// Private constructor to prevent direct instantiation.
	private NodeShape(String nodeShapeDescriptor) { this.nodeShapeDescriptor = nodeShapeDescriptor; }

	/**
	 * Returns the same descriptor string that getNodeShapeByName matches, so every constant
	 * round-trips through its name back to the same instance.
	 */
	@Override
	public String toString() { return this.nodeShapeDescriptor; }

	/**
	 * Interprets the name of a string representation of the node shape.
	 *
	 * @param nodeShapeName
	 * 			The string representation of the node shape.
	 * @return A node shape matching the name if found, otherwise the default node shape
	 * as specified in the CMLConstants.
	 */
	public static NodeShape getNodeShapeByName(String nodeShapeName) {
		// Matching is exact and case-sensitive, so "mdiamond" or "Box" fall through to the default
		// shape, as do empty and unknown names. A null name throws NullPointerException, since
		// equals is called on it. The alias "rectangle" gives NODE_SHAPE_BOX, whose toString is
		// "box", so the alias is not preserved on output. Results are always the shared constants
		// or the default, so comparing them with == is sound. A new constant needs its own branch
		// here, or parsing its name silently yields the default.
		if (nodeShapeName.equals("box")) return NODE_SHAPE_BOX;
		else if (nodeShapeName.equals("circle")) return NODE_SHAPE_CIRCLE;
		else if (nodeShapeName.equals("diamond")) return NODE_SHAPE_DIAMOND;
		else if (nodeShapeName.equals("doubleoctagon")) return NODE_SHAPE_DOUBLE_OCTAGON;
		else if (nodeShapeName.equals("egg")) return NODE_SHAPE_EGG;
		else if (nodeShapeName.equals("ellipse")) return NODE_SHAPE_ELLIPSE;
		else if (nodeShapeName.equals("hexagon")) return NODE_SHAPE_HEXAGON;
		else if (nodeShapeName.equals("house")) return NODE_SHAPE_HOUSE;
		else if (nodeShapeName.equals("invhouse")) return NODE_SHAPE_INVERTED_HOUSE;
		else if (nodeShapeName.equals("invtrapezium")) return NODE_SHAPE_INVERTED_TRAPEZIUM;
		else if (nodeShapeName.equals("invtriangle")) return NODE_SHAPE_INVERTED_TRINANGLE;
		else if (nodeShapeName.equals("Mcircle")) return NODE_SHAPE_M_CIRCLE;
		else if (nodeShapeName.equals("Mdiamond")) return NODE_SHAPE_M_DIAMOND;
		else if (nodeShapeName.equals("Mrecord")) return NODE_SHAPE_M_RECORD;
		else if (nodeShapeName.equals("Msquare")) return NODE_SHAPE_M_SQUARE;
		else if (nodeShapeName.equals("octagon")) return NODE_SHAPE_OCTAGON;
		else if (nodeShapeName.equals("parallelogram")) return NODE_SHAPE_PARALLELOGRAM;
		else if (nodeShapeName.equals("plaintext")) return NODE_SHAPE_PLAINTEXT;
		else if (nodeShapeName.equals("point")) return NODE_SHAPE_POINT;
		else if (nodeShapeName.equals("polygon")) return NODE_SHAPE_POLYGON;
		else if (nodeShapeName.equals("record")) return NODE_SHAPE_RECORD;
		else if (nodeShapeName.equals("trapezium")) return NODE_SHAPE_TRAPEZIUM;
		else if (nodeShapeName.equals("triangle")) return NODE_SHAPE_TRINAGLE;
		else if (nodeShapeName.equals("tripleoctagon")) return NODE_SHAPE_TRIPLE_OCTAGON;
		// Allow the alternative name "rectangle" to be specified for the shape BOX.
		else if (nodeShapeName.equals("rectangle")) return NODE_SHAPE_BOX;
		else return CMLConstants.DEFAULT_NODE_SHAPE;
	}
}
