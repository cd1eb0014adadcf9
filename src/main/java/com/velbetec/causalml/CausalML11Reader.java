/*
 * Builds an in-memory YBGraph from a CausalML 1.1 XML file, either picked in a Swing file chooser
 * or given by name. Control flows from the root "graph" element to its "info" header, then the
 * edge list, factors, subgraph heads and report section, each handled by its own helper. The info
 * header has to be read first, because it declares the node kinds, groups, actors and objects that
 * factors later look up on the graph by ID. Missing optional data falls back to defaults with an
 * info or warning log entry. Missing required IDs, names or the info header raise a
 * JDOMParseException. Each helper ends by logging any child elements or attributes it did not mark
 * as processed.
 */
package com.velbetec.causalml;

import com.velbetec.structures.constants.CMLConstants;
import com.velbetec.structures.graph.Actor;
import com.velbetec.structures.graph.Annotation;
import com.velbetec.structures.graph.AnnotationType;
import com.velbetec.structures.graph.Author;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Display;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.NodeKind;
import com.velbetec.structures.graph.NodeShape;
import com.velbetec.structures.graph.Papersize;
import com.velbetec.structures.graph.Timestamp;
import com.velbetec.structures.graph.Title;
import com.velbetec.structures.graph.Unit;
import com.velbetec.structures.graph.ValidityInfo;
import com.velbetec.structures.graph.Version;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBGraphInfo;
import com.velbetec.structures.graph.YBGraphLayout;
import com.velbetec.structures.graph.YBNCFRelation;
import com.velbetec.structures.graph.YBNameValueType;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.structures.reporter.Narrative;
import com.velbetec.structures.reporter.Reporter;
import com.velbetec.structures.strings.ActorID;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.FactorName;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.structures.strings.IncidentID;
import com.velbetec.structures.strings.NodeKindID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.structures.strings.YBObjectID;
import com.velbetec.structures.strings.YBObjectName;
import com.velbetec.utils.ColourUtil;
import com.velbetec.utils.DatePatternMatcher;
import com.velbetec.utils.xml.AttributeExtractor;
import com.velbetec.utils.xml.AttributeVector;
import com.velbetec.utils.xml.ElementExtractor;
import com.velbetec.utils.xml.ElementVector;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;
import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.JDOMParseException;
import org.jdom.input.SAXBuilder;

/**
 * A <code>CausalML11Reader</code> parses a CausalML input file with version 1.1
 * <p>
 * Failed parsing or other errors
 * are handled by throwing an exception. In case of missing or wrong elements
 * and attributes default values or NULL value are set.
 * </p>
 */
public class CausalML11Reader {

	/**
	 * Receives every INFO, WARN and ERROR message this reader produces, including the per-method
	 * messages from warning and info.
	 */
	private static Logger logger = Logger.getLogger(CausalML11Reader.class);
	/**
	 * Set once per graph load in makeYBGraph, and read by makeYBGraphFactor while that load builds
	 * its factors. When the file had an "all_edges" list, it is true and each factor's own
	 * "all_causal_factors" list is skipped, so the same relations are not added twice. It is a
	 * class-wide static, so every load through this class shares it.
	 */
	private static boolean relationsProcessed = false;

	/**
	 * Logs the message and then the name of the method two frames above this one. For example,
	 * when makeDisplay calls warnOnParseErrors, which calls warning, frame 0 is warning, frame 1
	 * is warnOnParseErrors and frame 2 is makeDisplay. When makeDisplay calls warning directly,
	 * frame 2 is makeYBGraphFactor, the method that called makeDisplay.
	 */
	private static void warning(String warningMessage) {
		logger.warn("WARNING:" + warningMessage);
		String methodName = new Exception().getStackTrace()[2].getMethodName();
		logger.warn("Warning in " + methodName);
	}

	/**
	 * Uses the same stack-frame lookup as warning. The logged method is therefore the caller of
	 * the method that called info: for a direct call from makeYBGraphInfo, that is makeYBGraph.
	 */
	private static void info(String infoMessage) {
		logger.info("INFO:" + infoMessage);
		String methodName = new Exception().getStackTrace()[2].getMethodName();
		logger.info("Info in " + methodName);
	}

	/**
	 * Gathers the names of every child element and attribute that the two extractors still hold as
	 * unprocessed, and logs them as one warning. If nothing is left unprocessed, the message stays
	 * empty and nothing is logged. This is the reason every reader method marks each child it
	 * consumed as processed before calling it.
	 */
	private static void warnOnNonProcessed(ElementExtractor elementExtractor,
			AttributeExtractor attributeExtractor) {
		String warningMessage = "";

		ElementVector nonProcessedElement = elementExtractor.getElementList()
				.getUnprocessedElements();
		int size = nonProcessedElement.size();
		if (size > 0) {
			warningMessage = warningMessage + "The XML element "
					+ elementExtractor.getElementName()
					+ " contained undefined elements:\n";
		}

		for (int i = 0; i < size; i++) {
			Element eBuf = nonProcessedElement.getElementAt(i);
			String eBufName = eBuf.getName();
			warningMessage = warningMessage + "Element " + eBufName + "\n";
		}

		AttributeVector attributeVector = attributeExtractor.getAttributeList()
				.getUnprocessedAttributes();
		size = attributeVector.size();
		if (size > 0) {
			warningMessage = warningMessage + "The XML element "
					+ attributeExtractor.getElementName()
					+ " contains undefined attributes:\n";
		}
		for (int i = 0; i < size; i++) {
			Attribute aBuf = attributeVector.getAttributeAt(i);
			String aBufName = aBuf.getName();
			warningMessage = warningMessage + "Attribute " + aBufName + "\n";
		}

		if (warningMessage.length() > 0) {
			warning(warningMessage);
		}
	}

	/**
	 * Turns an error state on the extractor, set by its last lookup, into a warning, so parsing
	 * continues instead of stopping.
	 */
	private static void warnOnParseErrors(ElementExtractor elementExtractor) {
		if (elementExtractor.isInErrorState()) {
			String errorString = elementExtractor.getErrorMessage();
			warning(errorString);
		}
	}

	/**
	 * Does the same as the element form, for an attribute lookup; a missing or bad attribute is
	 * only logged here.
	 */
	private static void warnOnParseErrors(AttributeExtractor attributeExtractor) {
		if (attributeExtractor.isInErrorState()) {
			String errorString = attributeExtractor.getErrorMessage();
			warning(errorString);
		}
	}

	/**
	 * Reads a lock state of a graph from the locked-by field.
	 *
	 * @param fileName
	 *            YBGraph file name
	 * @return lock state of file if locked, otherwise a zero length string
	 * @throws JDOMException
	 * @throws IOException
	 */
	public static String getGraphLockState(String fileName)
			throws JDOMException, IOException {
		// Parses the whole file only to read the text of info/locked-by. An unlocked file gives an
		// empty string, while a missing root or missing "info" child gives the text "file parse
		// error". Callers must tell these two results apart from a real lock owner.
		Element graphElement = openCausalMLFile(fileName);
		if (graphElement != null) {
			Element graphInfoElement = graphElement.getChild("info");
			if (graphInfoElement != null) {
				Element lockedByElement = graphInfoElement
						.getChild("locked-by");
				if (lockedByElement != null) {
					// getTextNormalize trims the text and collapses inner whitespace, so a lock
					// owner written over several lines comes back as one line.
					String lockedBy = lockedByElement.getTextNormalize();
					return lockedBy;
				} else {
					return "";
				}

			} else {
				return "file parse error"; // file not valid CausalML file
			}
		} else {
			return "file parse error"; // file not valid CausalML file
		}
	}

	/**
	 * Returns an YBGraph from a CausalML XML file User interaction with graphical
	 * file chooser required
	 *
	 * @return An YBGraph
	 * @throws JDOMException
	 * @throws IOException
	 */
	public static YBGraph getYBGraphFromFile() throws JDOMException,
			IOException {
		logger.info("getYBGraphFromFile()");
		// When the user cancels the chooser, a null element comes back, and makeYBGraph turns it
		// into a null graph instead of an exception.
		Element graphElement = openCausalMLFile();
		return makeYBGraph(graphElement);

	}

	/**
	 * Returns an YBGraph from a CausalML XML file
	 *
	 * @param fileName
	 * @return An YBGraph
	 * @throws JDOMException
	 * @throws IOException
	 */
	public static YBGraph getYBGraphFromFile(String fileName)
			throws JDOMException, IOException {
		logger.info("getYBGraphFromFile(String \"" + fileName + "\")");
		Element graphElement = openCausalMLFile(fileName);
		return makeYBGraph(graphElement);

	}

	/**
	 * Displays a file chooser to choose a CausalML XML file
	 *
	 * @return One JDOM Element
	 * @throws JDOMException
	 * @throws IOException
	 */
	public static Element openCausalMLFile() throws JDOMException, IOException {
		logger.info("openCausalMLFile()");

		File f = null;
		JFileChooser fileChooser = new JFileChooser("$HOME");
		fileChooser.setDialogTitle("Open ...");

		fileChooser.setFileFilter(new YBFileFilter());

		// Passing null as the parent makes the dialog independent of any window. Only the approve
		// button leads to a file being read.
		int returnValue = fileChooser.showOpenDialog(null);
		if (returnValue == JFileChooser.APPROVE_OPTION) {
			f = fileChooser.getSelectedFile();
			logger.info("File selected:" + f.getName());
			return openCausalMLFile(f.getAbsolutePath());
		}
		// Covers cancel, close and error returns from the dialog. Callers must handle null.
		return null;
	}

	/**
	 * Reads a CausalML XML file
	 *
	 * @param fileName
	 * @return One JDOM Element
	 * @throws JDOMException
	 * @throws IOException
	 */
	public static Element openCausalMLFile(String fileName)
			throws JDOMException, IOException {
		logger.info("openCausalMLFile(String \"" + fileName + "\")");
		Element returnElement = null;

		SAXBuilder builder = new SAXBuilder();
		// external entities are not resolved
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// SAXBuilder.build(String) takes the name as a system ID. A file that is not well-formed
		// fails here with a JDOMException before any graph data is read.
		Document doc = builder.build(fileName);
		returnElement = doc.getRootElement();
		return returnElement;
	}

	/**
	 * Reads an YBGraph from a CausalML JDOM Element
	 *
	 * @param graphElement
	 * @return An YBGraph
	 * @throws JDOMParseException
	 */
	private static YBGraph makeYBGraph(Element graphElement)
			throws JDOMParseException {

		logger.info("CausalML Reader for Version 1.1");

		YBGraph ybGraph = new YBGraph();
		// The graph object is created first but thrown away in this case, so a cancelled file
		// choice gives null.
		if (graphElement == null) {
			return null;
		}

		String graphElementName = graphElement.getName();
		// The root must be named exactly "graph"; any other root stops the load with an exception
		// instead of a partial graph.
		if (!graphElementName.equals("graph")) {
			logger.error("CausalML does not have a \"graph\" as root element");
			throw new JDOMParseException(
					"CausalML does not have a \"graph\" as root element", null);
		}

		ElementExtractor elementExtractor = new ElementExtractor(graphElement);

		// info
		Element infoElement = elementExtractor
				.getElementByName("info");
		// This is the only child whose lookup error is fatal. Without the info header there would
		// be no node kinds, groups, actors or objects to resolve factor references against.
		if (elementExtractor.isInErrorState()) {
			String errorString = elementExtractor.getErrorMessage();
			logger.error(errorString);
			throw new JDOMParseException(errorString, null);
		}
		// Runs before any factor is read, because makeYBGraphFactor reads the declared node kinds
		// from ybGraph.getGraphInfo() and resolves actors, groups and objects through the graph.
		YBGraphInfo ybGraphInfo = makeYBGraphInfo(infoElement, ybGraph);
		ybGraph.setGraphInfo(ybGraphInfo);
		elementExtractor.getElementList().setElementStateToProcessed(
				infoElement);

		// Reset before the optional edge list is looked at, so a value left over from an earlier
		// load in this class cannot suppress per-factor relations.
		relationsProcessed = false;
		Element allSelectedEdgesElement = elementExtractor
				.getElementByName("all_edges");
		// A file that stores its relations as a top-level edge list has them all added here. The
		// flag set afterwards tells each factor to ignore its own causal-factor list.
		if (allSelectedEdgesElement != null) {
			warnOnParseErrors(elementExtractor);
			processAllEdges(allSelectedEdgesElement, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					allSelectedEdgesElement);
			relationsProcessed = true;
		}

		Element allFactorsElement = elementExtractor
				.getElementByName("all_factors");

		// Unlike the other sections, all_factors is passed on without a null check, so a lookup
		// problem is only logged before processing starts.
		warnOnParseErrors(elementExtractor);

		processYBGraphFactors(allFactorsElement, ybGraph);
		elementExtractor.getElementList().setElementStateToProcessed(
				allFactorsElement);

		// Subgraph heads are looked up by factor ID, so this section has to follow the factor
		// section.
		Element allSubgraphHeads = elementExtractor
				.getElementByName("all_subgraph_heads");
		if (allSubgraphHeads != null) {
			warnOnParseErrors(elementExtractor);
			processAllSubgraphHeads(allSubgraphHeads, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					allSubgraphHeads);
		}

		// The report section is independent of the graph nodes; it is only read when present, and
		// otherwise the graph gets no Reporter here.
		Element reporterElement = elementExtractor
				.getElementByName("reporting");
		if (reporterElement != null) {
			warnOnParseErrors(elementExtractor);
			processReporterElement(reporterElement, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					reporterElement);

		}

		// Reports leftovers of the root element: any top-level child other than the sections
		// marked above, and any attribute on "graph", since none is read.
		AttributeExtractor attributeExtractor = new AttributeExtractor(
				graphElement);
		warnOnNonProcessed(elementExtractor, attributeExtractor);

		return ybGraph;
	}

	private static void processReporterElement(Element reporterElement,
			YBGraph ybGraph) {

		ElementExtractor elementExtractor = new ElementExtractor(
				reporterElement);
		// The Reporter is attached before its contents are read, so a "reporting" element with no
		// known children still gives the graph an empty Reporter.
		Reporter reporter = new Reporter();
		ybGraph.setReporter(reporter);

		Element narrativeElement = elementExtractor
				.getElementByName("narrative");
		if (narrativeElement != null) {
			warnOnParseErrors(elementExtractor);
			String narrativeString = narrativeElement.getTextTrim();
			Narrative narrative = new Narrative();
			narrative.setNarrativeString(narrativeString);
			reporter.setNarrative(narrative);
			elementExtractor.getElementList().setElementStateToProcessed(
					narrativeElement);
		}

		// The item list is optional; the narrative and the items are read independently, and
		// either can be missing.
		Element factorizedItemHead = elementExtractor
				.getElementByName("factorized_item_list");
		if (factorizedItemHead != null) {
			warnOnParseErrors(elementExtractor);
			processFactorizedItems(factorizedItemHead, reporter);
			elementExtractor.getElementList().setElementStateToProcessed(
					factorizedItemHead);
		}

	}

	private static void processFactorizedItems(Element factorizedItemHead,
			Reporter reporter) {

		ElementExtractor elementExtractor = new ElementExtractor(
				factorizedItemHead);

		// Each "factorized_item" child gives one item, in document order; its trimmed text becomes
		// the item string.
		ElementVector factorizedItemElements = elementExtractor
				.getElementVectorByName("factorized_item", 0, 0);
		int size = factorizedItemElements.size();
		for (int i = 0; i < size; i++) {
			Element factorizedItemElement = factorizedItemElements
					.getElementAt(i);
			String factorizedItemString = factorizedItemElement.getTextTrim();
			FactorizedItem factorizedItem = new FactorizedItem();
			factorizedItem.setFactorizedItemString(factorizedItemString);

			AttributeExtractor attributeExtractor = new AttributeExtractor(
					factorizedItemElement);
			Attribute factorizedItemTypeAttribute = attributeExtractor
					.getAttributeByName("type", true);
			String factorizedItemTypeString = factorizedItemTypeAttribute
					.getValue();

			// The type attribute is compared case-sensitively against four names. Any other value,
			// such as "damage" in lower case, leaves setType uncalled for that item, but the item
			// is still added.
			if (factorizedItemTypeString
					.equals("NONE")) {
				factorizedItem
						.setType(FactorizedItem.FACTORIZED_ITEM_TYPE.NONE);
			} else if (factorizedItemTypeString
					.equals("DAMAGE")) {
				factorizedItem
						.setType(FactorizedItem.FACTORIZED_ITEM_TYPE.DAMAGE);
			}

			if (factorizedItemTypeString
					.equals("INCIDENT")) {
				factorizedItem
						.setType(FactorizedItem.FACTORIZED_ITEM_TYPE.INCIDENT);
			}

			if (factorizedItemTypeString
					.equals("PROXIMATE_CAUSE")) {
				factorizedItem
						.setType(FactorizedItem.FACTORIZED_ITEM_TYPE.PROXIMATE_CAUSE);
			}

			// Items are added in the order they appear in the file, whatever their type.
			reporter.addFactorizedItem(factorizedItem);
		}

		elementExtractor.getElementList().setElementStateToProcessed(
				factorizedItemHead);
	}

	/**
	 * Reads YBGraphInfo from a JDOM Element
	 *
	 * @param infoElement
	 * @param ybGraph
	 * @return An YBGraphInfo
	 * @throws JDOMParseException
	 */
	private static YBGraphInfo makeYBGraphInfo(Element infoElement,
			YBGraph ybGraph) throws JDOMParseException {

		YBGraphInfo ybGraphInfo = new YBGraphInfo();
		ElementExtractor elementExtractor = new ElementExtractor(infoElement);

		// locked by is set on the graph, not on the graph info
		Element lockedBy = elementExtractor
				.getElementByName("locked-by");
		if (lockedBy != null) {
			warnOnParseErrors(elementExtractor);
			String lockedByStr = lockedBy.getTextNormalize();
			// Keeps the graph's lock field a non-null string: an empty locked-by element and a
			// missing one both end as "".
			if (lockedByStr == null)
				lockedByStr = "";
			elementExtractor.getElementList().setElementStateToProcessed(
					lockedBy);
			ybGraph.setLockedBy(lockedByStr);
		} else {
			ybGraph.setLockedBy("");
		}

		// A missing author does not fail the load; the shared UNKNOWN_AUTHOR constant is used and
		// the choice is logged at INFO level.
		Author author;
		Element authorElement = elementExtractor
				.getElementByName("author");
		warnOnParseErrors(elementExtractor);
		if (authorElement != null) {
			String authorString = authorElement.getTextNormalize();
			author = new Author(authorString);
		} else {
			info("Setting \"author\" to "
					+ CMLConstants.UNKNOWN_AUTHOR.toString());
			author = CMLConstants.UNKNOWN_AUTHOR;
		}
		// Marked as processed even when the element was not found, so warnOnNonProcessed only
		// lists children that no step of this method reads.
		elementExtractor.getElementList()
				.setElementStateToProcessed(authorElement);
		ybGraphInfo.setAuthor(author);
		// Creation Date
		Date date = null;
		Element dateElement = elementExtractor
				.getElementByName("date");
		warnOnParseErrors(elementExtractor);
		if (dateElement != null) {
			try {
				String dateString = dateElement.getTextNormalize();
				// DateFormat.getInstance uses the short date and time style of the default locale.
				// A date written under another locale or style therefore throws ParseException,
				// and the current time is used instead of failing the load.
				DateFormat dateFormat = DateFormat.getInstance();
				date = dateFormat.parse(dateString);
			} catch (IllegalArgumentException iae) {
				warning("Date format could not be read");
				date = new Date();
			} catch (ParseException pe) {
				warning("Date Format could not be parsed");
				date = new Date();
			}
		}

		else {
			date = new Date();
			info("Setting \"date\"" + " to " + date.toString());
		}
		elementExtractor.getElementList()
				.setElementStateToProcessed(dateElement);
		ybGraphInfo.setDate(date);

		// Master Date
		Date masterDate = null;
		// Handled exactly like the creation date. A missing or unreadable master_date also becomes
		// the time of loading, not the creation date.
		Element masterDateElement = elementExtractor
				.getElementByName("master_date");
		warnOnParseErrors(elementExtractor);
		if (masterDateElement != null) {
			try {
				String dateString = masterDateElement.getTextNormalize();
				DateFormat dateFormat = DateFormat.getInstance();
				masterDate = dateFormat.parse(dateString);
			} catch (IllegalArgumentException iae) {
				warning("Date format could not be read");
				masterDate = new Date();
			} catch (ParseException pe) {
				warning("Date Format could not be parsed");
				masterDate = new Date();
			}
		} else {
			masterDate = new Date();
			info("Setting \"masterDate\"" + " to " + masterDate.toString());
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				masterDateElement);
		ybGraphInfo.setMasterDate(masterDate);

		// Version
		Version version;
		Element versionElement = elementExtractor
				.getElementByName("version");
		warnOnParseErrors(elementExtractor);
		if (versionElement != null) {
			String versionString = versionElement.getTextNormalize();
			version = new Version(versionString);
		} else {
			version = CMLConstants.DEFAULT_VERSION;
			info("Setting \"version\"" + " to " + version.toString());
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				versionElement);
		ybGraphInfo.setVersion(version);

		// Description
		String description;
		Element descriptionElement = elementExtractor
				.getElementByName("description");
		warnOnParseErrors(elementExtractor);
		if (descriptionElement != null) {
			description = descriptionElement.getTextNormalize();
			// The normalized description text is passed through TextFormatFilter before it is
			// stored. A missing element gets a fixed placeholder text instead.
			description = TextFormatFilter
					.fileFormatToDisplayFormat(description);
		} else {
			description = "Incident description not set";
			info("Setting \"description\"" + " to " + description);
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				descriptionElement);
		ybGraphInfo.setDescription(description);

		// IncidentID
		IncidentID incidentID;
		// A missing incident_ID falls back to the shared UNLABLED_INCIDENT constant; the text of a
		// present one is used as given after whitespace normalization.
		Element incedentIDElement = elementExtractor
				.getElementByName("incident_ID");
		warnOnParseErrors(elementExtractor);
		if (incedentIDElement != null) {
			String incidentIDString = incedentIDElement.getTextNormalize();
			incidentID = new IncidentID(incidentIDString);
		} else {
			incidentID = CMLConstants.UNLABLED_INCIDENT;
			info("Setting \"incidentID\"" + " to " + incidentID.toString());
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				incedentIDElement);
		ybGraphInfo.setIncidentID(incidentID);

		// Layout
		YBGraphLayout layout;
		Element layoutElement = elementExtractor
				.getElementByName("layout");
		warnOnParseErrors(elementExtractor);
		if (layoutElement != null) {
			// A present layout element is read in full by makeYBGraphLayout; otherwise a fresh
			// YBGraphLayout is stored, so the info never holds a null layout.
			layout = makeYBGraphLayout(layoutElement);
		} else {
			layout = new YBGraphLayout();
			info("Setting \"Layout\"" + " to empty layout");
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				layoutElement);
		ybGraphInfo.setLayout(layout);

		// Title
		Title title;
		Element titleElement = elementExtractor
				.getElementByName("title");
		warnOnParseErrors(elementExtractor);
		if (titleElement != null) {
			String titleString = titleElement.getTextNormalize();
			title = new Title(titleString);
		} else {
			title = CMLConstants.UNLABLED_TITLE;
			info("Setting \"Title\"" + " to empty " + title.toString());
		}
		elementExtractor.getElementList()
				.setElementStateToProcessed(titleElement);
		ybGraphInfo.setTitle(title);

		// Kind Declaration
		Element kindDeclarationElement = elementExtractor
				.getElementByName("kind_declaration");
		warnOnParseErrors(elementExtractor);
		// Node kinds must be read before any factor, because makeYBGraphFactor only keeps a
		// factor's kind when it appears in these declarations.
		if (kindDeclarationElement != null) {
			processKindDeclaration(kindDeclarationElement, ybGraphInfo);
			elementExtractor.getElementList().setElementStateToProcessed(
					kindDeclarationElement);
		} else {
			// With no kind declarations, every factor's kind attribute is later dropped with a
			// warning, since no kind can be found.
			warning("\"kind_declaration\"" + " is missing; pretending it's just empty");
		}

		// Group Declaration
		Element groupDeclarationElement = elementExtractor
				.getElementByName("group_declaration");
		warnOnParseErrors(elementExtractor);
		// Groups go straight onto the graph, not the info, so that processAllGroups can resolve
		// part_of_group references by ID.
		if (groupDeclarationElement != null) {
			processGroupDeclaration(groupDeclarationElement, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					groupDeclarationElement);
		} else {
			info("\"group_declaration\"" + " not found");
		}

		// Actor Declaration
		Element actorDeclarationElement = elementExtractor
				.getElementByName("actor_declaration");
		warnOnParseErrors(elementExtractor);
		// Actors are registered on the graph here so that each factor's "involved" entries can be
		// resolved through getActorByIDString.
		if (actorDeclarationElement != null) {
			processActorDeclaration(actorDeclarationElement, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					actorDeclarationElement);
		} else {
			info("\"actor_declaration\""+ " not found");
		}

		// Object Declaration
		Element objectDeclarationElement = elementExtractor
				.getElementByName("object_declaration");
		warnOnParseErrors(elementExtractor);
		if (objectDeclarationElement != null) {
			processObjectDeclaration(objectDeclarationElement, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					objectDeclarationElement);
		} else {
			info("\"object_declaration\"" + " not found");
		}

		// Validity Info
		ValidityInfo validityInfo;
		// A missing valid_to gives a default ValidityInfo, but a present one must carry both
		// structure and schema_version, or makeValidityInfo ends the whole load with an exception.
		Element validToElement = elementExtractor
				.getElementByName("valid_to");
		warnOnParseErrors(elementExtractor);
		if (validToElement != null) {
			validityInfo = makeValidityInfo(validToElement);
		} else {
			validityInfo = new ValidityInfo();
			info("Setting \"Validityinfo\"" + " to default Validity");
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				validToElement);
		ybGraphInfo.setValidityInfo(validityInfo);
		
		// Last Save Path
		String lastSaved;
		// A missing last-saved element stores an empty path, never null.
		Element lastSavedElement = elementExtractor.getElementByName("last-saved");
		warnOnParseErrors(elementExtractor);
		if(lastSavedElement != null){
			lastSaved = lastSavedElement.getTextNormalize();
		}else{
			lastSaved = "";
		}
		elementExtractor.getElementList().setElementStateToProcessed(lastSavedElement);
		ybGraphInfo.setLastSavedPath(lastSaved);
		

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				infoElement);
		warnOnNonProcessed(elementExtractor, attributeExtractor);

		return ybGraphInfo;
	}

	/**
	 * Reads Single Factors from a JDOM Element
	 *
	 * @param allFactorsElement
	 * @param ybGraph
	 * @throws JDOMParseException
	 */
	private static void processYBGraphFactors(Element allFactorsElement,
			YBGraph ybGraph) throws JDOMParseException {

		// Reads every "factor" child in document order, builds each one with makeYBGraphFactor,
		// and adds it to the graph.
		ElementExtractor elementExtractor = new ElementExtractor(
				allFactorsElement);
		ElementVector factorsElementVector = elementExtractor
				.getElementVectorByName("factor", 0, -1);

		warnOnParseErrors(elementExtractor);

		Factor ybGraphFactor;
		Element factorElement;
		int size = factorsElementVector.size();

		// The counter only advances inside the try, after the factor has been added and marked as
		// processed. Any failure leaves the loop by the JDOMParseException thrown in the catch.
		for (int i = 0; i < size;) {
			factorElement = factorsElementVector.getElementAt(i);
			ybGraphFactor = makeYBGraphFactor(factorElement, ybGraph);

			try {
				ybGraph.addGraphFactor(ybGraphFactor);
				elementExtractor.getElementList().setElementStateToProcessed(
						factorElement);
				i++;
			} catch (Exception e) {
				FactorID factorID = ybGraphFactor.getFactorID();
				factorID.setIdString(FactorID.getUniqueID());
				try {
					ybGraph.addGraphFactor(ybGraphFactor);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				e.printStackTrace(); // factor exists Exception!
				logger.error("YB-Graph-Adding failed");
				throw (new JDOMParseException("YB-Graph-Adding failed", null));

			}
		}

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				allFactorsElement);
		warnOnNonProcessed(elementExtractor, attributeExtractor);

	}

	/**
	 * Reads a Factor from a JDOM Element
	 *
	 * @param factorElement
	 * @param ybGraph
	 * @return A Factor
	 * @throws JDOMParseException
	 */
	private static Factor makeYBGraphFactor(Element factorElement,
			YBGraph ybGraph) throws JDOMParseException {

		Factor ybGraphFactor = new Factor();
		ElementExtractor elementExtractor = new ElementExtractor(factorElement);

		// FactorText
		String factorText;
		// Unlike most text in this reader, the factor text is read with getText, so its leading,
		// trailing and inner whitespace, including line breaks, is kept as written.
		Element textElement = elementExtractor
				.getElementByName("text");
		warnOnParseErrors(elementExtractor);
		if (textElement != null) {
			factorText = textElement.getText();
		} else {
			factorText = "UNLABLED";
			info("Setting \"Text\" to empty " + factorText);
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				textElement);
		ybGraphFactor.setFactorText(factorText);

		// FactorID
		AttributeExtractor attributeExtractor = new AttributeExtractor(
				factorElement);
		// The ID is read before the causal-factor list, because processAllCausalFactors uses this
		// factor's ID as the effect end of each relation it builds. A factor without an ID stops
		// the load.
		Attribute factorIDAttribute = attributeExtractor
				.getAttributeByName("id", true);
		warnOnParseErrors(attributeExtractor);
		if (factorIDAttribute != null) {
			String factorIDString = factorIDAttribute.getValue();
			FactorID factorID = new FactorID(factorIDString);
			ybGraphFactor.setFactorID(factorID);
		} else {
			logger.error("Factor found without ID");
			throw (new JDOMParseException("Factor found without ID", null));
		}

		// all_causal_factors
		Element allCausalFactorsElement = elementExtractor
				.getElementByName("all_causal_factors");
		warnOnParseErrors(elementExtractor);
		// When the top-level edge list was already read, this list is skipped and stays unmarked,
		// so warnOnNonProcessed logs it as an undefined element.
		if (allCausalFactorsElement != null && !relationsProcessed) {
			processAllCausalFactors(allCausalFactorsElement, ybGraphFactor,
					ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					allCausalFactorsElement);
		} else {
			info("No all_causal_factors found");
		}

		// all_groups
		Element allGroupsElement = elementExtractor
				.getElementByName("all_groups");
		warnOnParseErrors(elementExtractor);
		if (allGroupsElement != null) {
			// Group, object and actor references below are resolved against declarations that
			// makeYBGraphInfo has already put on the graph.
			processAllGroups(allGroupsElement, ybGraphFactor, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					allGroupsElement);
		} else {
			info("No all_groups found");
		}

		// all_direct_objects
		Element allDirectObjectsElement = elementExtractor
				.getElementByName("all_direct_objects");
		warnOnParseErrors(elementExtractor);
		if (allDirectObjectsElement != null) {
			processAllDirectObjects(allDirectObjectsElement, ybGraphFactor,
					ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					allDirectObjectsElement);
		} else {
			info("No all_direct_objects found");
		}

		// all_indirect_objects
		Element allIndirectObjectsElement = elementExtractor
				.getElementByName("all_indirect_objects");
		warnOnParseErrors(elementExtractor);
		if (allIndirectObjectsElement != null) {
			processAllIndirectObjects(allIndirectObjectsElement,
					ybGraphFactor, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					allIndirectObjectsElement);
		} else {
			info("No all_indirect_objects found");
		}

		// all_free_attributes
		Element allFreeAttributes = elementExtractor
				.getElementByName("all_free_attributes");
		warnOnParseErrors(elementExtractor);
		if (allFreeAttributes != null) {
			processAllFreeAttributes(allFreeAttributes, ybGraphFactor);
			elementExtractor.getElementList().setElementStateToProcessed(
					allFreeAttributes);
		} else {
			info("No free attributes found");
		}

		// all_actors
		Element allActorsElement = elementExtractor
				.getElementByName("all_actors");
		warnOnParseErrors(elementExtractor);
		if (allActorsElement != null) {
			processAllActors(allActorsElement, ybGraphFactor, ybGraph);
			elementExtractor.getElementList().setElementStateToProcessed(
					allActorsElement);
		} else {
			info("No all_actors found");
		}

		// display
		Display display;
		Element displayElement = elementExtractor
				.getElementByName("display");
		warnOnParseErrors(elementExtractor);
		if (displayElement != null) {
			// Every factor ends with a non-null Display, Annotation and Timestamp, either read
			// from the file or freshly constructed.
			display = makeDisplay(displayElement);
		} else {
			display = new Display();
			info("No display found");
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				displayElement);
		ybGraphFactor.setDisplay(display);

		// annotation
		Annotation annotation;
		Element annotationElement = elementExtractor
				.getElementByName("annotation");
		warnOnParseErrors(elementExtractor);
		if (annotationElement != null) {
			annotation = makeAnnotation(annotationElement);
		} else {
			annotation = new Annotation();
			info("No annotation found");
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				annotationElement);
		ybGraphFactor.setAnnotation(annotation);

		// timestamp
		Timestamp timestamp;
		Element timeStampElement = elementExtractor
				.getElementByName("timestamp");
		warnOnParseErrors(elementExtractor);
		if (timeStampElement != null) {
			timestamp = makeTimestamp(timeStampElement);
		} else {
			timestamp = new Timestamp();
			info("No timestamp found");
		}
		elementExtractor.getElementList().setElementStateToProcessed(
				timeStampElement);
		ybGraphFactor.setTimestamp(timestamp);

		// factorName
		Attribute factorNameAttribute = attributeExtractor
				.getAttributeByName("name", false);
		warnOnParseErrors(attributeExtractor);
		// The name attribute is optional; when it is missing, setFactorName is not called.
		if (factorNameAttribute != null) {
			String factorNameString = factorNameAttribute.getValue();
			FactorName factorName = new FactorName();
			factorName.setNameString(factorNameString);
			ybGraphFactor.setFactorName(factorName);
		}

		// NodeKind
		Attribute nodeKindAttribute = attributeExtractor.getAttributeByName(
				"kind", true);
		warnOnParseErrors(attributeExtractor);
		// The kind ID is only stored when the info section declared it. An undeclared kind is
		// logged and dropped, so the factor keeps whatever kind ID the Factor constructor gives
		// it.
		if (nodeKindAttribute != null) {
			String nodeKindString = nodeKindAttribute.getValue();
			NodeKindID nodeKindID = new NodeKindID(nodeKindString);
			YBGraphInfo ybGraphInfo = ybGraph.getGraphInfo();
			NodeKind nodeKind = ybGraphInfo.getNodeKindByID(nodeKindID);
			if (nodeKind != null) {
				ybGraphFactor.setNodeKindID(nodeKindID);
			} else {
				warning("Found NodeKind in Factor without NodeKind declaration; IGONORIG");
			}
		}

		warnOnNonProcessed(elementExtractor, attributeExtractor);

		return ybGraphFactor;
	}

	/**
	 * Reads a Timestamp from a JDOM Element
	 *
	 * @param timestampElement
	 * @return A Timestamp
	 */
	private static Timestamp makeTimestamp(Element timestampElement) {
		// Builds a Timestamp from a "time" child, a "duration" child and a "precise" attribute.
		// Each missing part gets a default instead of failing.
		Timestamp timestamp = new Timestamp();
		ElementExtractor elementExtractor = new ElementExtractor(
				timestampElement);

		// time
		Element timeElement = elementExtractor
				.getElementByName("time");
		warnOnParseErrors(elementExtractor);
		if (timeElement != null) {
			String timeString = timeElement.getTextNormalize();
			Date date = null;
			// The time text is turned into a Date by DatePatternMatcher; its result is stored as
			// returned.
			date = DatePatternMatcher.getDateFromString(timeString, null);
			timestamp.setStartingPoint(date);
		} else {
			// A missing time uses new Date(0), the Java epoch; a missing duration below uses the
			// same value.
			timestamp.setStartingPoint(new Date(0));
			info("Setting starting point of Timestamp to 0");
		}

		// duration
		Element durationElement = elementExtractor
				.getElementByName("duration");
		warnOnParseErrors(elementExtractor);
		if (durationElement != null) {
			String timeString = durationElement.getTextNormalize();
			Date date = null;
			date = DatePatternMatcher.getDateFromString(timeString, null);
			timestamp.setDuration(date);
		} else {
			timestamp.setDuration(new Date(0));
			info("Setting duration of Timestamp to 0");
		}

		// precise
		AttributeExtractor attributeExtractor = new AttributeExtractor(
				timestampElement);
		Attribute preciseAttribute = attributeExtractor.getAttributeByName(
				"precise", true);
		warnOnParseErrors(attributeExtractor);
		// getBooleanValue throws DataConversionException for text it cannot read as a boolean.
		// That case, and a missing attribute, both give precise = false.
		if (preciseAttribute != null) {
			try {
				boolean preciseBoolean = preciseAttribute
						.getBooleanValue();
				timestamp.setPrecise(preciseBoolean);
			} catch (DataConversionException dce) {
				warning(dce.getMessage());
				info("Setting precise flag to FALSE");
				timestamp.setPrecise(false);
			}
		} else {
			info("Setting precise flag to FALSE");
			timestamp.setPrecise(false);
		}

		warnOnNonProcessed(elementExtractor, attributeExtractor);

		return timestamp;
	}

	/**
	 * Reads an Annotation from a JDOM Element
	 *
	 * @param annotationElement
	 * @return An Annotation
	 */
	private static Annotation makeAnnotation(Element annotationElement) {
		Annotation annotation = new Annotation();
		ElementExtractor elementExtractor = new ElementExtractor(
				annotationElement);

		// The annotation text is the element's own text, read with getText, so whitespace is kept;
		// it is passed through TextFormatFilter like other multi-line fields.
		String annotationText = annotationElement.getText();
		annotationText = TextFormatFilter
				.fileFormatToDisplayFormat(annotationText);
		annotation.setText(annotationText);

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				annotationElement);
		Attribute annotationTypeAttribute = attributeExtractor
				.getAttributeByName("type", false);

		// A present type attribute is resolved by name through AnnotationType; a missing one gives
		// the DEFAULT_ANNOTATION_TYPE constant.
		if (annotationTypeAttribute != null) {
			String annotationTypeString = annotationTypeAttribute.getValue();
			AnnotationType annotationType = AnnotationType
					.getAnnotationTypeByName(annotationTypeString);
			annotation.setType(annotationType);
		} else {
			annotation.setType(CMLConstants.DEFAULT_ANNOTATION_TYPE);
		}

		warnOnNonProcessed(elementExtractor, attributeExtractor);

		return annotation;
	}

	/**
	 * Reads a Display from a JDOM Element
	 *
	 * @param displayElement
	 * @return A Display
	 */
	private static Display makeDisplay(Element displayElement) {
		// Reads four integer geometry attributes and a colour from the display element's
		// attributes only; it does not read any child element.
		Display display = new Display();
		AttributeExtractor attributeExtractor = new AttributeExtractor(
				displayElement);

		// left
		Attribute leftAttribute = attributeExtractor.getAttributeByName(
				"left", true);
		warnOnParseErrors(attributeExtractor);
		if (leftAttribute != null) {
			int left;
			try {
				// getIntValue parses the trimmed attribute text as an int. For example, left="12"
				// gives 12, while left="12.5" throws DataConversionException and the value falls
				// back to 0.
				left = leftAttribute.getIntValue();
			} catch (DataConversionException dce) {
				warning("Could not parse \"left\" attribute in disaply element");
				info("Setting left attribute to 0");
				left = 0;
			}
			display.setLeft(left);
		} else {
			info("Setting left attribute to 0");
			display.setLeft(0);
		}

		// top
		Attribute topAttribute = attributeExtractor.getAttributeByName(
				"top", true);
		warnOnParseErrors(attributeExtractor);
		if (topAttribute != null) {
			int top;
			try {
				top = topAttribute.getIntValue();
			} catch (DataConversionException dce) {
				warning("Could not parse \"top\" attribute in disaply element");
				info("Setting top attribute to 0");
				top = 0;
			}
			display.setTop(top);
		} else {
			info("Setting top attribute to 0");
			display.setTop(0);
		}

		// width
		Attribute widthAttribute = attributeExtractor.getAttributeByName(
				"width", true);
		warnOnParseErrors(attributeExtractor);
		if (widthAttribute != null) {
			int width;
			try {
				width = widthAttribute.getIntValue();
			} catch (DataConversionException dce) {
				warning("Could not parse \"width\" attribute in disaply element");
				info("Setting width attribute to 0");
				width = 0;
			}
			display.setWidth(width);
		} else {
			info("Setting width attribute to 0");
			display.setWidth(0);
		}

		// height
		Attribute heightAttribute = attributeExtractor.getAttributeByName(
				"height", true);
		warnOnParseErrors(attributeExtractor);
		if (heightAttribute != null) {
			int height;
			try {
				height = heightAttribute.getIntValue();
			} catch (DataConversionException dce) {
				warning("Could not parse \"height\" attribute in disaply element");
				info("Setting height attribute to 0");
				height = 0;
			}
			display.setHeight(height);
		} else {
			info("Setting height attribute to 0");
			display.setHeight(0);
		}

		// colour
		Attribute colourAttribute = attributeExtractor.getAttributeByName(
				"colour", true);
		warnOnParseErrors(attributeExtractor);
		// The colour text is converted by ColourUtil.rgbStringToColor. A missing attribute leaves
		// the display colour null, so code using the display must handle a null colour.
		if (colourAttribute != null) {
			String colString = colourAttribute.getValue();
			Color col = ColourUtil.rgbStringToColor(colString);
			display.setColor(col);
		} else {
			info("Setting colour attribute to NULL");
			display.setColor(null);
		}

		// This extractor only exists for the leftover check, so any child element of display is
		// reported as undefined.
		ElementExtractor elementExtractor = new ElementExtractor(displayElement);
		warnOnNonProcessed(elementExtractor, attributeExtractor);

		return display;
	}

	/**
	 * Reads all involved actors of a factor from a JDOM Element
	 *
	 * @param allActors
	 * @param ybGraphFactor
	 */
	private static void processAllActors(Element allActors,
			Factor ybGraphFactor, YBGraph ybGraph) {

		// Each "involved" child names an actor ID in is_actor. The actor found on the graph under
		// that ID is added to the factor.
		ElementExtractor elementExtractor = new ElementExtractor(allActors);
		ElementVector allActorsElementVector = elementExtractor
				.getElementVectorByName("involved", 0, -1);
		int size = allActorsElementVector.size();

		for (int i = 0; i < size; i++) {
			Element actorElement = allActorsElementVector.getElementAt(i);
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					actorElement);
			Attribute isActorAttribute = attributeExtractor
					.getAttributeByName("is_actor", true);
			warnOnParseErrors(attributeExtractor);
			if (isActorAttribute != null) {
				String actorIDStr = isActorAttribute.getValue();
				Actor actor = ybGraph.getActorByIDString(actorIDStr);
				ybGraphFactor.addActor(actor);
			}
		}

		AttributeExtractor attributeExtractor = new AttributeExtractor(allActors);
		warnOnNonProcessed(elementExtractor, attributeExtractor);
	}

	/**
	 * @param allDirectObjects
	 * @param ybGraphFactor
	 */
	private static void processAllDirectObjects(Element allDirectObjects,
			Factor ybGraphFactor, YBGraph ybGraph) {

		// Returns without work or warnings for a null element; the caller already checks for null,
		// so this only matters for other callers.
		if (allDirectObjects == null)
			return;

		ElementExtractor elementExtractor = new ElementExtractor(
				allDirectObjects);
		ElementVector allDirectObjectsElementVector = elementExtractor
				.getElementVectorByName("direct_object", 0, -1);
		int size = allDirectObjectsElementVector.size();

		for (int i = 0; i < size; i++) {
			Element directObjectElement = allDirectObjectsElementVector
					.getElementAt(i);
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					directObjectElement);
			Attribute isDirectObjectAttribute = attributeExtractor
					.getAttributeByName("is_direct_object", true);
			warnOnParseErrors(attributeExtractor);
			if (isDirectObjectAttribute != null) {
				String indirectObjectIDStr = isDirectObjectAttribute.getValue();
				// References to object IDs that were not declared in object_declaration are
				// skipped silently instead of failing the load.
				YBObject object = ybGraph.getObjectByIDString(indirectObjectIDStr);
				if(object != null){
					YBObjectID objectID = object.getID();
					ybGraphFactor.addDirectObject(objectID);
				}
			}
		}

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				allDirectObjects);
		warnOnNonProcessed(elementExtractor, attributeExtractor);
	}

	/**
	 * @param allIndirectObjects
	 * @param ybGraphFactor
	 */
	private static void processAllIndirectObjects(Element allIndirectObjects,
			Factor ybGraphFactor, YBGraph ybGraph) {

		if (allIndirectObjects == null)
			return;

		ElementExtractor elementExtractor = new ElementExtractor(
				allIndirectObjects);
		ElementVector allIndirectObjectsElementVector = elementExtractor
				.getElementVectorByName("indirect_object", 0, -1);
		int size = allIndirectObjectsElementVector.size();

		for (int i = 0; i < size; i++) {
			Element indirectObjectElement = allIndirectObjectsElementVector
					.getElementAt(i);
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					indirectObjectElement);
			Attribute isIndirectObjectAttribute = attributeExtractor
					.getAttributeByName("is_indirect_object", true);
			warnOnParseErrors(attributeExtractor);
			if (isIndirectObjectAttribute != null) {
				String indirectObjectIDStr = isIndirectObjectAttribute
						.getValue();
				YBObject object = ybGraph.getObjectByIDString(indirectObjectIDStr);
				if(object != null){
					YBObjectID objectID = object.getID();
					ybGraphFactor.addIndirectObject(objectID);
				}
			}

		}

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				allIndirectObjects);
		warnOnNonProcessed(elementExtractor, attributeExtractor);
	}

	/**
	 * Reads all groups of a factor from a JDOM Element
	 *
	 * @param allGroups
	 * @param ybGraphFactor
	 */
	private static void processAllGroups(Element allGroups,
			Factor ybGraphFactor, YBGraph ybGraph) {

		// Each "part_of_group" entry is resolved to a declared Group through its is_group ID, and
		// only that group's ID is stored on the factor.
		ElementExtractor elementExtractor = new ElementExtractor(allGroups);
		ElementVector allGroupsElementVector = elementExtractor
				.getElementVectorByName("part_of_group", 0, -1);
		int size = allGroupsElementVector.size();

		for (int i = 0; i < size; i++) {
			Element groupElement = allGroupsElementVector.getElementAt(i);
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					groupElement);
			Attribute isGroupAttribute = attributeExtractor
					.getAttributeByName("is_group", true);
			warnOnParseErrors(attributeExtractor);
			if (isGroupAttribute != null) {
				String groupIDStr = isGroupAttribute.getValue();
				Group group = ybGraph.getGroupByIDString(groupIDStr);
				ybGraphFactor.addGroup(group.getGroupID());
			}
		}
		AttributeExtractor attributeExtractor = new AttributeExtractor(allGroups);
		warnOnNonProcessed(elementExtractor, attributeExtractor);
	}

	/**
	 * Reads all causal factors from a JDOM element
	 * @param allCausalFactors
	 * @param ybGraphFactor
	 * @param graph
	 */
	private static void processAllCausalFactors(Element allCausalFactors,
			Factor ybGraphFactor, YBGraph graph) {

		// Builds relations from the factor's point of view. For a factor with id F2 that lists
		// causal_factor is_node="F1", F1 is added to F2's factor IDs and a relation F1 → F2 is
		// added to the graph. Only used when the file has no top-level edge list.
		ElementExtractor elementExtractor = new ElementExtractor(allCausalFactors);
		ElementVector allNCFElementVector = elementExtractor
				.getElementVectorByName("causal_factor", 0, -1);
		int size = allNCFElementVector.size();

		for (int i = 0; i < size; i++) {
			Element ncfElement = allNCFElementVector.getElementAt(i);
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					ncfElement);
			Attribute ncfAttribute = attributeExtractor
					.getAttributeByName("is_node", true);
			warnOnParseErrors(attributeExtractor);
			if (ncfAttribute != null) {
				String ncfName = ncfAttribute.getValue();
				FactorID ncfID = new FactorID();
				ncfID.setIdString(ncfName);
				ybGraphFactor.addFactorID(ncfID);

				// The relation gets an ID from the no-argument RelationID constructor, because
				// this list, unlike the edge list, stores no relation IDs.
				RelationID rid = new RelationID();
				YBNCFRelation ncfRelation = new YBNCFRelation(ncfID,
						ybGraphFactor.getFactorID(), rid);

				graph.addNCFRelation(ncfRelation);
			}
		}

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				allCausalFactors);
		warnOnNonProcessed(elementExtractor, attributeExtractor);
	}

	/**
	 * Reads an YBGraphLayout from a JDOM Element
	 *
	 * @param layoutElement
	 * @return An YBGraphLayout Object
	 */
	private static YBGraphLayout makeYBGraphLayout(Element layoutElement) {

		// Reads optional units and papersize children. A papersize is always stored, while units
		// are only set when a units element is present.
		YBGraphLayout layout = new YBGraphLayout();
		ElementExtractor elementExtractor = new ElementExtractor(layoutElement);

		// Units
		Element unitsElement = elementExtractor
				.getElementByName("units");
		warnOnParseErrors(elementExtractor);
		if (unitsElement != null) {
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					unitsElement);
			Attribute unitTypeAttribute = attributeExtractor
					.getAttributeByName("unit_type", false);
			warnOnParseErrors(attributeExtractor);
			// A units element without unit_type gets DEFAULT_UNIT; an unknown name is passed to
			// Unit.getUnitByName as is.
			if (unitTypeAttribute != null) {
				String unitTypeString = unitTypeAttribute.getValue();
				Unit unit = Unit.getUnitByName(unitTypeString);
				layout.setUnits(unit);
			} else {
				Unit unit = CMLConstants.DEFAULT_UNIT;
				layout.setUnits(unit);
			}
		}

		// Papersize
		Element papersizeElement = elementExtractor
				.getElementByName("papersize");
		warnOnParseErrors(elementExtractor);
		// Created before the presence check, so a layout without a papersize element still gets a
		// fresh Papersize object with no setter called.
		Papersize papersize = new Papersize();

		if (papersizeElement != null) {
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					papersizeElement);
			Attribute widthAttribute = attributeExtractor
					.getAttributeByName("width", false);
			warnOnParseErrors(attributeExtractor);
			if (widthAttribute != null) {
				try {
					int papersizeWidth = widthAttribute.getIntValue();
					papersize.setWidth(papersizeWidth);
				} catch (DataConversionException dce) {
					warning("Papersize Width not integer value");
					info("Setting Papersize Width to 0");
					papersize.setWidth(0);
				}
			} else {
				info("No papersize width found; setting to 0");
				papersize.setWidth(0);
			}

			Attribute heightAttribute = attributeExtractor.getAttributeByName(
					"height", false);
			warnOnParseErrors(attributeExtractor);
			if (heightAttribute != null) {
				try {
					int papersizeHeight = heightAttribute.getIntValue();
					papersize.setHeight(papersizeHeight);
				} catch (DataConversionException dce) {
					warning("Papersize Height not integer value");
					info("Setting Papersize height to 0");
					papersize.setHeight(0);
				}
			} else {
				info("No papersize height found; setting to 0");
				papersize.setHeight(0);
			}
		}
		layout.setPapersize(papersize);

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				layoutElement);
		warnOnNonProcessed(elementExtractor, attributeExtractor);

		return layout;
	}

	/**
	 * Reads a kind declaration from a JDOM Element
	 * <br>
	 * for more information see CausalML documentation
	 *
	 * @param kindDeclarationElement
	 * @param ybGraphInfo
	 * @throws JDOMParseException
	 */
	private static void processKindDeclaration(Element kindDeclarationElement,
			YBGraphInfo ybGraphInfo) throws JDOMParseException {
		// Each "kind" child becomes one NodeKind added to the info's declared kinds, in document
		// order.
		ElementExtractor elementExtractor = new ElementExtractor(
				kindDeclarationElement);
		ElementVector nodeKindVector = elementExtractor.getElementVectorByName(
				"kind", 0, -1);
		warnOnParseErrors(elementExtractor);
		int size = nodeKindVector.size();

		for (int i = 0; i < size; i++) {

			NodeKind nodeKind = new NodeKind();

			Element kindElement = nodeKindVector.getElementAt(i);
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					kindElement);
			Attribute idAttribute = attributeExtractor.getAttributeByName(
					"id", true);
			warnOnParseErrors(attributeExtractor);
			// A kind without an id stops the whole load, because factors refer to kinds only by
			// this ID.
			if(idAttribute == null){
				logger.error("No NodeKindID found!");
				throw new JDOMParseException("No NodeKindID found!", null);
			}
			
			String nodeIDString = idAttribute.getValue();
			NodeKindID nodeID = new NodeKindID(nodeIDString);
			nodeKind.setId(nodeID);

			Attribute shapeAttribute = attributeExtractor.getAttributeByName(
					"shape", true);
			warnOnParseErrors(attributeExtractor);
			if (shapeAttribute != null) {
				String shapeString = shapeAttribute.getValue();
				NodeShape shape = NodeShape.getNodeShapeByName(shapeString);
				nodeKind.setShape(shape);
			} else {
				// A kind without a shape attribute gets DEFAULT_NODE_SHAPE; a given shape name is
				// resolved through NodeShape.getNodeShapeByName.
				nodeKind.setShape(CMLConstants.DEFAULT_NODE_SHAPE);
			}

			ybGraphInfo.getDeclaredNodeKinds().addNodeKind(nodeKind);
		}

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				kindDeclarationElement);

		warnOnNonProcessed(elementExtractor, attributeExtractor);
	}

	/**
	 * Reads a group declaration from a JDOM Element
	 * Attributes: id (graph specific), color (graph specific)
	 * ELEMENTS : name, description
	 * <br>
	 * for more information see CausalML documentation
	 *
	 * @param groupDeclarationElement
	 * @param ybGraph
	 * @throws JDOMParseException
	 */
	private static void processGroupDeclaration(Element groupDeclarationElement,
			YBGraph ybGraph) throws JDOMParseException {
		// Each "group" child needs an id attribute. Colour and the name and description children
		// are optional and are only set when present.
		ElementExtractor elementExtractor = new ElementExtractor(
				groupDeclarationElement);
		ElementVector groupElementVector = elementExtractor
				.getElementVectorByName("group", 0, -1);
		warnOnParseErrors(elementExtractor);
		int size = groupElementVector.size();

		for (int i = 0; i < size; i++) {

			Element groupElement = groupElementVector.getElementAt(i);
			ElementExtractor groupElementExtractor = new ElementExtractor(
					groupElement);
			Group group = new Group();

			AttributeExtractor attributeExtractor = new AttributeExtractor(
					groupElement);
			Attribute idAttribute = attributeExtractor.getAttributeByName(
					"id", true);
			warnOnParseErrors(attributeExtractor);
			if(idAttribute == null){
				logger.error("No GroupID in group element found");
				throw new JDOMParseException("No GroupID in group element found", null);
			}
			
			String idString = idAttribute.getValue();
			GroupID groupID = new GroupID(idString);
			group.setGroupID(groupID);

			// The colour text goes through the same RGB conversion as factor display colours;
			// without it, setColor is not called.
			Attribute colourAttribute = attributeExtractor.getAttributeByName(
					"colour", false);
			warnOnParseErrors(attributeExtractor);
			if (colourAttribute != null) {
				String colourString = colourAttribute.getValue();
				Color color = ColourUtil.rgbStringToColor(colourString);
				group.setColor(color);
			}

			// The name and description are read with getText, so their whitespace is kept exactly
			// as in the file.
			Element nameElement = groupElementExtractor
					.getElementByName("name");
			warnOnParseErrors(elementExtractor);
			if (nameElement != null) {
				String nameString = nameElement.getText();
				group.setName(nameString);
			}

			Element descriptionElement = groupElementExtractor
					.getElementByName("description");
			warnOnParseErrors(elementExtractor);
			if (descriptionElement != null) {
				String descriptionString = descriptionElement.getText();
				group.setDescription(descriptionString);
			}

			ybGraph.addGroup(group);
		}

		AttributeExtractor attributeExtractor = new AttributeExtractor(
				groupDeclarationElement);

		warnOnNonProcessed(elementExtractor, attributeExtractor);
	}
	
	/**
	 * Reads a actor declaration from a JDOM Element
	 * Attributes: id, is_selected
	 * ELEMENTS : name, description
	 * <br>
	 * for more information see CausalML documentation
	 *
	 * @param actorDeclarationElement
	 * @param ybGraph
	 * @throws JDOMParseException
	 */
	private static void processActorDeclaration(Element actorDeclarationElement,
			YBGraph ybGraph) throws JDOMParseException {
		// Each "actor" needs a name child, an id attribute and an is_selected attribute; missing
		// any one of them stops the whole load. Only a missing description is filled in with a
		// placeholder.
		ElementExtractor elementExtractor = new ElementExtractor(
				actorDeclarationElement);
		ElementVector actorElementVector = elementExtractor
				.getElementVectorByName("actor", 0, -1);
		warnOnParseErrors(elementExtractor);
		int size = actorElementVector.size();

		for (int i = 0; i < size; i++) {

			Element actorElement = actorElementVector.getElementAt(i);
			Actor actor = new Actor();

			ElementExtractor actorExtractor = new ElementExtractor(actorElement);

			Element nameElement = actorExtractor
					.getElementByName("name");
			warnOnParseErrors(actorExtractor);
			if(nameElement != null){
				String nameString = nameElement.getText();
				actor.setName(nameString);
			} else {
				logger.error("Actor found without name");
				throw new JDOMParseException("Actor found without name", null);
			}

			Element descriptionElement = actorExtractor
					.getElementByName("description");
			warnOnParseErrors(actorExtractor);
			if (descriptionElement != null) {
				String descriptionString = descriptionElement.getText();
				actor.setDescription(descriptionString);
			}
			else{
				actor.setDescription("Incident description not set");
			}
			
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					actorElement);
			Attribute idAttribute = attributeExtractor.getAttributeByName(
					"id", true);
			warnOnParseErrors(attributeExtractor);
			
			// The actor is added to the graph only after all required parts are read, so a failing
			// actor is never half-registered.
			if(idAttribute != null){
				String idString = idAttribute.getValue();
				ActorID actorID = new ActorID(idString);
				actor.setId(actorID);
				
				attributeExtractor = new AttributeExtractor(actorElement);
				Attribute isSelectedAttribute = attributeExtractor.getAttributeByName(
						"is_selected", true);
				warnOnParseErrors(attributeExtractor);
				
				if(isSelectedAttribute != null){
					String isSelectedString = isSelectedAttribute.getValue();
					// Boolean.parseBoolean returns true only for "true" in any letter case; values
					// such as "yes" or "1" become false without a warning.
					boolean isSelected = Boolean.parseBoolean(isSelectedString);
					actor.setSelected(isSelected);
					ybGraph.addActor(actor);
				} else {
					logger.error("Actor without id");
					throw new JDOMParseException("Actor without id", null);
				}
			} else {
				logger.error("Actor without id");
				throw new JDOMParseException("Actor without id", null);
			}
			
		}

		
	}
	
	/**
	 * Reads a object declaration from a JDOM Element
	 * Attributes: id, is_selected
	 * ELEMENTS : name, description
	 * <br>
	 * for more information see CausalML documentation
	 *
	 * @param objectDeclarationElement
	 * @param ybGraph
	 * @throws JDOMParseException
	 */
	private static void processObjectDeclaration(Element objectDeclarationElement,
			YBGraph ybGraph) throws JDOMParseException {
		// Follows the same rules as the actor declaration: name, id and is_selected are required,
		// and the description has a placeholder default.
		if(objectDeclarationElement == null){
			return;
		}
		ElementExtractor elementExtractor = new ElementExtractor(
				objectDeclarationElement);
		ElementVector objectElementVector = elementExtractor
				.getElementVectorByName("object", 0, -1);
		warnOnParseErrors(elementExtractor);
		int size = objectElementVector.size();

		for (int i = 0; i < size; i++) {

			Element objectElement = objectElementVector.getElementAt(i);
			YBObject object = new YBObject();

			ElementExtractor objectExtractor = new ElementExtractor(objectElement);

			Element nameElement = objectExtractor
					.getElementByName("name");
			warnOnParseErrors(objectExtractor);
			if(nameElement != null){
				String nameString = nameElement.getText();
				YBObjectName objectName= new YBObjectName();
				objectName.setNameString(nameString);
				object.setName(objectName);
			} else {
				logger.error("Object found without name");
				throw new JDOMParseException("Object found without name", null);
			}

			Element descriptionElement = objectExtractor
					.getElementByName("description");
			warnOnParseErrors(objectExtractor);
			if (descriptionElement != null) {
				String descriptionString = descriptionElement.getText();
				object.setDescription(descriptionString);
			}
			else{
				object.setDescription("Incident description not set");
			}
			
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					objectElement);
			Attribute idAttribute = attributeExtractor.getAttributeByName(
					"id", true);
			warnOnParseErrors(attributeExtractor);
			
			if(idAttribute != null){
				String idString = idAttribute.getValue();
				YBObjectID actorID = new YBObjectID(idString);
				object.setID(actorID);
				
				attributeExtractor = new AttributeExtractor(objectElement);
				Attribute isSelectedAttribute = attributeExtractor.getAttributeByName(
						"is_selected", true);
				warnOnParseErrors(attributeExtractor);
				
				if(isSelectedAttribute != null){
					String isSelectedString = isSelectedAttribute.getValue();
					boolean isSelected = Boolean.parseBoolean(isSelectedString);
					object.setSelected(isSelected);
					// Registered on the graph only after every required part has been read;
					// processAllDirectObjects and processAllIndirectObjects later look objects up
					// by this ID.
					ybGraph.addObject(object);
				} else {
					logger.error("Actor without id");
					throw new JDOMParseException("Actor without id", null);
				}
			} else {
				logger.error("Object without id");
				throw new JDOMParseException("Object without id", null);
			}
			
		}

		
	}

	/**
	 * Reads a validity info from a JDOM Element
	 *
	 * @param validToElement
	 * @return ValidityInfo
	 * @throws JDOMParseException
	 */
	private static ValidityInfo makeValidityInfo(Element validToElement)
			throws JDOMParseException {

		// A valid_to element is all-or-nothing: structure is checked first, then schema_version,
		// and a missing one of them throws instead of giving a partial ValidityInfo.
		AttributeExtractor attributeExtractor = new AttributeExtractor(
				validToElement);
		ValidityInfo validityInfo = new ValidityInfo();


		Attribute structureAttribute = attributeExtractor.getAttributeByName(
				"structure", true);
		warnOnParseErrors(attributeExtractor);

		if (structureAttribute != null) {
			String structureString = structureAttribute.getValue();
			validityInfo.setStructure(structureString);

			Attribute schemaVersionAttribute = attributeExtractor
					.getAttributeByName("schema_version", true);
			warnOnParseErrors(attributeExtractor);

			if (schemaVersionAttribute != null) {
				String schemaVersionString = schemaVersionAttribute.getValue();
				validityInfo.setSchemaVersion(schemaVersionString);
				return validityInfo;
			} else {
				logger.error("No schema_version found in valid_to element");
				throw new JDOMParseException(
						"No schema_version found in valid_to element", null);
			}
		} else {
			logger.error("No structure found in valid_to element");
			throw new JDOMParseException(
					"No structure found in valid_to element", null);
		}

	}

	/**
	 * Hands each "attribute" child to addFreeAttributeToFactor, in document order; the extractor's
	 * error state is only logged after the whole loop.
	 */
	private static void processAllFreeAttributes(Element allFreeAttributes,
			Factor ybGraphFactor) {

		ElementExtractor extractor = new ElementExtractor(allFreeAttributes);

		ElementVector freeAttributes = extractor
				.getElementVectorByName("attribute", 0, -1);

		int size = freeAttributes.size();
		for (int i = 0; i < size; i++) {

			Element freeAtt = freeAttributes.getElementAt(i);
			addFreeAttributeToFactor(freeAtt, ybGraphFactor);
		}

		warnOnParseErrors(extractor);

	}

	/**
	 * Turns one free attribute element into either a database annotation or a name/type/value
	 * triple on the factor, using the element's unnormalized text as the value.
	 */
	private static void addFreeAttributeToFactor(Element freeAttributeElement,
			Factor ybGraphFactor) {

		AttributeExtractor extractor = new AttributeExtractor(
				freeAttributeElement);

		String nameString = null;
		String dataTypeString = null;
		String value = null;

		Attribute dataTypeAttribute = extractor.getAttributeByName(
				"datatype", true);
		if (dataTypeAttribute != null) {
			dataTypeString = dataTypeAttribute.getValue();
		}

		Attribute nameAttribute = extractor.getAttributeByName("name",
				true);
		if (nameAttribute != null) {
			nameString = nameAttribute.getValue();
		}

		value = freeAttributeElement.getText();

		// An attribute without a name is dropped silently. Only the exact datatype
		// "dbAttributeType" makes a DBAnnotation; any other datatype, or none (stored as null),
		// makes a YBNameValueType.
		if (nameString != null) {
			if (dataTypeString != null
					&& dataTypeString.equals("dbAttributeType")) {
				DBAnnotation dbAttribute = new DBAnnotation(nameString, value);
				ybGraphFactor.addDBAttribute(dbAttribute);
			}

			else {
				YBNameValueType nvType = new YBNameValueType(nameString,
						dataTypeString, value);
				ybGraphFactor.addFreeAttribute(nvType);
			}
		}

	}

	/**
	 * Reads the top-level edge list. Each edge carries its own relation ID, cause and effect
	 * factor IDs, a selection flag, and optional justification and label, and becomes one relation
	 * on the graph.
	 */
	private static void processAllEdges(Element allEdges, YBGraph ybGraph) {

		ElementExtractor elementExtractor = new ElementExtractor(allEdges);
		ElementVector edgesVector = elementExtractor.getElementVectorByName(
				"edge", 0, -1);
		int size = edgesVector.size();

		for (int i = 0; i < size; i++) {
			Element element = edgesVector.getElementAt(i);

			AttributeExtractor attributeExtractor = new AttributeExtractor(
					element);
			Attribute idAttribute = attributeExtractor.getAttributeByName(
					"id", true);
			// Unlike the per-factor relations, these keep the relation ID stored in the file.
			String relationIDString = idAttribute.getValue();
			RelationID rid = new RelationID(relationIDString);

			Attribute causeIDAttribute = attributeExtractor.getAttributeByName(
					"cause_id", true);
			String causeIDString = causeIDAttribute.getValue();
			FactorID causeID = new FactorID(causeIDString);

			Attribute effectIDATtribute = attributeExtractor.getAttributeByName(
					"effect_id", true);
			String effectIDString = effectIDATtribute.getValue();
			FactorID effectID = new FactorID(effectIDString);

			YBNCFRelation relation = new YBNCFRelation(causeID, effectID, rid);

			// When the selection text cannot be read as a boolean, setSelected is skipped and the
			// relation keeps the value set by its constructor.
			Attribute isSelectedAttribute = attributeExtractor
					.getAttributeByName("edge_selected", true);
			try {
				boolean isSelected = isSelectedAttribute.getBooleanValue();
				relation.setSelected(isSelected);
			} catch (DataConversionException e) {
			}

			Attribute isJustifiedAttribute = attributeExtractor
					.getAttributeByName("edge_justified", false);
			// Justification is optional; an unreadable value is printed as a stack trace and
			// setJustified is skipped.
			if (isJustifiedAttribute != null) {
				try {
					boolean isJustified = isJustifiedAttribute.getBooleanValue();
					relation.setJustified(isJustified);
				} catch (DataConversionException e) {
					e.printStackTrace();
				}
			}

			ElementExtractor justificationExtractor = new ElementExtractor(
					element);
			// A justification or label is only applied when exactly one such child is returned;
			// the text is normalized and passed through TextFormatFilter.
			ElementVector justificationElementVector = justificationExtractor
					.getElementVectorByName("justification", 0, 1);
			if (justificationElementVector.size() == 1) {
				Element justificationElement = justificationElementVector
						.getElementAt(0);
				String justification = justificationElement
						.getTextNormalize();
				justification = TextFormatFilter
						.fileFormatToDisplayFormat(justification);
				relation.setJustification(justification);
			}
			
			ElementExtractor labelExtractor = new ElementExtractor(
					element);
			ElementVector labelElementVector = labelExtractor
					.getElementVectorByName("label", 0, 1);
			if (labelElementVector.size() == 1) {
				Element labelElement = labelElementVector
						.getElementAt(0);
				String label = labelElement
						.getTextNormalize();
				label = TextFormatFilter
						.fileFormatToDisplayFormat(label);
				relation.setLabel(label);
			}
			
			// Edges are added before any factor exists, so the graph holds relations whose factor
			// IDs are only filled in when processYBGraphFactors runs.
			ybGraph.addNCFRelation(relation);

		}

	}

	/**
	 * Marks factors as subgraph heads by looking each factor_id up among the factors already
	 * added, so it depends on running after processYBGraphFactors.
	 */
	private static void processAllSubgraphHeads(Element allSubgraphHeadsElement,
			YBGraph ybGraph) {

		ElementExtractor elementExtractor = new ElementExtractor(
				allSubgraphHeadsElement);
		ElementVector elementVector = elementExtractor
				.getElementVectorByName("subgraph_head", 0, -1);
		int size = elementVector.size();

		for (int i = 0; i < size; i++) {
			Element element = elementVector.getElementAt(i);
			AttributeExtractor attributeExtractor = new AttributeExtractor(
					element);
			Attribute factorIDAttribute = attributeExtractor
					.getAttributeByName("factor_id", true);
			String factorIDString = factorIDAttribute.getValue();
			FactorID factorID = new FactorID(factorIDString);

			Factor factor = ybGraph.getFactorByID(factorID);
			ybGraph.addSubgraphHead(factor);
		}

	}
}
