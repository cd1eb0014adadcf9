/*
 * Checked exception that MasterLockFile throws when an existing lock file outlasts the wait.
 */
package com.velbetec.project;

public class MasterLockTimeoutException extends Exception
{
    private static final long serialVersionUID = -7304045837460809348L;

    public MasterLockTimeoutException(String s)
    {
        super(s);
    }

}
