package com.velbetec.structures.graph;

import com.velbetec.structures.constants.CMLConstants;

/**
 * The annotation text of a factor and the type of that text.
 */
public class Annotation {

	/**
	 * Never null: the writer and the DOT export read its length.
	 */
	private String text = "";
	private AnnotationType type = CMLConstants.DEFAULT_ANNOTATION_TYPE;
	
	
	public Annotation()
	{
	}
	
	
	// accessors and mutators
	
	public String getText() {
		return text;
	}


	public void setText(String text) {
		this.text = text;
	}


	public AnnotationType getType() {
		return type;
	}


	public void setType(AnnotationType type) {
		this.type = type;
	}
	
}
