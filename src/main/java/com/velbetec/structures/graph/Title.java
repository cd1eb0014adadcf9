/*
 * Wraps an optional title string; the no-argument constructor leaves it null, so both accessors
 * may return null.
 */
package com.velbetec.structures.graph;

public class Title {

    private String titleString = null;

    public Title() {}

    public Title(String idString) {
        this.titleString = idString;
    }

    public String getTitleString() {
        return this.titleString;
    }

    @Override
    public String toString()
    {
		return this.titleString;
    }
}
