/*
 * Represents a master.lock file inside a directory, used as a lock between processes. Activation
 * waits briefly for an existing file to disappear, then creates the file with createNewFile. It
 * writes a token from a fresh Object's toString and reads it back to confirm it holds that
 * content. If createNewFile loses a race, activation returns null and leaves the status unchanged.
 * The status moves from LFS_NEW to LFS_ACTIVE_LOCK and then to LFS_DEACTIVATED_LOCK on removal, or
 * to LFS_ERR on a timeout or a content mismatch.
 */
package com.velbetec.project;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.log4j.Logger;

public class MasterLockFile extends File
{
    public enum LOCK_FILE_STATUS
    {
        LFS_NEW,
        LFS_ACTIVE_LOCK,
        LFS_DEACTIVATED_LOCK,
        LFS_ERR
    }
    private LOCK_FILE_STATUS lockFileStatus = LOCK_FILE_STATUS.LFS_NEW;
    private static Logger logger = Logger.getLogger(MasterLockFile.class);
    private static final long serialVersionUID = 8466371928185408138L;

    /**
     * The file name is appended with a forward slash. For example, /tmp/proj becomes
     * /tmp/proj/master.lock.
     */
    public MasterLockFile(String pathName)
    {
        super(pathName + "/master.lock");
    }

    /**
     * Tries to create a master lock file
     * @throws MasterLockFileContentDiffersException
     * @throws IOException
     * @throws MasterLockTimeoutException
     */
    public LOCK_FILE_STATUS activateMasterLockFile() throws MasterLockTimeoutException, IOException, MasterLockFileContentDiffersException
    {

        // With maxWait at 1, the loop sleeps at most once, for one second, before giving up.
        int maxWait = 1;

        /* Wait up to maxWait seconds for an existing
         * master lock file to disappear.
         */
        int numOfTrys = 0;
        while (this.exists() && numOfTrys < maxWait)
        {
            try{
                Thread.sleep(1 * 1000);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
                // The interrupt flag is restored, so any later sleep on this thread throws at
                // once.
                Thread.currentThread().interrupt();
            }
            numOfTrys++;
        }

        if (this.exists())
        {
            this.lockFileStatus = LOCK_FILE_STATUS.LFS_ERR;
            throw new MasterLockTimeoutException("Master Lock Timeout Exception");
        }


        // create the lock file
        if (!this.createNewFile())
        {
            // maybe created nearly simultaneously with another lock process
            return null;
        }

        // write content
        FileWriter fileWriter = new FileWriter(this);
        // Object.toString gives the class name, an @ sign and a hex hash code, which serves as
        // this call's token.
        Object o = new Object();
        int oSize = o.toString().length();

        try {
            fileWriter.write(o.toString());
            fileWriter.flush();
        } finally {
            fileWriter.close();
        }

        // read content and compare
        FileReader fileReader = new FileReader(this);
        // The buffer holds exactly the token length. A short read is only logged, and the unread
        // slots stay as the null character, so the endsWith check below fails.
        char [] cBuf = new char[oSize];
        try {
            int charsRead = fileReader.read(cBuf);
            if (charsRead != oSize)
            {
                logger.error("Read "+ charsRead+" characters instead of estimated "+ oSize);
            }
        } finally {
            fileReader.close();
        }

        String s = new String(cBuf);
        if (!s.endsWith(o.toString()))
        {
            this.lockFileStatus = LOCK_FILE_STATUS.LFS_ERR;
            throw new MasterLockFileContentDiffersException("Master Lock file content differs; Possible collision detected");
        }
        this.lockFileStatus = LOCK_FILE_STATUS.LFS_ACTIVE_LOCK;
        return this.lockFileStatus;
    }

    /**
     * Removes a previous created master lock file
     */
    public void removeMasterLockFile()
    {
        // If the delete fails, the error is logged and the status keeps its previous value.
        if (! this.delete())
        {
            logger.error("Unable to delete lockFile "+ this.toString());
            return;
        }
        this.lockFileStatus = LOCK_FILE_STATUS.LFS_DEACTIVATED_LOCK;
    }

    /**
     * @return the lockFileStatus
     */
    public LOCK_FILE_STATUS getLockFileStatus() {
        return lockFileStatus;
    }

}
