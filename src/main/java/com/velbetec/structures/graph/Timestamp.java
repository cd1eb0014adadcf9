/*
 * Stores a start date, a duration kept as a Date, and a precision flag. Each getter and setter
 * clones a non-null Date, so this object and its callers never share a mutable instance, while
 * null passes through as null.
 */
package com.velbetec.structures.graph;

import java.util.Date;

/**
 * Holds a starting point and a duration as a time stamp.
 */
public class Timestamp {

    private Date startingPoint = null;

    private Date duration = null;

    private boolean precise = false;

    public Date getDuration() {
        if (duration != null)
            return (Date) duration.clone();
        return null;
    }

    /**
     * A null argument clears the stored duration instead of being cloned.
     */
    public void setDuration(Date duration) {
        if (duration != null)
            this.duration = (Date) duration.clone();
        else
            this.duration = null;
    }

    public boolean isPrecise() {
        return precise;
    }

    public void setPrecise(boolean precise) {
        this.precise = precise;
    }

    public Date getStartingPoint() {
        if (startingPoint != null)
            return (Date) startingPoint.clone();
        return null;
    }

    public void setStartingPoint(Date startingPoint) {
        if (startingPoint != null)
            this.startingPoint = (Date) startingPoint.clone();
        else
            this.startingPoint = null;
    }
}
