package com.velbetec.dot.structures;

/**
 * Same fields as DotContainer but its own type, so the compiler keeps xdot and plain DOT
 * containers apart. Both fields start null.
 */
public class XDotContainer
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
