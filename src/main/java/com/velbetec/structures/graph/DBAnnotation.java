/*
 * Holds one editable name/value string pair plus a selection flag; Factor files each one under the
 * name it has when added, so renaming it afterwards leaves the earlier key in Factor's lookup
 * table.
 */
package com.velbetec.structures.graph;

public class DBAnnotation {

    private String dbAttributeName;
    private String dbAttributeValue;

    /**
     * Boxed and starts false, but setSelected(null) makes getSelected return null rather than
     * false.
     */
    private Boolean selected = false;

    public DBAnnotation() {
        dbAttributeName = "New Attribute";
        dbAttributeValue = "nil";
    }

    public DBAnnotation(String name, String value) {
        dbAttributeName = name;
        dbAttributeValue = value;
    }

    public String getDbAttributeName() {
        return dbAttributeName;
    }

    public void setDbAttributeName(String dbAttributeName) {
        this.dbAttributeName = dbAttributeName;
    }

    public String getDbAttributeValue() {
        return dbAttributeValue;
    }

    public void setDbAttributeValue(String dbAttributeValue) {
        this.dbAttributeValue = dbAttributeValue;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
