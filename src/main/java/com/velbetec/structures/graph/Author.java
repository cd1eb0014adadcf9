package com.velbetec.structures.graph;

/**
 * An Author defines an author which may author or have influence on some part of a whole thing.
 */
public class Author {

    /**
     * The string of the author. The string a should make it uniquely identifiable. Typically a name it not enough.
     */
    private String authorString = null;

    /**
     * Leaves the author string null, so getAuthorString and toString return null.
     */
    public Author() {
    }

    /**
     *
     * @param idString The string of the author. The string a should make it uniquely identifiable. Typically a name it not enough.
     */
    public Author(String idString) {
        authorString = idString;
    }

    /**
     * Gets the string of the author.
     * @return the string of the author. The string a should make it uniquely identifiable. Typically a name it not enough.
     */
    public String getAuthorString() {
        return authorString;
    }

    @Override
    public String toString() {
        // Returns the identifying string unchanged, so two authors print alike exactly when their
        // strings match.
        return authorString;
    }
}
