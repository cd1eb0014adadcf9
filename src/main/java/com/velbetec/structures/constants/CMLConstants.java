/*
 * Collects the XML element and attribute names used for CML graph documents, together with
 * placeholder values for fields that have not been set. Element names, attribute names, factorized
 * item type values and drawing unit abbreviations are grouped under comments. The default objects
 * near the end wrap fixed texts in the graph and string types. Several constants share one
 * literal, so they differ only in where they are used, not in their text.
 */
package com.velbetec.structures.constants;

import com.velbetec.structures.graph.AnnotationType;
import com.velbetec.structures.graph.Author;
import com.velbetec.structures.graph.NodeShape;
import com.velbetec.structures.graph.Title;
import com.velbetec.structures.graph.Unit;
import com.velbetec.structures.graph.Version;
import com.velbetec.structures.strings.IncidentID;

/**
 * Every String here is a compile-time constant and is inlined into the classes that use it, so
 * changing a value also requires recompiling those classes.
 */
public class CMLConstants {

	// Element definitions in XML
	
	// Definitions for CML Tag-Elements and -Attributes
	public static final String	GRAPH_ELEMENT_NAME						= "graph";

	/**
	 * Most literals are lower case with underscores; incident_ID, locked-by and last-saved keep
	 * their own spelling and must be matched exactly.
	 */
	public static final String	INFO_ELEMENT_NAME						= "info";
	public static final String	ALL_FACTORS_ELEMENT_NAME				= "all_factors";
	public static final String	ALL_EDGES_ELEMENT_NAME					= "all_edges";
	public static final String	ALL_GROUPS_ELEMENT_NAME					= "all_groups";
	public static final String	ALL_DIRECT_OBJECTS_ELEMENT_NAME			= "all_direct_objects";
	public static final String	ALL_INDIRECT_OBJECTS_ELEMENT_NAME		= "all_indirect_objects";
	public static final String	PART_OF_GROUP_ELEMENT_NAME				= "part_of_group";
	public static final String	DIRECT_OBJECT_ELEMENT_NAME				= "direct_object";
	public static final String	INDIRECT_OBJECT_ELEMENT_NAME			= "indirect_object";
	public static final String	ALL_ACTORS_ELEMENT_NAME					= "all_actors";
	public static final String	INVOLVED_ELEMENT_NAME					= "involved";
	public static final String	ALL_SUBGRAPH_HEADS						= "all_subgraph_heads";
	
	public static final String	REPORTING_ELEMENT_NAME					= "reporting";
	public static final String	NARRATIVE_ELEMENT_NAME					= "narrative";
	public static final String	FACTORIZED_ITEM_LIST					= "factorized_item_list";
	public static final String	FACTORIZED_ITEM_ELEMENT					= "factorized_item";
	/**
	 * timestamp, time and duration are separate names; precise is an attribute name even though it
	 * sits among the element names.
	 */
	public static final String	TIME_STAMP_ELEMENT_NAME						= "timestamp";
	public static final String	TIME_ELEMENT_NAME						= "time";
	public static final String	DURATION_ELEMENT_NAME					= "duration";
	public static final String	PRECISE_ATTRIBUTE_NAME					= "precise";

	public static final String	FACTOR_ELEMENT_NAME						= "factor";
	public static final String	KIND_DECLARATION_ELEMENT_NAME			= "kind_declaration";
	public static final String	GROUP_DECLARATION_ELEMENT_NAME			= "group_declaration";
	public static final String	GROUP_ELEMENT_NAME						= "group";
	public static final String	ACTOR_ELEMENT_NAME						= "actor";
	public static final String	OBJECT_ELEMENT_NAME						= "object";

	/**
	 * Same literal as DESCRIPTION_ELEMENT_NAME below, so the two cannot be told apart by tag name
	 * alone.
	 */
	public static final String	ACTOR_DESCRIPTION_ELEMENT_NAME			= "description";
	public static final String	ACTOR_DECLARATION_ELEMENT_NAME			= "actor_declaration";
	public static final String	OBJECT_DECLARATION_ELEMENT_NAME			= "object_declaration";
	public static final String	VALID_TO_ELEMENT_NAME					= "valid_to";
	public static final String	KIND_ELEMENT_NAME						= "kind";
	public static final String	LAYOUT_ELEMENT_NAME						= "layout";

	/**
	 * The value keeps an upper-case ID, unlike the lower-case id used by ID_ELEMENT_NAME and the
	 * id attributes.
	 */
	public static final String	INCIDENT_ELEMENT_NAME					= "incident_ID";
	public static final String	UNITS_ELEMENT_NAME						= "units";
	public static final String	PAPERSIZE_ELEMENT_NAME					= "papersize";
	public static final String	AUTHOR_ELEMENT_NAME						= "author";
	public static final String	LOCKED_BY_ELEMENT_NAME					= "locked-by";
	public static final String	DESCRIPTION_ELEMENT_NAME				= "description";
	public static final String	DATE_ELEMENT_NAME						= "date";
	public static final String	MASTER_DATE_ELEMENT_NAME				= "master_date";

	public static final String	VERSION_ELEMENT_NAME					= "version";
	public static final String	TEXT_ELEMENT_NAME						= "text";
	public static final String	ALL_CAUSAL_FACTORS_ELEMENT_NAME			= "all_causal_factors";
	public static final String	CAUSAL_FACTOR_ELEMENT_NAME				= "causal_factor";
	public static final String	DISPLAY_ELEMENT_NAME					= "display";
	public static final String	ANNOTATION_ELEMENT_NAME					= "annotation";
	public static final String	TITLE_ELEMENT_NAME						= "title";
	public static final String	NAME_ELEMENT_NAME						= "name";
	/**
	 * An element called id, with the same text as the id attributes declared further down.
	 */
	public static final String	ID_ELEMENT_NAME							= "id";
	
	/**
	 * The free attribute element is literally attribute; the FREE_ATTRIBUTE_* constants further
	 * down give the names name, datatype and dbAttributeType.
	 */
	public static final String	ALL_FREE_ATTRIBUTES						= "all_free_attributes";
	public static final String	FREE_ATTRIBUTE_ELEMENT					= "attribute";
	
	public static final String	EDGE_ELEMENT_NAME						= "edge";
	public static final String	EDGE_JUSTIFICATION						= "justification";
	public static final String	EDGE_LABEL								= "label";

	public static final String	SUBGRAPH_HEAD_ELEMENT					= "subgraph_head";
	
	// time the file was last saved
	public static final String	LAST_SAVED_ELEMENT_NAME					= "last-saved";

	// Definitions for CML-attributes
	public static final String	KIND_ID_ATTRIBUTE_NAME					= "id";
	/**
	 * All six *_ID_ATTRIBUTE_NAME constants, from KIND through FACTOR, are the same text id.
	 */
	public static final String	GROUP_ID_ATTRIBUTE_NAME					= "id";
	public static final String	ACTOR_ID_ATTRIBUTE_NAME					= "id";
	public static final String	OBJECT_ID_ATTRIBUTE_NAME				= "id";
	public static final String	EDGE_ID_ATTRIBUTE_NAME					= "id";
	/**
	 * The actor name, factor name and free attribute name attributes are all name, the same text
	 * as NAME_ELEMENT_NAME.
	 */
	public static final String	ACTOR_NAME_ATTRIBUTE_NAME				= "name";
	/**
	 * The three is_selected constants for actor, object and group have one value.
	 */
	public static final String	ACTOR_IS_SELECTED_ATTRIBUTE_NAME		= "is_selected";
	public static final String	OBJECT_IS_SELECTED_ATTRIBUTE_NAME		= "is_selected";
	public static final String	GROUP_IS_SELECTED_ATTRIBUTE_NAME		= "is_selected";
	public static final String	SHAPE_ATTRIBUTE_NAME					= "shape";
	/**
	 * Paper size and display both use width and height, so these pairs are equal in value.
	 */
	public static final String	PAPERSIZE_HEIGHT_ATTRIBUTE_NAME			= "height";
	public static final String	PAPERSIZE_WIDTH_ATTRIBUTE_NAME			= "width";
	public static final String	FACTOR_ID_ATTRIBUTE_NAME				= "id";
	public static final String	FACTOR_NAME_ATTRIBUTE_NAME				= "name";
	public static final String	NODE_KIND_ATTRIBUTE_NAME				= "kind";
	public static final String	ACF_IS_NODE_ATTRIBUTE_NAME				= "is_node";
	/**
	 * DISPLAY_COLOUR_ATTRIBUTE_NAME and COLOUR_ATTRIBUTE_NAME are both colour, spelt with ou.
	 */
	public static final String	DISPLAY_LEFT_ATTRIBUTE_NAME				= "left";
	public static final String	DISPLAY_TOP_ATTRIBUTE_NAME				= "top";
	public static final String	DISPLAY_WIDTH_ATTRIBUTE_NAME			= "width";
	public static final String	DISPLAY_HEIGHT_ATTRIBUTE_NAME			= "height";
	public static final String	DISPLAY_COLOUR_ATTRIBUTE_NAME			= "colour";

	/**
	 * type is also the value of FACTORIZED_ITEM_TYPE_ATTR, so annotation types and factorized item
	 * types share one attribute name.
	 */
	public static final String	ANNOTATION_TYPE_ATTRIBUTE_NAME			= "type";
	public static final String	IS_ACTOR_ATTRIBUTE_NAME					= "is_actor";
	public static final String	IS_GROUP_ATTRIBUTE_NAME					= "is_group";
	public static final String	IS_DIRECT_OBJECT_ATTRIBUTE_NAME			= "is_direct_object";
	public static final String	IS_INDIRECT_OBJECT_ATTRIBUTE_NAME		= "is_indirect_object";
	public static final String	UNIT_TYPE_ATTRIBUTE_NAME				= "unit_type";
	public static final String	COLOUR_ATTRIBUTE_NAME					= "colour";
	public static final String	STRUCTURE_ATTRIBUTE_NAME				= "structure";
	public static final String	SCHEMA_VERSION_ATTRIBUTE_NAME			= "schema_version";
	public static final String	FREE_ATTRIBUTE_NAME_ATTRIBUTE_NAME			= "name";

	public static final String	FREE_ATTRIBUTE_DATE_TYPE_ATTRIBUTE_NAME			= "datatype";
	public static final String	FREE_ATTRIBUTE_DB_ATTRIBUTE_TYPE				= "dbAttributeType";
	
	public static final String	EDGE_SELECTED							= "edge_selected";
	/**
	 * effect_id and cause_id differ from EDGE_ID_ATTRIBUTE_NAME, which is plain id; edge_justified
	 * is an attribute, while justification above is an element.
	 */
	public static final String	EDGE_EFFECT_ID							= "effect_id";
	public static final String	EDGE_CAUSE_ID							= "cause_id";
	public static final String	EDGE_IS_JUSTIFED						= "edge_justified";

	/**
	 * factor_id, not id, so it differs from the id attributes above.
	 */
	public static final String	SUBGRAPH_FACTOR_ID						= "factor_id";

	public static final String FACTORIZED_ITEM_TYPE_ATTR				= "type";
	
	//Default-Values in Unlabled-Strings:
	public static final String	UNLABLED_TEXT_ELEMENT_IN_FACTOR			= "UNLABLED";

	/**
	 * The defaults below are built from fixed text; each is a single instance created once, when
	 * the class is initialised, and shared by every user.
	 */
	public static final AnnotationType	DEFAULT_ANNOTATION_TYPE			= AnnotationType.ANNOTATON_TYPE_TEXT_PLAIN;
	/**
	 * These texts equal the CML_CONST_* strings in Resources but are declared separately, so a
	 * change to one is not reflected in the other.
	 */
	public static final IncidentID		UNLABLED_INCIDENT				= new IncidentID("Incident title not set");
	public static final Author			UNKNOWN_AUTHOR					= new Author(
																				"Author not set");
	public static final Version			DEFAULT_VERSION					= new Version(
																				"Document version unknown");
	public static final String			DEFAULT_DESCRIPTION				= "Incident description not set";
	/**
	 * Inch units and the ellipse node shape are the defaults; their values come from the Unit and
	 * NodeShape types.
	 */
	public static final Unit			DEFAULT_UNIT					= Unit.UNIT_INCH;
	public static final NodeShape		DEFAULT_NODE_SHAPE				= NodeShape.NODE_SHAPE_ELLIPSE;
	public static final Title			UNLABLED_TITLE					= new Title("UNLABLED TITLE");
	public static final Title			NEW_TITLE						= new Title("New Graph");
	public static final String			DEFAULT_STRUCTURE				= "UNSPECIFIED STRUCTURE";
	public static final String			UNLABELED_GROUP					= "UNLABELED GROUP";
	public static final String			UNLABELED_ACTOR					= "UNLABELED ACTOR";

	//Drawing Metrics
	public static final String			DRAWING_METRIC_MILLIMETER		= "mm";
	/**
	 * Short unit tokens: mm, pt, px, in and twips.
	 */
	public static final String			DRAWNIG_METRIC_POINT			= "pt";
	public static final String			DRAWING_METRIC_PIXEL			= "px";
	public static final String			DRAWING_METRIC_INCH				= "in";
	public static final String			DRAWING_METRIC_TWENTIETH_OF_AN_INCH		= "twips";
	

	public static final String FREE_ATTRIBUTE_TYPE_DBATTRIBUTE			= "DBAttribute";
	
	/**
	 * Four upper-case type values, NONE, DAMAGE, INCIDENT and PROXIMATE_CAUSE; unlike the tag
	 * names, they use capitals.
	 */
	public static final String FACTORIZED_ITEM_TYPE_NONE				= "NONE";
	public static final String FACTORIZED_ITEM_TYPE_DAMAGE				= "DAMAGE";
	public static final String FACTORIZED_ITEM_TYPE_INCIDENT			= "INCIDENT";
	public static final String FACTORIZED_ITEM_TYPE_PROXIMATE_CAUSE	= "PROXIMATE_CAUSE";
}
