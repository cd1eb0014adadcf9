/*
 * Holds user-facing label texts: file chooser dialog titles, the placeholder texts for unset
 * document fields, and the names of node kinds.
 */
package com.velbetec.structures.constants;

public class Resources {
	// FileChooserDialogs:
	public static final String FILECHOOSER_OpenDialog_Header	= "Open ...";
	public static final String FILECHOOSER_SaveDialog_Header = "Save as ...";
	
	// Resources from CML_Constants:
	public static final String	CML_CONST_AUTHOR_UNKNOWN		= "Author not set";
	/**
	 * These have the same text as the placeholder objects in CMLConstants, but they are declared
	 * separately there.
	 */
	public static final String	CML_CONST_INCIDENT_UNKNOWN		= "Incident title not set";
	public static final String	CML_CONST_VERSION_UNKNOWN		= "Document version unknown";
	public static final String	CML_CONST_DESCRIPTION_UNKNOWN	= "Incident description not set";

	/*
	 * Node Kinds:
	 */
	public static final String	NODE_KIND_Unspecified			= "Unspecified";
	/**
	 * Eight node kind names in all, each a capitalised word, with Unspecified listed first.
	 */
	public static final String	NODE_KIND_Event					= "Event";
	public static final String	NODE_KIND_UnEvent				= "UnEvent";
	public static final String	NODE_KIND_State					= "State";
	public static final String	NODE_KIND_Process				= "Process";
	public static final String	NODE_KIND_Assumption			= "Assumption";
	public static final String	NODE_KIND_Contraindication		= "Contraindication";
	public static final String	NODE_KIND_Countermeasure		= "Countermeasure";
}
