/*
 * Holds fixed application-wide settings as public static constants: debug levels, a charset name,
 * graph orientation, rendering flags, a zoom factor, file extensions with their filter
 * descriptions, a temp-file prefix, directory names and legend file names. It also declares the
 * NodeKinds enum and two display-name arrays built from the Resources texts, so each name is
 * written only once. The primitive and String constants are compile-time constants copied into
 * every class that reads them, so a change takes effect there only after recompiling. The two
 * arrays are non-final and are read at run time.
 */
package com.velbetec.utils.resources;

/**
 *
 * Class to store application-wide used static final settings
 * 
 */
public class Settings {

    public static final boolean KEEP_SVG_CLEAN                  = false;
    /**
     * Four debug levels numbered 0 to 3, from errors to debug; DEBUGLEVEL is set to the highest,
     * 3.
     */
    public static final int DEBUGLEVEL_ERROR                    = 0;
    public static final int DEBUGLEVEL_WARNINGS                 = 1;
    public static final int DEBUGLEVEL_INFO                     = 2;
    public static final int DEBUGLEVEL_DEBUG                    = 3;

    public static final int DEBUGLEVEL                          = DEBUGLEVEL_DEBUG;

    /**
     * Java resolves this charset name, case-insensitively, as an alias of ISO-8859-1.
     */
    public static final String APPLICATION_CHARSET              = "Latin1";
    public static final String APPLICATION_GRAPH_ORIENTATION    = "BT";
    public static final String APPLICATION_JFILECHOOSER_ALLFILES = "All Files (*.*)";
    public static final String PROJECT_FOLDER_NAME              = "YBT2Projects";
    public static final boolean APPLICATION_AntiAlias_General   = true;
    public static final boolean APPLICATION_AntiAlias_Text      = true;
    public static final double  APPLICATION_Zoom_Multiplicator  = 0.2;
    
    /**
     * Extensions are stored without a leading dot; RequiredExt_PS and RequiredExt_PS2 both hold
     * "ps", so only their descriptions, FileFilterString_PS and FileFilterString_PS2, tell the two
     * apart.
     */
    public static final String RequiredExt_PDF                  = "pdf";
    public static final String RequiredExt_YBT2                 = "ybt2";
    public static final String RequiredExt_SVG                  = "svg";
    public static final String RequiredExt_GIF                  = "gif";
    public static final String RequiredExt_PNG                  = "png";
    public static final String RequiredExt_XML                  = "xml";
    public static final String RequiredExt_JPG                  = "jpg";
    public static final String RequiredExt_FIG                  = "fig";
    public static final String RequiredExt_PS                   = "ps";
    public static final String RequiredExt_PS2                  = "ps";
    public static final String RequiredExt_PCL                  = "pcl";
    /**
     * A single comma-separated string listing four extensions rather than one extension like the
     * fields above, so it is equal to none of the single-extension values.
     */
    public static final String  RequiredExt_Bitmap              = "gif, jpg, png, fig";

    public static final String FileFilterString_PDF             = "PDF files";
    public static final String FileFilterString_SVG             = "SVG files";
    public static final String FileFilterString_GIF             = "GIF files";
    public static final String FileFilterString_PNG             = "PNG files";
    public static final String FileFilterString_JPG             = "JPG files";
    public static final String FileFilterString_FIG             = "FIG files";
    public static final String FileFilterString_PS             = "PS files";
    public static final String FileFilterString_PS2             = "PS files for pdflatex";
    public static final String FileFilterString_PCL             = "PCL files";
    public static final String FileFilterString_YBT2            = "CausalML files";
    public static final String FileFilterString_Bitmap          = "Bitmap files";


    /**
     * Five characters long, above the three-character minimum that File.createTempFile requires of
     * a prefix.
     */
    public static final String YBT2_TEMPFILE_PREFIX             = "ybt2-";

    public static final String DIRECTORY_RESOURCES              = "res";
    public static final String DIRECTORY_FONTS                  = "fonts";

    public static final String PDF_COMPONENT_LEGEND_DOTFILE     = "legend.dot";
    public static final String PDF_COMPONENT_LEGEND_SVGFILE     = "shape-legend.svg";
    /**
     * Kind of Node<br>
     */
    public static enum NodeKinds {
        /**
         * NodeKinds has seven constants, while NODE_KIND_STRING_ARRAY below has eight entries.
         * Indices 0 to 6 match the ordinals in order, from Unspecified at 0 to Countermeasure at
         * 6, and index 7, Contraindication, has no enum constant, so NodeKinds.values()[7] would
         * throw ArrayIndexOutOfBoundsException.
         */
        Unspecified, Event, UnEvent, State, Process, Assumption, Countermeasure
    };
    /**
     * Array with Strings which represent the currently used enumeration literals from NodeKind enumeration
     */
    public static String[] NODE_KIND_STRING_ARRAY          = {Resources.NODE_KIND_Unspecified,
                                                             Resources.NODE_KIND_Event,
                                                             Resources.NODE_KIND_UnEvent,
                                                             Resources.NODE_KIND_State,
                                                             Resources.NODE_KIND_Process,
                                                             Resources.NODE_KIND_Assumption,
                                                             Resources.NODE_KIND_Countermeasure,
                                                             Resources.NODE_KIND_Contraindication
                                                            };

    /**
     * Array with Strings which represent the currently used enumeration literals from FactorizedItem_Type enumeration
     */
    public static String[] FACTORIZED_ITEMS_TYPE_STRING_ARRAY   = {Resources.FACTORIZED_ITEM_TYPE_None,
                                                                   Resources.FACTORIZED_ITEM_TYPE_Damage,
                                                                   Resources.FACTORIZED_ITEM_TYPE_Incident,
                                                                   Resources.FACTORIZED_ITEM_TYPE_ProximateCause,
                                                                   };

}
