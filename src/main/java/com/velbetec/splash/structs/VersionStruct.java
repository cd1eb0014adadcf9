package com.velbetec.splash.structs;

import java.awt.Color;
import java.awt.Font;

/**
 * The version text drawn on the splash image. An empty version string draws nothing; a null font
 * or colour means the SplashCustomiser defaults.
 */
public class VersionStruct {

	//Variables
	private String	versionString;
	private Font	textFont;
	private Color	textColor;
	
	//Constructors
	public VersionStruct() {
		this("", null, null);
	}
	
	public VersionStruct(String versionString, Font textFont, Color textColor) {
		this.versionString = versionString;
		this.textFont = textFont;
		this.textColor = textColor;
	}
	
	//Methods
	public String getVersionString() {
		return versionString;
	}
	
	public Font getTextFont() {
		return textFont;
	}
	
	public Color getTextColor() {
		return textColor;
	}

}
