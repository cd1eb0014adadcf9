/*
 * Checked exception that CMLProject throws when an archive cannot be parsed, read or written.
 */
package com.velbetec.project;

public class UnsupportedProjectException extends Exception
{
    private static final long serialVersionUID = -6464774139176881375L;

}
