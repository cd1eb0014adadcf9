/*
 * Checked exception that MasterLockFile throws when the read-back lock file lacks the written
 * token.
 */
package com.velbetec.project;

public class MasterLockFileContentDiffersException extends Exception
{
    private static final long serialVersionUID = 643665027920700003L;

    public MasterLockFileContentDiffersException(String string)
    {
        super(string);
    }

}
