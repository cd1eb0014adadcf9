/*
 * Holds exporter-wide flags in static mutable fields, so all callers share one copy through the
 * static getters and setters. The defaults are debug off, the charset name "UTF-8" and the Windows
 * flag on.
 */
package com.velbetec.dot.settings;

public class DotExporterSettings {

    private static  boolean DEBUG = false;
    private static  String APPLICATION_CHARSET = "UTF-8";
    private static boolean      WINDOWS_VERSION = true;

    /**
     * @return the dEBUG
     */
    public static boolean isDEBUG() {
        return DEBUG;
    }

    /**
     * @param dEBUG the dEBUG to set
     */
    public static void setDEBUG(boolean dEBUG) {
        DEBUG = dEBUG;
    }

    public static String getAPPLICATION_CHARSET() {
        return APPLICATION_CHARSET;
    }

    /**
     * The name is stored as given, with no check, so a null or unknown charset name is accepted
     * here.
     */
    public static void setAPPLICATION_CHARSET(String application_charset) {
        APPLICATION_CHARSET = application_charset;
    }

    public static boolean isWINDOWS_VERSION() {
        return WINDOWS_VERSION;
    }

    public static void setWINDOWS_VERSION(boolean windows_version) {
        WINDOWS_VERSION = windows_version;
    }

}
