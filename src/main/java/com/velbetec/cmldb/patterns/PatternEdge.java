/*
 * Holds a directed link from a cause node to an effect node, plus a selection flag and display
 * text. Each new edge takes its id from a static counter shared by all edges, so ids run 0, 1, 2
 * in creation order, separate from node ids. edgeText starts out as the id.
 */
package com.velbetec.cmldb.patterns;

/** Edge in instance for a pattern or subgraph in search/edit utils.
 */
public class PatternEdge {
	private static int edgePatternCount = 0;
	private static int getNextPatternCount() {return edgePatternCount++;}
	private boolean selected = false;
	private PatternNode causeNodePattern;
	private PatternNode effectNodePattern;
	/**
	 * Set during field initialisation, before the constructor body runs, so the constructor can
	 * copy it into edgeText.
	 */
	private String edgeId = getNextPatternCount()+"";
	private String edgeText;
	
	public PatternEdge(PatternNode causeNodePattern,PatternNode effectNodePattern) {
		this.causeNodePattern = causeNodePattern;
		this.effectNodePattern = effectNodePattern;
		this.edgeText = edgeId;
	}
	public PatternNode getCauseNodePattern() {
		return causeNodePattern;
	}
	public void setCauseNodePattern(PatternNode causeNodePattern) {
		this.causeNodePattern = causeNodePattern;
	}
	public PatternNode getEffectNodePattern() {
		return effectNodePattern;
	}
	public void setEffectNodePattern(PatternNode effectNodePattern) {
		this.effectNodePattern = effectNodePattern;
	}
	public String getEdgeText() {
		return edgeText;
	}
	public void setEdgeText(String edgeText) {
		this.edgeText = edgeText;
	}
	public String getEdgeId() {
		return edgeId;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public boolean isSelected() {
		return selected;
	}
	
	
}
