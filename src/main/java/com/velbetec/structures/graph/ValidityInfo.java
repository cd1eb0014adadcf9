package com.velbetec.structures.graph;

/**
 * Used to store validity information: the structure and the version
 * of it with which this cml is compatible.
 */
public class ValidityInfo {
    /* The name of the structure to which this cml document conforms.
     */
    private String structure = "UNSPECIFIED STRUCTURE";
    /* The version of the specified structure which this cml
    * document conforms to.
    */
    private String schemaVersion = "1.1";

    /**
     * Gives "1.1" until set; the setters store any value, null included, unchecked.
     */
    public String getSchemaVersion() { return schemaVersion;}

    public void setSchemaVersion(String schemaVersion) { this.schemaVersion = schemaVersion; }

    /**
     * Gives "UNSPECIFIED STRUCTURE" until a structure is set.
     */
    public String getStructure() { return structure; }

    public void setStructure(String structure) { this.structure = structure; }
}
