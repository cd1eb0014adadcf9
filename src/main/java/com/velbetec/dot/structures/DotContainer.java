package com.velbetec.dot.structures;

/**
 * Holds DOT text together with the path of the file it came from; both fields stay null until
 * their setters are called.
 */
public class DotContainer
{
    private String sourceFile = null;
    private String dotContent = null;

    /**
     * @return the dotContent
     */
    public String getDotContent() {
        return dotContent;
    }

    /**
     * @param dotContent
     *            the dotContent to set
     */
    public void setDotContent(String dotContent) {
        this.dotContent = dotContent;
    }

    /**
     * @return the sourceFile
     */
    public String getSourceFile() {
        return sourceFile;
    }

    /**
     * @param sourceFile
     *            the sourceFile to set
     */
    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }
}
