/*
 * Deletes the master lock file in a fixed directory through MasterLockFile, then exits with status
 * 0.
 */
package com.velbetec.project;

public class MainTester
{

    public static void main(String[] args)
    {
        MasterLockFile mlf = new MasterLockFile("/Users/exampleuser") ;
        mlf.removeMasterLockFile();

        System.exit(0);

    }

}
