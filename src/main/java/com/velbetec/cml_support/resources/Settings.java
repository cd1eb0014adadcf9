/*
 * Holds two constants: the project folder name and the application font name.
 */
package com.velbetec.cml_support.resources;

public class Settings {
	public static final String PROJECT_FOLDER_NAME = "YBT2Projects";
	public static final String APPLICATION_FontName = "Arial";
}
