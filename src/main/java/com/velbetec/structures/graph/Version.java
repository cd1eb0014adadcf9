package com.velbetec.structures.graph;

/**
 * The version of a graph document. Immutable, since CMLConstants.DEFAULT_VERSION is shared by
 * every YBGraphInfo.
 */
public class Version {

    private String versionString = null;

    public Version(String versionString) {
        this.versionString = versionString;
    }

    public String getVersionString() {
        return this.versionString;
    }

    @Override
    public String toString()
    {
		return this.versionString;
    }
}
