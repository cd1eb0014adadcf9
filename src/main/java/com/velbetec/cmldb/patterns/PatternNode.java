/*
 * Holds one pattern node: an id from a static counter shared by all nodes, a display name that
 * starts equal to the id, an optional query text and annotation (both null until set), and a
 * selection flag.
 */
package com.velbetec.cmldb.patterns;

public class PatternNode {
	public static int patternCount = 0;
	public static int getNextPatternCount() {return patternCount++;}

	private boolean selected = false;
	/**
	 * Assigned during field initialisation, before the constructor copies it into nodeName.
	 */
	private String nodeId = getNextPatternCount()+"";

	private String nodeName;
	
	private String nodeQueryText = null;
	private String patternAnnotation = null;
	
	public PatternNode() {
		nodeName = nodeId;
	}

	public String getNodeQueryText() {
		return nodeQueryText;
	}

	public void setNodeQueryText(String nodeQueryText) {
		this.nodeQueryText = nodeQueryText;
	}

	public String getPatternAnnotation() {
		return patternAnnotation;
	}

	public void setPatternAnnotation(String patternAnnotation) {
		this.patternAnnotation = patternAnnotation;
	}
	public String getNodeName() {
		return nodeName;
	}
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
	public String getNodeId() {
		return nodeId;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	
	
}
