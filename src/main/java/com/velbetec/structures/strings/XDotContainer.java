/*
 * Pairs a source file string with a content string. Both fields stay null until their setters are
 * called.
 */
package com.velbetec.structures.strings;

public class XDotContainer {

	private String sourceFile = null; 
	private String dotContent = null; 
	
	
	public XDotContainer() {
		super();
	}


	public String getDotContent() {
		return dotContent;
	}


	public void setDotContent(String dotContent) {
		this.dotContent = dotContent;
	}


	public String getSourceFile() {
		return sourceFile;
	}


	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}
	
	

}
