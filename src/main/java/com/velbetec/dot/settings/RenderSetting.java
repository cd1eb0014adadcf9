/*
 * Holds render options for node text and edges in one instance. Each boolean flag and the rank
 * direction is read and written through a plain getter and setter pair with no validation, so a
 * change is seen at once by every holder of the same instance. By default names, database
 * annotations, edge labels and justification colour are on. Date-time, duration, actor list, group
 * list and annotation are off, and ranks run top to bottom.
 */
package com.velbetec.dot.settings;

public class RenderSetting
{
    /**
     * The enum has package access, so code outside this package cannot name the type, even though
     * getRankDirection and setRankDirection are public.
     */
    enum RankDirection{
        LEFT_RIGHT,
        RIGHT_LEFT,
        TOP_BOTTOM,
        BOTTOM_TOP,
    };



    /**
     * This flag is on by default, so node text carries names unless a caller turns it off.
     */
    private boolean includeNamesInNodeText = true;

    /**
     * The default is TOP_BOTTOM, so a new instance always has a direction set until a caller
     * replaces it.
     */
    private RankDirection rankDirection = RankDirection.TOP_BOTTOM;

    private boolean includeDataTimeInNodeText = false;

    private boolean includeDurationInNodeText = false;

    private boolean includeActorListInNodeText = false;

    private boolean includeGroupListInNodeText = false;
    
    private boolean includeAnnotationInNodeText = false;

    /**
     * This flag is on by default, while the plain annotation flag below it is off, so the two
     * annotation kinds can be shown apart from each other.
     */
    private boolean includeDBAnnotationInNodeText = true;
    
    /**
     * This flag is on by default and is independent of all the node-text flags.
     */
    private boolean drawEdgeLabels = true;

    /**
     * This flag is on by default.
     */
    private boolean drawJustificationColour = true;

    public boolean isIncludeDBAnnotationInNodeText() {
        return includeDBAnnotationInNodeText;
    }

    public void setIncludeDBAnnotationInNodeText(boolean includeDBAnnotationInNodeText) {
        this.includeDBAnnotationInNodeText = includeDBAnnotationInNodeText;
    }


    /**
     * @return the includeActorListInNodeText
     */
    public boolean isIncludeActorListInNodeText() {
        return includeActorListInNodeText;
    }

    /**
     * @param includeActorListInNodeText the includeActorListInNodeText to set
     */
    public void setIncludeActorListInNodeText(boolean includeActorListInNodeText) {
        this.includeActorListInNodeText = includeActorListInNodeText;
    }

    /**
     * @return the includeAnnotationInNodeText
     */
    public boolean isIncludeAnnotationInNodeText() {
        return includeAnnotationInNodeText;
    }

    /**
     * @param includeAnnotationInNodeText the includeAnnotationInNodeText to set
     */
    public void setIncludeAnnotationInNodeText(boolean includeAnnotationInNodeText) {
        this.includeAnnotationInNodeText = includeAnnotationInNodeText;
    }


    /**
     * @return the includeDataTimeInNodeText
     */
    public boolean isIncludeDataTimeInNodeText() {
        return includeDataTimeInNodeText;
    }

    /**
     * @param includeDataTimeInNodeText the includeDataTimeInNodeText to set
     */
    public void setIncludeDataTimeInNodeText(boolean includeDataTimeInNodeText) {
        this.includeDataTimeInNodeText = includeDataTimeInNodeText;
    }

    /**
     * @return the includeDurationInNodeText
     */
    public boolean isIncludeDurationInNodeText() {
        return includeDurationInNodeText;
    }

    /**
     * @param includeDurationInNodeText the includeDurationInNodeText to set
     */
    public void setIncludeDurationInNodeText(boolean includeDurationInNodeText) {
        this.includeDurationInNodeText = includeDurationInNodeText;
    }

    /**
     * @return the includeGroupListInNodeText
     */
    public boolean isIncludeGroupListInNodeText() {
        return includeGroupListInNodeText;
    }

    /**
     * @param includeGroupListInNodeText the includeGroupListInNodeText to set
     */
    public void setIncludeGroupListInNodeText(boolean includeGroupListInNodeText) {
        this.includeGroupListInNodeText = includeGroupListInNodeText;
    }

    /**
     * @return the includeNamesInNodeText
     */
    public boolean isIncludeNamesInNodeText() {
        return includeNamesInNodeText;
    }

    /**
     * @param includeNamesInNodeText the includeNamesInNodeText to set
     */
    public void setIncludeNamesInNodeText(boolean includeNamesInNodeText) {
        this.includeNamesInNodeText = includeNamesInNodeText;
    }

    /**
     * @return the rankDirection
     */
    public RankDirection getRankDirection() {
        return rankDirection;
    }

    /**
     * @param rankDirection the rankDirection to set
     */
    public void setRankDirection(RankDirection rankDirection) {
        // There is no null check, so passing null replaces the TOP_BOTTOM default and
        // getRankDirection then returns null.
        this.rankDirection = rankDirection;
    }

    public void setDrawJustificationColour(boolean drawJustificationColour) {
        this.drawJustificationColour = drawJustificationColour;
    }

    public boolean isDrawJustificationColour() {
        return drawJustificationColour;
    }

    public boolean isDrawEdgeLabels() {
        return drawEdgeLabels;
    }

    public void setDrawEdgeLabels(boolean drawEdgeLabels) {
        this.drawEdgeLabels = drawEdgeLabels;
    }


}
