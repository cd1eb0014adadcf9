package com.velbetec.structures.graph;

import com.velbetec.structures.constants.CMLConstants;
import com.velbetec.structures.strings.NodeKindID;

import java.util.Hashtable;

/**
 * A fixed set of node kinds, each pairing a shape with an id. For the predefined kinds the id
 * string equals the description.
 */
public class NodeKind {

    /**
     * Built with the two-argument constructor, so its id comes from an Object hashCode and varies
     * between runs. It is not in the lookup table.
     */
    public static final NodeKind EMPTY_NODE_KIND = new NodeKind(CMLConstants.DEFAULT_NODE_SHAPE, "Empty node kind");

    public static final NodeKind NK_UNSPECIFIED = new NodeKind(NodeShape.NODE_SHAPE_DIAMOND, "Unspecified", "Unspecified");
    public static final NodeKind NK_EVENT = new NodeKind(NodeShape.NODE_SHAPE_BOX, "Event", "Event");
    public static final NodeKind NK_UNEVENT = new NodeKind(NodeShape.NODE_SHAPE_HEXAGON, "UnEvent", "UnEvent");
    public static final NodeKind NK_PROCESS = new NodeKind(NodeShape.NODE_SHAPE_OCTAGON, "Process", "Process");
    public static final NodeKind NK_STATE = new NodeKind(NodeShape.NODE_SHAPE_ELLIPSE, "State", "State");
    public static final NodeKind NK_COUNTERMEASURE = new NodeKind(NodeShape.NODE_SHAPE_EGG, "Countermeasure", "Countermeasure");
    public static final NodeKind NK_ASSUMPTION = new NodeKind(NodeShape.NODE_SHAPE_DOUBLE_OCTAGON, "Assumption", "Assumption");
    public static final NodeKind NK_CONTRAINDICATION = new NodeKind(NodeShape.NODE_SHAPE_CIRCLE, "Contraindication", "Contraindication");


    /**
     * These strings must match the ids given to the constants above; lookups and callers compare
     * against them.
     */
    public static final String NKID_STRING_UNSPECIFIED = "Unspecified";
    public static final String NKID_STRING_EVENT = "Event";
    public static final String NKID_STRING_UNEVENT = "UnEvent";
    public static final String NKID_STRING_PROCESS = "Process";
    public static final String NKID_STRING_STATE = "State";
    public static final String NKID_STRING_COUNTERMEASURE = "Countermeasure";
    public static final String NKID_STRING_ASSUMPTION = "Assumption";
    public static final String NKID_STRING_CONTRAINDICATION = "Contraindication";

    private static Hashtable<String, NodeKind> nodeKinds = null;

    public static NodeKind getNodeKindByID(NodeKindID nodeKindID) {

        // The lookup table is built lazily on the first lookup and reused afterwards.
        if (getNodeKinds() == null) {

            nodeKinds = new Hashtable<String, NodeKind>();

            nodeKinds.put(NK_ASSUMPTION.getId().getIdString(), NK_ASSUMPTION);
            nodeKinds.put(NK_EVENT.getId().getIdString(), NK_EVENT);
            nodeKinds.put(NK_UNEVENT.getId().getIdString(), NK_UNEVENT);
            nodeKinds.put(NK_PROCESS.getId().getIdString(), NK_PROCESS);
            nodeKinds.put(NK_STATE.getId().getIdString(), NK_STATE);
            nodeKinds.put(NK_COUNTERMEASURE.getId().getIdString(), NK_COUNTERMEASURE);
            nodeKinds.put(NK_ASSUMPTION.getId().getIdString(), NK_ASSUMPTION);
            nodeKinds.put(NK_CONTRAINDICATION.getId().getIdString(), NK_CONTRAINDICATION);

        }

        // A null id throws NullPointerException. Any id not in the table, including
        // NK_UNSPECIFIED's own, resolves to NK_UNSPECIFIED.
        NodeKind nodeKind = nodeKinds.get(nodeKindID.getIdString());
        if (nodeKind == null) {
            nodeKind = NodeKind.NK_UNSPECIFIED;
        }

        return nodeKind;
    }


    /**
     * The NodeKindID.
     */
    private NodeKindID id = new NodeKindID();
    /**
     * The NodeShape for this nodeKind.
     */
    private NodeShape shape = CMLConstants.DEFAULT_NODE_SHAPE;

    /**
     * The description.
     */
    private String description = "Incident description not set";

    /**
     * Constructor for generating a NodeKind with a specific shape and a specific description. Will generate a
     * new NodeKindID on its own.
     *
     * @param shape       The NodeShape which this NodeKind should have.
     * @param description The description that this NodeKind should have.
     */
    private NodeKind(NodeShape shape, String description) {
        // Calls the no-argument constructor first, so a hashCode-based id is always generated. The
        // three-argument constructor then overwrites it.
        this();
        this.setShape(shape);
        this.setDescription(description);
    }

    /**
     * Constructor for generating a NodeKind with a specific shape and a specific description. The given id
     * will be used as the NodeKindID for this NodeKind.
     *
     * @param shape       The NodeShape which this NodeKind should have.
     * @param description The description that this NodeKind should have.
     * @param id          The NodeKindID to be used.
     */
    private NodeKind(NodeShape shape, String description, String id) {
        this(shape, description);
        // Replaces the generated id, so predefined kinds get the same id string in every run.
        setId(new NodeKindID(id));
    }

    public NodeKind() {
        // The id comes from the hashCode of a throwaway Object, so it differs between runs and is
        // not derived from the shape or description.
        id = new NodeKindID("" + (new Object()).hashCode());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public NodeKindID getId() {
        return id;
    }

    public void setId(NodeKindID id) {
        this.id = id;
    }

    public NodeShape getShape() {
        return shape;
    }

    public void setShape(NodeShape shape) {
        this.shape = shape;
    }

    private static Hashtable<String, NodeKind> getNodeKinds() {
        return nodeKinds;
    }
}
