/*
 * Turns an in-memory causal graph into a JDOM element tree and writes it as indented XML, either
 * to a given path or to one picked in a Swing save dialog. ybGraphToCML builds a root "graph"
 * element from five sections: info, all_factors, all_edges, all_subgraph_heads and reporting.
 * Private helpers build each section by walking the graph's indexed collections (a count, then
 * getXAt(i)), so the output follows the graph's own index order. setGraphLockState is a separate
 * path: it reads an existing file through CausalML11Reader, sets or adds its info/locked-by text,
 * and writes the tree back to the same path. Free-text fields (description, annotation,
 * justification, label) pass through TextFormatFilter before they are written. The static logger
 * is the only state the methods share.
 */
package com.velbetec.causalml;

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
import com.velbetec.structures.vectors.NCFRelationVector;
import com.velbetec.structures.vectors.NodeKindVector;
import com.velbetec.utils.ColourUtil;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 This Class writes YBGraph Graphs to an XML file.
 */
public class CausalML11Writer {

    /**
     * Shared by every static method here; it records the chosen file name, write failures and
     * relations that have no cause ID.
     */
    private static Logger logger = Logger.getLogger(CausalML11Writer.class);

    /** Write YBGraph to file.
     */
    public static void writeYBGraphToFile(YBGraph ybGraph) throws IOException {
        // The whole tree is built before the dialog opens, so if the user cancels, the work is
        // thrown away and nothing is written or thrown.
        Element graphElement = ybGraphToCML(ybGraph);
        writeCMLToFile(graphElement);
    }

    /**
     * No dialog is shown here. Because FileOutputStream opens the path from the start, any
     * existing file at fileName is replaced, not appended to.
     */
    public static void writeYBGraphToFile(
        YBGraph ybGraph, String fileName) throws IOException {
        Element graphElement = ybGraphToCML(ybGraph);
        writeCMLToFile(graphElement, fileName);
    }

    public static void writeCMLToFile(Element graphElement) throws IOException {
        File f = null;
        JFileChooser fileChooser = new JFileChooser("$HOME");
        fileChooser.setDialogTitle("Save as ...");
        fileChooser.setFileFilter(new YBFileFilter());

        // A null parent means the dialog has no owner window. The call blocks until the user
        // closes it, so it needs a display and must not run on a headless server.
        int returnValue = fileChooser.showSaveDialog(null);

        // Cancel or a dialog error returns another value, and then the method returns quietly
        // without writing anything.
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            f = fileChooser.getSelectedFile();
            logger.info("File selected:" + f.getName());
            writeCMLToFile(graphElement, f.getAbsolutePath());
        }
    }

    /**
     * Every write, including the dialog and lock-state paths, ends here. Errors are logged and
     * then rethrown, so the caller always sees an IOException when the file could not be written.
     */
    public static void writeCMLToFile(Element graphElement, String fileName)
            throws IOException {

        try {
            // A JDOM Document only accepts a root element that has no parent. Callers must pass a
            // freshly built or detached element, or JDOM rejects it.
            Document doc = new Document(graphElement);

            org.jdom.output.XMLOutputter outputter = new XMLOutputter();
            // JDOM's pretty format indents nested elements and trims leading and trailing
            // whitespace from text content. Text with surrounding spaces therefore comes back
            // without them when the file is read again.
            outputter.setFormat(Format.getPrettyFormat());
            
            try {
                File file = new File(fileName);
                // This creates the file or truncates an existing one. A missing directory or a
                // path that can't be written raises FileNotFoundException, which the inner catch
                // handles.
                FileOutputStream fos = new FileOutputStream(file);
                // The finally block closes the stream even when output fails partway, so a failed
                // save does not leave the file handle open.
                try {
                    outputter.output(doc, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException fnfe) {
                // A path that cannot be opened for writing is logged here and again in the outer
                // catch, which passes every IOException on to the caller.
                logger.error("Unable to save file. Read-only Filesytem?");
                throw fnfe;
            }
        } catch (IOException ioe) {
            // The stack trace goes to standard error, in addition to the log entry and the
            // exception that is rethrown.
            ioe.printStackTrace();
            logger.error("Unable to open file. Terminating Application");
            throw ioe;
        }
    }

    /** Change the lock state of a Causal ML file.
     */
    public static void setGraphLockState(
        String fileName, String lockedBy)
            throws JDOMException, IOException {


        // A null lock holder becomes an empty element, which clears the lock. Other values are
        // trimmed, so " alice " is stored as "alice".
        if (lockedBy == null) {
            lockedBy = "";
        } else {
            lockedBy = lockedBy.trim();
        }


        // The file is reread from disk rather than taken from memory, so only locked-by changes
        // and all other content stays as it was in the file.
        Element graphElement = CausalML11Reader.openCausalMLFile(fileName);
        // If the reader returns null, or the root has no info child, the method returns without
        // writing and without signalling anything.
        if (graphElement != null) {
            // Detaching removes the root from the Document the reader built. Without this,
            // writeCMLToFile could not wrap it in a new Document.
            graphElement.detach();
            Element graphInfoElement = graphElement.getChild("info");
            if (graphInfoElement != null) {
                Element lockedByElement =
                    graphInfoElement.getChild("locked-by");
                // Files that have no locked-by element get one appended at the end of info. A
                // freshly built info puts it first, so the element's position can differ between
                // files.
                if (lockedByElement == null) {
                    lockedByElement = new Element("locked-by");
                    graphInfoElement.addContent(lockedByElement);
                }
                lockedByElement.setText(lockedBy);
                // This overwrites the very file that was just read, at the same path.
                writeCMLToFile(graphElement, fileName);
            }
        }
    }

    /**
     * Child order is fixed: info, all_factors, all_edges, all_subgraph_heads, reporting. The
     * helpers only read the graph, so building the sections before appending them changes nothing
     * but the order in which they are built.
     */
    public static Element ybGraphToCML(YBGraph ybGraph) {
        Element graphElement = new Element("graph");

        // Info
        Element infoElement = makeInfoElement(ybGraph);
        graphElement.addContent(infoElement);

        // AllFactors
        Element allFactorsElement = makeAllFactors(ybGraph);
        // All relations
        Element allRelationsElement = makeAllRelations(ybGraph);
        // All SubgraphHeads
        Element allSubgraphHeadElements = makeAllSubgraphHeads(ybGraph);
        // Reporter
        Element reportingElement = makeReportingElement(ybGraph);

        graphElement.addContent(allFactorsElement);
        graphElement.addContent(allRelationsElement);
        graphElement.addContent(allSubgraphHeadElements);
        graphElement.addContent(reportingElement);
        return graphElement;
    }

    
    /**
     * Needs a non-null reporter and narrative, since both are dereferenced directly. The narrative
     * text comes first, then a factorized_item_list with one child for each item, in reporter
     * index order.
     */
    private static Element makeReportingElement(YBGraph ybGraph) {
        Reporter reporter = ybGraph.getReporter();
        Element reporterElement = new Element("reporting");
        
        Element narrativeElement = new Element("narrative");
        Narrative narrative = reporter.getNarrative();
        String narrativeString = narrative.getNarrativeString();
        // addContent(String) adds a plain text node. On output, JDOM escapes characters such as
        // '<' and '&', so the narrative can hold any text.
        narrativeElement.addContent(narrativeString);
        reporterElement.addContent(narrativeElement);
        
        Element allFactorizedItems = new Element("factorized_item_list");
        int size = reporter.getFactorizedItemCount();
        for (int i=0; i<size; i++) {
            FactorizedItem factorizedItem =
                 reporter.getFactorizedItemAt(i);
            Element factorizedItemElement =
                 makeFactorizedItemElement(factorizedItem);
            allFactorizedItems.addContent(factorizedItemElement);
        }
        reporterElement.addContent(allFactorizedItems);
        
        return reporterElement;
    }
    
    /**
     * The item text becomes the element content, and its type's toString() becomes the "type"
     * attribute. A reader must map that string back to the same type.
     */
    private static Element makeFactorizedItemElement(FactorizedItem item) {
        Element factorizedItemElement = 
            new Element("factorized_item");
        String itemString = item.getFactorizedItemString();
        factorizedItemElement.addContent(itemString);
        
        FactorizedItem.FACTORIZED_ITEM_TYPE type = item.getType();
        String typeString = type.toString();
        Attribute typeAttribute = new Attribute("type", typeString);
        factorizedItemElement.setAttribute(typeAttribute);
        
        return factorizedItemElement;
    }

    /**
     * Child order of info: locked-by, author, date, master_date, version, description,
     * incident_ID, layout, title, kind_declaration, actor_declaration, group_declaration,
     * object_declaration, valid_to, last-saved. The author, date, version, incident ID and title
     * are dereferenced without null checks.
     */
    private static Element makeInfoElement(YBGraph ybGraph) {
        YBGraphInfo ybGraphInfo = ybGraph.getGraphInfo();
        Element infoElement =
            new Element("info");
        Element lockedByElement = new Element("locked-by");
        String lockedByString = ybGraph.getLockedBy();
        // The graph's in-memory lock holder is written. A null holder becomes an empty element
        // rather than being left out, so locked-by is always present in newly written files.
        if (lockedByString == null) {
            lockedByString = "";
        }
        lockedByElement.setText(lockedByString);
        infoElement.addContent(lockedByElement);

        Author author = ybGraphInfo.getAuthor();
        String authorString = author.getAuthorString();
        Element authorElement =
            new Element("author");
        authorElement.setText(authorString);
        infoElement.addContent(authorElement);

        Date date = ybGraphInfo.getDate();
        // DateFormat.getInstance() uses the default locale's short date and time style. The text
        // therefore depends on the locale, has no seconds, and must be parsed back with the same
        // locale.
        DateFormat dateFormat = DateFormat.getInstance();
        String dateString = dateFormat.format(date);
        Element dateElement =
            new Element("date");
        dateElement.setText(dateString);
        infoElement.addContent(dateElement);

        Date masterDate = ybGraphInfo.getMasterDate();
        String masterDateString = "";
        // The master date is optional. Without one, master_date is still written, but empty.
        if (masterDate != null){
            DateFormat masterDateFormat = DateFormat.getInstance();
            masterDateString = masterDateFormat.format(masterDate);
        }
        Element masterDateElement = new Element("master_date");
        masterDateElement.setText(masterDateString);
        infoElement.addContent(masterDateElement);


        Version version = ybGraphInfo.getVersion();
        String versionString = version.getVersionString();
        Element versionElement =
            new Element("version");
        versionElement.setText(versionString);
        infoElement.addContent(versionElement);

        String descriptionString = ybGraphInfo.getDescription();
        // The description is converted from display format to file format. The same conversion is
        // used for annotations and for edge justifications and labels.
        descriptionString = 
                TextFormatFilter.displayFormatToFileFormat(descriptionString);
        Element descriptionElement =
            new Element("description");
        descriptionElement.setText(descriptionString);
        infoElement.addContent(descriptionElement);

        IncidentID incidentID = ybGraphInfo.getIncidentID();
        String incidentIDString = incidentID.getIdString();
        Element incidentIDElement =
            new Element("incident_ID");
        incidentIDElement.setText(incidentIDString);
        infoElement.addContent(incidentIDElement);

        YBGraphLayout layout = ybGraphInfo.getLayout();
        Element ybGraphLayoutElement = makeLayout(layout);
        infoElement.addContent(ybGraphLayoutElement);

        Title title = ybGraphInfo.getTitle();
        String titleString = title.getTitleString();
        Element titleElement =
            new Element("title");
        titleElement.setText(titleString);
        infoElement.addContent(titleElement);

        // The declarations that follow (kinds, actors, groups, objects) give the IDs that factor
        // elements later refer to by attribute only.
        Element kindDeclarationElement = makeKindDeclaration(ybGraphInfo);
        infoElement.addContent(kindDeclarationElement);
        
        Element actorDeclarationElement = makeActorDeclaration(ybGraph);
        infoElement.addContent(actorDeclarationElement);
        
        // Add group declaration

        Element groupDeclarationElement =
            makeGroupDeclaration(ybGraph);
        infoElement.addContent(groupDeclarationElement);

        Element objectDeclarationElement =
            makeObjectDeclaration(ybGraph);
        infoElement.addContent(objectDeclarationElement);

        Element validToElement = makeValidTo(ybGraphInfo);
        infoElement.addContent(validToElement);

        // The last saved path is written exactly as the graph info holds it, with no conversion.
        String lastSavedString = ybGraphInfo.getLastSavedPath();
        Element lastSavedElement = new Element("last-saved");
        lastSavedElement.setText(lastSavedString);
        infoElement.addContent(lastSavedElement);

        return infoElement;
    }

    /**
     * valid_to carries the structure and schema version as attributes and has no content.
     */
    private static Element makeValidTo(YBGraphInfo ybGraphInfo) {
        Element validToElement = new Element("valid_to");
        ValidityInfo validityInfo = ybGraphInfo.getValidityInfo();

        String structureString = validityInfo.getStructure();
        Attribute structureAttribute =
            new Attribute("structure", structureString);
        validToElement.setAttribute(structureAttribute);

        String schemaVersionString = validityInfo.getSchemaVersion();
        Attribute schemaVersionAttribute =
            new Attribute("schema_version", schemaVersionString);
        validToElement.setAttribute(schemaVersionAttribute);
        return validToElement;
    }

    /**
     * One kind element for each declared node kind, in vector order. It has id and shape
     * attributes (the shape via toString()) and the description as text.
     */
    private static Element makeKindDeclaration(YBGraphInfo ybGraphInfo) {
        Element kindDeclarationElement =
            new Element("kind_declaration");
        NodeKindVector nkVector = ybGraphInfo.getDeclaredNodeKinds();
        int size = nkVector.getNodeKindCount();
        for (int i=0; i<size; i++) {
            NodeKind nodeKind = nkVector.getNodeKindAt(i);
            String descriptionString = nodeKind.getDescription();
            NodeKindID nodeKindID = nodeKind.getId();
            String idString = nodeKindID.getIdString();
            NodeShape shape = nodeKind.getShape();
            String shapeString = shape.toString();
            Attribute idAttribute = new Attribute("id", idString);
            Attribute shapeAttribute = new Attribute("shape", shapeString);
            Element kindElement = new Element("kind");
            kindElement.setAttribute(idAttribute);
            kindElement.setAttribute(shapeAttribute);
            kindElement.setText(descriptionString);
            kindDeclarationElement.addContent(kindElement);
        }
        return kindDeclarationElement;
    }
    

    /**
     * Actor IDs use toString(), while kinds and edges use getIdString(). Each actor element has a
     * name child, then a description child, plus id and is_selected attributes.
     */
    private static Element makeActorDeclaration(YBGraph ybGraph) {
        Element actorDeclarationElement =
            new Element("actor_declaration");
        int size = ybGraph.getActorCount();
        for (int i=0; i<size; i++) {
            Actor actor = ybGraph.getActorAt(i);
            ActorID actorID = actor.getId();
            String idString = actorID.toString();
            String descriptionString = actor.getDescription();
            String actorName = actor.getName();
            boolean actorIsSelected = actor.isSelected();
            
            Attribute idAttribute = new Attribute("id", idString);
            
            Element nameElement = new Element("name");
            nameElement.setText(actorName);
            // String.valueOf on a boolean always gives "true" or "false".
            Attribute isSelectedAttribute = new Attribute(
                    "is_selected", String.valueOf(actorIsSelected));
            
            Element descriptionElement = new Element("description");
            descriptionElement.setText(descriptionString);
            
            Element actorElement = new Element("actor");
            actorElement.addContent(nameElement);
            actorElement.addContent(descriptionElement);
            actorElement.setAttribute(idAttribute);
            actorElement.setAttribute(isSelectedAttribute);
            
            actorDeclarationElement.addContent(actorElement);
        }
        return actorDeclarationElement;
    }

    /**
     * Each group element has id and colour attributes. The colour string format comes from
     * ColourUtil.colorToRGBString. Unlike actors, description is added before name.
     */
    private static Element makeGroupDeclaration(YBGraph graph) {
        Element groupDeclarationElement =
            new Element("group_declaration");
        int size = graph.getGroupCount();
        for (int i=0; i< size; i++) {
            Group group = graph.getGroupAt(i);
            GroupID groupID = group.getGroupID();
            String idString = groupID.toString();
            String nameString = group.getName();
            String descriptionString = group.getDescription();
            Color color = group.getColor();
            String colorString = ColourUtil.colorToRGBString(color);

            Element nameElement = new Element("name");
            nameElement.setText(nameString);
            Element descriptionElement = new Element("description");
            descriptionElement.setText(descriptionString);
            Attribute idAttribute = new Attribute("id", idString);
            Attribute colAttribute = new Attribute("colour", colorString);

            Element groupElement = new Element("group");
            groupElement.setAttribute(idAttribute);
            groupElement.setAttribute(colAttribute);
            groupElement.addContent(descriptionElement);
            groupElement.addContent(nameElement);

            groupDeclarationElement.addContent(groupElement);
        }
        return groupDeclarationElement;
    }

    /**
     * Objects use the same layout as groups: an id attribute, then an is_selected attribute built
     * by string concatenation ("true"/"false"), then description and name children in that order.
     */
    private static Element makeObjectDeclaration(YBGraph graph) {
        Element objectDeclarationElement =
            new Element("object_declaration");
        int size = graph.getObjectCount();
        for (int i=0; i< size; i++) {
            YBObject object = graph.getObjectAt(i);
            YBObjectID objectID = object.getID();
            String idString = objectID.toString();
            String nameString = object.getName().getNameString();
            String descriptionString = object.getDescription();

            Element nameElement = new Element("name");
            nameElement.setText(nameString);
            Element descriptionElement = new Element("description");
            descriptionElement.setText(descriptionString);
            Attribute idAttribute = new Attribute("id", idString);

            Attribute selectedAtt =
                new Attribute("is_selected",
                "" + object.isSelected());

            Element objectElement = new Element("object");
            objectElement.setAttribute(idAttribute);
            objectElement.setAttribute(selectedAtt);
            objectElement.addContent(descriptionElement);
            objectElement.addContent(nameElement);

            objectDeclarationElement.addContent(objectElement);
        }
        return objectDeclarationElement;
    }


    /**
     * Units are written as the toString() of the unit value. Paper width and height become decimal
     * strings through concatenation with "", and height is set before width.
     */
    private static Element makeLayout(
            YBGraphLayout layout) {
        Element layoutElement =
            new Element("layout");
        Unit unit = layout.getUnits();
        String unitString = unit.toString();
        Element unitElement = new Element("units");
        unitElement.setText(unitString);
        layoutElement.addContent(unitElement);

        Papersize papersize = layout.getPapersize();
        String width = papersize.getWidth()+ "";
        String height = papersize.getHeight() + "";

        Element papersizeElement = new Element("papersize");
        papersizeElement.setAttribute("height", height);
        papersizeElement.setAttribute("width", width);
        layoutElement.addContent(papersizeElement);

        return layoutElement;
    }

    /**
     * One factor element for each factor, in the graph's index order.
     */
    private static Element makeAllFactors(YBGraph ybGraph) {
        Element allFactorsElement =
            new Element("all_factors");
        int size = ybGraph.getFactorCount();
        for (int i=0; i<size; i++) {
            Factor factor = ybGraph.getFactorAt(i);
            Element factorElement =
                makeFactor(factor, ybGraph);
            allFactorsElement.addContent(factorElement);
        }
        return allFactorsElement;
    }

    /**
     * Child order: text, all_causal_factors, all_groups, all_actors, all_direct_objects,
     * all_indirect_objects, display, annotation, timestamp, all_free_attributes. The id, name and
     * optional kind attributes are set after the children.
     */
    private static Element makeFactor(
            Factor factor, YBGraph ybGraph){
        Element factorElement = new Element("factor");
        String text = factor.getFactorText();
        Element textElement =
            new Element("text");
        textElement.setText(text);
        factorElement.addContent(textElement);

        // The cause list is looked up from the graph's relations, not from the factor, so this
        // helper needs the graph as well as the factor.
        Element allCausalFactorsElement =
            makeAllCausalFactors2(factor, ybGraph);
        factorElement.addContent(allCausalFactorsElement);

        Element allGroupsElement = makeAllGroups(factor);
        factorElement.addContent(allGroupsElement);
        
        Element allActors = makeAllActors(factor);
        factorElement.addContent(allActors);
        
        Element allDirectObjects =
            makeAllDirectObjects(factor);
        factorElement.addContent(allDirectObjects);

        Element allIndirectObjects =
            makeAllIndirectObjects(factor);
        factorElement.addContent(allIndirectObjects);
        
        Display display = factor.getDisplay();
        Element displayElement = makeDisplay(display);
        factorElement.addContent(displayElement);

        Annotation annotation = factor.getAnnotation();
        Element annotationElement =
            makeAnnotation(annotation);
        factorElement.addContent(annotationElement);

        Timestamp timestamp = factor.getTimestamp();
        Element timestampElement =
            makeTimestamp(timestamp);
        factorElement.addContent(timestampElement);

        // handle free attributes
        Element freeAttributes = getAllFreeAttributes(factor);
        
        // add db annotation to free attributes
        addDBAnnotationToFreeAttributes(freeAttributes, factor);
        
        factorElement.addContent(freeAttributes);

        FactorID factorID = factor.getFactorID();
        String factorIDString = factorID.toString();
        factorElement.setAttribute("id", factorIDString);

        FactorName factorName = factor.getFactorName();
        String factorNameString = factorName.getNameString();
        factorElement.setAttribute("name", factorNameString);

        // Write NodeKindID
        NodeKindID nodeKindID = factor.getNodeKindID();
        String nodeKindString = nodeKindID.toString();
        // The comparison is on the string form of the ID. A factor whose kind equals the empty
        // node kind gets no kind attribute at all, not an empty one.
        if (!nodeKindString.equals(NodeKind.EMPTY_NODE_KIND.getId().toString())) {
            factorElement.setAttribute("kind", nodeKindString);
        }
        
        return factorElement;
    }

    /**
     * Adds all db annotation as free attribute elements into the specified
     * element.
     * 
     * @param freeAttributes - The XML element to receive the db annotation
     *                          as free attributes.
     * @param factor         - The factor that stores the db attributes.
     */
    private static void addDBAnnotationToFreeAttributes(Element freeAttributes,
                                                        Factor factor) {
        // Each DB annotation becomes an "attribute" element shaped like a free attribute. Its
        // datatype is always the literal "dbAttributeType", which is the only thing that tells it
        // apart from ordinary free attributes in the shared list.
        int dbAttributeCount = factor.getDBAnnotationCount();
        for (int i=0; i<dbAttributeCount; i++) {
            DBAnnotation dbAttribute = factor.getDBAnnotationAt(i);
            Element dbFreeAttribute = new Element("attribute");
            dbFreeAttribute.setText(dbAttribute.getDbAttributeValue());
            dbFreeAttribute.setAttribute("name",
                    dbAttribute.getDbAttributeName());
            dbFreeAttribute.setAttribute("datatype",
                    "dbAttributeType");
            freeAttributes.addContent(dbFreeAttribute);
        }
    }

    /**
     * One attribute element for each name/value/type triple. The value is the text, and the name
     * and data type are attributes, in the factor's index order.
     */
    private static Element getAllFreeAttributes(Factor factor) {
        Element allFreeElements = new Element("all_free_attributes");
        int size = factor.getFreeAttributeCount();
        for (int i=0; i<size; i++) {
            YBNameValueType nvType = factor.getFreeAttributeAt(i);
            Element aFreeAttribute = new Element("attribute");
            aFreeAttribute.setText(nvType.getValue());
            aFreeAttribute.setAttribute("name", nvType.getName());
            aFreeAttribute.setAttribute("datatype", nvType.getDataType());
            allFreeElements.addContent(aFreeAttribute);
        }
        return allFreeElements;
    }

    /**
     * Asks the graph for every relation whose effect is this factor and writes each cause ID as
     * is_node. These links also appear as edges in all_edges, so a cause-effect pair is written
     * twice.
     */
    private static Element makeAllCausalFactors2(
            Factor factor, YBGraph ybGraph) {
        Element allCausalFactorsElement =
            new Element("all_causal_factors");
        NCFRelationVector vec = 
            ybGraph.getNCFRelationsByEffect(factor.getFactorID());
        int size = vec.getYBNCFRelationCount();
        for (int i=0; i<size; i++) {
            Element causalFactorElement =
                new Element("causal_factor");
            YBNCFRelation rel = vec.getYBNCFRelationAt(i);
            FactorID factorID = rel.getCauseFactor();
            // A relation without a cause ID is logged, naming the effect factor by its text,
            // because that factor's own ID is not part of the message.
            if (factorID == null) {
                logger.error("Factor with text:"
                        + factor.getFactorText() + " has no ID!");
            }
            String idString = factorID.toString();
            causalFactorElement.setAttribute("is_node", idString);
            allCausalFactorsElement.addContent(causalFactorElement);
        }
        return allCausalFactorsElement;
    }        

    /**
     * Only group IDs are written here, as references to the group entries in group_declaration.
     */
    private static Element makeAllGroups(Factor factor){
        Element allGroupsElement =
            new Element("all_groups");
        int size = factor.getGroupCount();
        for (int i=0; i<size; i++){
            Element groupElement = new Element("part_of_group");
            GroupID groupID = factor.getGroupAt(i);
            String idString = groupID.toString();
            groupElement.setAttribute("is_group",idString);
            allGroupsElement.addContent(groupElement);
        }
        return allGroupsElement;
    }

    /**
     * Direct objects are written as ID references to entries in object_declaration, in the
     * factor's index order.
     */
    private static Element makeAllDirectObjects(Factor factor){
        Element allDirectObjects =
            new Element("all_direct_objects");
        int size = factor.getDirectObjectCount();
        for (int i=0; i<size; i++){
            Element directObjectsElement =
                new Element("direct_object");
            YBObjectID objectID = factor.getDirectObjectAt(i);
            String idString = objectID.toString();
            directObjectsElement.setAttribute("is_direct_object", idString);
            allDirectObjects.addContent(directObjectsElement);
        }
        return allDirectObjects;
    }

    /**
     * Indirect objects follow the same pattern as direct ones, with their own element and
     * attribute names.
     */
    private static Element makeAllIndirectObjects(Factor factor){
        Element allIndirectObjects =
            new Element("all_indirect_objects");
        int size = factor.getIndirectObjectCount();
        for (int i=0; i<size; i++){
            Element indirectObjectsElement =
                new Element("indirect_object");
            YBObjectID objectID = factor.getIndirectObjectAt(i);
            String idString = objectID.toString();
            indirectObjectsElement.setAttribute("is_indirect_object", idString);
            allIndirectObjects.addContent(indirectObjectsElement);
        }
        return allIndirectObjects;
    }
    
    /**
     * The factor holds Actor objects rather than IDs, so each actor's ID is taken and written as a
     * reference into actor_declaration.
     */
    private static Element makeAllActors(Factor factor) {
        Element allActorsElement = new Element("all_actors");
        int size = factor.getActorCount();
        for (int i=0; i<size;i++) {
            Element actorElement = new Element("involved");
            Actor actor = factor.getActorAt(i);
            ActorID actorID = actor.getId();
            String idString = actorID.toString();
            actorElement.setAttribute("is_actor", idString);
            allActorsElement.addContent(actorElement);
        }
        return allActorsElement;
    }
    
    /**
     * Position and size are written as decimal strings in the order left, top, width, height, and
     * the colour as a six-digit hex string.
     */
    private static Element makeDisplay(Display display) {
        Element displayElement =
            new Element("display");
        String left = display.getLeft() + "";
        displayElement.setAttribute("left", left);
        String top = display.getTop() + "";
        displayElement.setAttribute("top", top);
        String width = display.getWidth() + "";
        displayElement.setAttribute("width", width);
        String height = display.getHeight() + "";
        displayElement.setAttribute("height", height);
        Color col = display.getColor();
        // two hex digits per component, so the RRGGBB value stays unambiguous
        String hexString = String.format("%02x", col.getRed());
        hexString = hexString + String.format("%02x", col.getGreen());
        hexString = hexString + String.format("%02x", col.getBlue());
        // Example: a colour with red 255, green 128 and blue 0 gives "ff8000". Letters are lower
        // case, there is no leading '#', and alpha is dropped.
        displayElement.setAttribute("colour", hexString);
        return displayElement;
        
    }

    /**
     * The annotation text goes through the same display-to-file conversion as the description. The
     * type is written as its toString().
     */
    private static Element makeAnnotation(Annotation annotation) {
        Element annotationElement =
            new Element("annotation");
        String text = annotation.getText();
        text = TextFormatFilter.displayFormatToFileFormat(text);
        
        annotationElement.setText(text);
        AnnotationType type = annotation.getType();
        String typeString = type.toString();
        annotationElement.setAttribute("type", typeString);
        return annotationElement;
    }

    private static Element makeTimestamp(Timestamp timestamp){
        Element timestampElement = new Element("timestamp");
        // A fixed ISO-style pattern with a 24-hour clock and seconds, but no milliseconds or time
        // zone, so the time is taken in the default zone. A new SimpleDateFormat is made on each
        // call because instances are not safe to share between threads.
        DateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String startingPointString;
        Date startingPoint = timestamp.getStartingPoint();
        // A missing starting point gives an empty time element rather than leaving it out.
        if (startingPoint != null) {
            startingPointString = dateFormat.format(startingPoint);
        } else {
            startingPointString = "";
        }

        Element timeElement = new Element("time");
        timeElement.setText(startingPointString);
        timestampElement.addContent(timeElement);

        String durationString;
        // The duration is held as a Date and formatted with the same pattern as the starting
        // point. A null duration becomes empty text.
        Date duration = timestamp.getDuration();
        if (duration != null) {
            durationString = dateFormat.format(duration);
        } else {
            durationString = "";
        }
        Element durationElement = new Element("duration");
        durationElement.setText(durationString);
        timestampElement.addContent(durationElement);
        // The precise flag is written as the attribute string "true" or "false".
        boolean preciseFlag = timestamp.isPrecise();
        Attribute preciseAttribute =
            new Attribute("precise", preciseFlag+ "");
        timestampElement.setAttribute(preciseAttribute);
        return timestampElement;
    }

    /**
     * One edge element for each relation, in graph index order. Its attributes are id, cause_id,
     * effect_id (all via getIdString()) and the edge_selected and edge_justified flags, and its
     * children are justification and label, both converted to file format.
     */
    private static Element makeAllRelations(YBGraph ybGraph) {
        Element element = new Element("all_edges");
        int size = ybGraph.getNCFRelationCount();
        for (int i=0; i<size; i++) {
            YBNCFRelation relation = ybGraph.getNCFRelationAt(i);
            Element relElement = new Element("edge");
            RelationID rid = relation.getId();
            String ridString = rid.getIdString();
            Attribute ridAttribute = new Attribute("id", ridString);
            FactorID causeID = relation.getCauseFactor();
            String causeIDString = causeID.getIdString();
            Attribute causeIDAttribute =
                new Attribute("cause_id", causeIDString);
            FactorID effectID = relation.getEffectFactor();
            String effectIDString = effectID.getIdString();
            Attribute effectIDAttribute =
                new Attribute("effect_id", effectIDString);
            boolean isSelected = relation.isSelected();
            Attribute isSelectedAttribute =
                new Attribute("edge_selected", "" + isSelected);
            boolean isJustified = relation.isJustified();
            Attribute isJustifiedAttribute =
                new Attribute("edge_justified", "" + isJustified);
            relElement.setAttribute(ridAttribute);
            relElement.setAttribute(causeIDAttribute);
            relElement.setAttribute(effectIDAttribute);
            relElement.setAttribute(isSelectedAttribute);
            relElement.setAttribute(isJustifiedAttribute);

            Element justificationElement = new Element("justification");
            String justificationText = relation.getJustification();
            justificationText =  
                TextFormatFilter.displayFormatToFileFormat(justificationText);
            justificationElement.setText(justificationText);
            relElement.addContent(justificationElement);

            Element labelElement = new Element("label");
            String labelText = relation.getLabel();
            labelText = 
                TextFormatFilter.displayFormatToFileFormat(labelText);
            labelElement.setText(labelText);
            relElement.addContent(labelElement);

            element.addContent(relElement);
        }
        return element;
    }

    /**
     * Null heads are skipped: the subgraph_head element is built first but only attached when the
     * factor exists. The number of children can therefore be lower than getSubgraphHeadCount().
     */
    private static Element makeAllSubgraphHeads(YBGraph ybGraph) {
        Element element = new Element("all_subgraph_heads");
        int size = ybGraph.getSubgraphHeadCount();
        for (int i=0; i<size; i++) {
            Element sghElement = new Element("subgraph_head");
            Factor f = ybGraph.getSubgraphHeadAt(i);
            if (f != null) {
                FactorID fid = f.getFactorID();
                String fidString = fid.getIdString();
                Attribute attribute = new Attribute("factor_id", fidString);
                sghElement.setAttribute(attribute);
                element.addContent(sghElement);
            }
        }
        return element;
    }
}
