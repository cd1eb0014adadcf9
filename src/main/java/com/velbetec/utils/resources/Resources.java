/*
 * Holds the application's English user-interface text as public static constants: pane and
 * sub-pane titles, button-group captions, button labels, action names, column headers,
 * file-chooser titles, default document values and display names for node kinds and factorized
 * item types. The class has only fields and no methods, so it is read entirely through static
 * access. Each String field is a compile-time constant that javac copies into every class that
 * reads it, so a changed text reaches those classes only after they are recompiled. The five
 * column-name arrays are ordinary shared objects read at run time, and Settings builds its
 * node-kind and item-type arrays from strings defined here.
 */
package com.velbetec.utils.resources;

/**
 *
 * Class provides all needed Strings in English
 *
 */
public class Resources {

    /**
     * Name and subtitle are separate constants, so any combined title has to be put together by
     * whoever reads them.
     */
    public final static String PROGRAM_NAME                                 = "SERAS Analyst";
    public final static String PROGRAM_SUBTITLE                             = "Why-Because Toolkit";
    
    /**
     * Each of the four list panes and the graph pane has its own Create..., Remove and Undo/Redo
     * constants with identical text, so one pane's captions can be reworded without touching the
     * others; compared by text alone, the five Create... values cannot be told apart.
     */
    public final static String FACTLIST_ButtonGroup_Create                  = "Create...";
    public final static String FACTLIST_ButtonGroup_Remove                  = "Remove";
    public final static String FACTLIST_ButtonGroup_Undo                    = "Undo/Redo";
    public final static String FACTLIST_PaneName                            = "Factors";

    public final static String ACTORLIST_ButtonGroup_Create                 = "Create...";
    public final static String ACTORLIST_ButtonGroup_Remove                 = "Remove";
    public final static String ACTORLIST_ButtonGroup_Undo                   = "Undo/Redo";
    public final static String ACTORLIST_PaneName                           = "Actors";

    /**
     * REPORTING_ and REPORTER_ are different prefixes: REPORTING_Buttons, REPORTING_PaneName and
     * the reporter fields further down use the first, while the Reporter pane's own captions use
     * the second.
     */
    public final static String REPORTING_Buttons                            = "Actions";
    public final static String REPORTER_ButtonGroup_Undo                    = "Undo/Redo";
    public final static String REPORTER_PaneName                            = "Reporter";
    /**
     * Written in the progressive form, unlike the imperative texts of ACTION_Factorize_Narrative
     * and BUTTON_Factorize.
     */
    public final static String REPORTER_FactorizeNarrative                  = "Factorizing";

    public final static String GROUPLIST_ButtonGroup_Create                 = "Create...";
    public final static String GROUPLIST_ButtonGroup_Remove                 = "Remove";
    public final static String GROUPLIST_ButtonGroup_Undo                   = "Undo/Redo";
    public final static String GROUPLIST_PaneName                           = "Groups";

    public final static String OBJECTLIST_ButtonGroup_Create                = "Create...";
    public final static String OBJECTLIST_ButtonGroup_Remove                = "Remove";
    public final static String OBJECTLIST_ButtonGroup_Undo                  = "Undo/Redo";
    public final static String OBJECTLIST_PaneName                          = "Objects";

    /**
     * The only HELP_ constant in this class.
     */
    public final static String HELP_PaneName                                = "Help / Manual";

    public final static String GRAPH_ButtonGroup_Create                     = "Create...";
    public final static String GRAPH_ButtonGroup_Remove                     = "Remove";
    public final static String GRAPH_ButtonGroup_Undo                       = "Undo/Redo";
    /**
     * BUTTON_AddFactorsAsEffectsButton, BUTTON_AddFactorsAsNCFButton and
     * BUTTON_InsertFactorIntoGraphButton each begin with "as", so they read as endings to this
     * caption, for example "Insert Factors" followed by "as Cause".
     */
    public final static String GRAPH_ButtonGroup_Insert                     = "Insert Factors";
    public final static String GRAPH_ButtonGroup_Zoom                       = "Zoom";
    public final static String GRAPH_PaneName                               = "Graph";
    /**
     * Sub-pane titles of the graph pane; FactView and NodeView differ only in their first word.
     */
    public final static String GRAPH_SubPane_FactView                       = "Factor Properties and Text";
    public final static String GRAPH_SubPane_NodeView                       = "Node Properties and Text";
    public final static String GRAPH_SubPane_AnnotationsActorsGroups        = "Annotations, Actors, Groups";
    public final static String GRAPH_SubPane_EdgeDetailView                 = "Edge Detail";
    public final static String GRAPH_SubPane_DBAnnotationView               = "DB Annotations";
    public final static String GRAPH_SubPane_ListView                       = "Factors not in Graph";
    public final static String GRAPH_ButtonGroup_Subgraph                   = "Subgraph";
    /**
     * Read together with BUTTON_EdgeIsJustified or BUTTON_EdgeIsNotJustified, this caption gives
     * "Edge is justified" or "Edge is not justified".
     */
    public final static String GRAPH_ButtonGroup_Justification              = "Edge is";
    public final static String GRAPH_SubPane_EdgeIsJustified                = "Edge Label";
    /**
     * The only ToolTip constant in this class.
     */
    public final static String GRAPH_PreviewButton_ToolTip                  = "View a miniature of the graph and navigate";
    
    public final static String PROJECT_PaneName                             = "Projects";
    /**
     * Three group captions of the project pane: Project, Modify and External.
     */
    public final static String PROJECT_Mgmnt_Direct                         = "Project";
    public final static String PROJECT_Mgmnt_Modification                   = "Modify";
    public final static String PROJECT_Mgmnt_External                       = "External";
    /**
     * Seven separate captions rather than one array like FACTLIST_columnNames, so this class does
     * not fix the order in which they appear.
     */
    public final static String PROJECT_ProjectManagement_ProjectName        = "Project Name";
    public final static String PROJECT_ProjectManagement_LastOpened         = "Last Opened";
    public final static String PROJECT_ProjectManagement_ProjectFile        = "Filename";
    public final static String PROJECT_ProjectManagement_ProjectCreated     = "Created";
    public final static String PROJECT_ProjectManagement_FileFound          = "File Found";
    public final static String PROJECT_ProjectManagement_LockedBy           = "Locked By";
    public final static String PROJECT_ProjectManagement_CurrentProject     = "Current Project";
    
    /**
     * REPORTING_PaneName "Reporting" and REPORT_Panel_Name "Report Generation" further down are
     * two constants with different prefixes and texts; the DOTSOURCE and CMLSOURCE titles name
     * their source format.
     */
    public final static String TIMELINE_PaneName                            = "Timeline";
    public final static String DOTSOURCE_PaneName                           = "DOT-Source";
    public final static String CMLSOURCE_PaneName                           = "CML-Source";
    public final static String REPORTING_PaneName                           = "Reporting";

    /**
     * Each project-view label ends in a colon and a space, so a value appended directly reads
     * naturally, for example "Title: " + "Crash" gives "Title: Crash".
     */
    public final static String PROJECT_View_Label1                          = "Project location: ";
    public final static String PROJECT_View_LabelAuthor                     = "Author: ";
    /**
     * The expected date-time layout is spelled out only in the label text; nothing in this class
     * parses a value or checks it against that layout.
     */
    public final static String PROJECT_View_MasterDateTime                  = "Master Date/Time (YYYY-MM-DD hh:mm:ss): ";
    public final static String PROJECT_View_LabelTitle                      = "Title: ";
    public final static String PROJECT_View_LabelDescription                = "Description: ";

    /**
     * REPORTING_DamageShort has the same text, "Damage", as FACTORIZED_ITEM_TYPE_Damage, so an
     * equals test on the text matches either one.
     */
    public final static String REPORTING_ReporterName                       = "Reporter Name";
    public final static String REPORTING_DamageShort                        = "Damage";
    public final static String REPORTING_Incident                           = "Incident/Accident Event";
    public final static String REPORTING_Description                        = "Description";

    /**
     * File-chooser titles for importing a project, importing a report and exporting the current
     * project; they are linked to BUTTON_Project_ImportButton, BUTTON_Report_ImportButton and
     * BUTTON_Project_ExportButton by wording only.
     */
    public final static String PROJECT_IMPORT_CHOOSERTITLE                  = "Import project";
    public final static String REPORT_IMPORT_CHOOSERTITlE                   = "Import report";
    public final static String PROJECT_EXPORT_CHOOSERTITLE                  = "Export current project";


    /**
     * Six headers in order, from index 0 "In Graph" to index 5 "Colour", so inserting or moving an
     * entry shifts the index of every later one. The field is not final and arrays are mutable, so
     * all readers share this one instance and see any change made to it at run time.
     */
    public static String FACTLIST_columnNames[]=        {"In Graph","Name","Text","Annotation","Time","Colour"};
    /**
     * Five entries: the factor headers without "In Graph", with "Duration" in the last position,
     * where FACTLIST_columnNames has "Colour".
     */
    public static String FACTLIST_NotInGraph_columnNames[]= {"Name","Text","Annotation","Time","Duration"};
    /**
     * The same six headers as FACTLIST_columnNames except at index 5, which holds "Duration"
     * instead of "Colour".
     */
    public static String FACTLIST_FactsOnly_columnNames[]= {"In Graph","Name","Text","Annotation","Time","Duration"};
    /**
     * Two headers: the text at index 0 and the type at index 1.
     */
    public static String FACTORIZED_ITEMS_columnNames[]  = {"Item Text", "Type"};
    /**
     * Two entries, like FACTORIZED_ITEMS_columnNames, and the second header is also "Type".
     */
    public static String REPORT_GENERATOR_columnNames[]  = {"Inlcude", "Type"};

    //Actions for ActionEventListener
    public final static String ACTION_AddSelectedFactorsAsEffects           = "Indert Effects";
    /**
     * ACTION_NewProjectAction and ACTION_NewProjectAction_FileChooser both hold "New Project", so
     * an equals test on the text matches either one. The same holds for
     * ACTION_AddDBAnnotationActor, ACTION_AddDBAnnotationAction and ACTION_AddDBAnnotationObject
     * against the BUTTON_Add...DBAnnotation labels, which have identical text.
     */
    public final static String ACTION_AddSelectedFactorsToSelectedNodes     = "Insert Causes";
    public final static String ACTION_ClearGraphSelection                   = "Clear Selection";
    public final static String ACTION_CreateActor                           = "Create Actor";
    public final static String ACTION_CreateObject                          = "Create Object";
    public final static String ACTION_CreateGroup                           = "Create Group";     
    /**
     * The creating counterparts of the insert actions above; their short button forms are
     * BUTTON_CreateCausalFactorForSelectionButton "Cause" and
     * BUTTON_CreateEffectForSelectionButton "Effect".
     */
    public final static String ACTION_CreateCausalFactorForSelection        = "Create Causes";
    public final static String ACTION_CreateEdge                            = "Create Edge";
    public final static String ACTION_CreateEffectForSelection              = "Create Effects";
    public final static String ACTION_CreateNewFactorInList                 = "Create Factor";
    public final static String ACTION_CreateNewNodeInGraph                  = "Create Node";
    public final static String ACTION_DestroySelectedActors                 = "Delete Actor";
    public final static String ACTION_FactorizeText                         = "Factorize Text";
    public final static String ACTION_IncidentShortDesc                     = "Incident Short Description";
    public final static String ACTION_SetDamageShortDescription             = "Set Damage Short Description";
    public final static String ACTION_DestroySelectedObjects                = "Delete Object";
    public final static String ACTION_DestroySelectedGroups                 = "Delete Groups";
    /**
     * The three fragments form one label only when joined in order with counts between them, for
     * example Intro + 3 + Nodes + 2 + Edges gives "Delete Selection (3 Nodes, 2 Edges)"; the
     * spaces, comma and parentheses are already inside the fragments.
     */
    public final static String ACTION_DestroySelectedElements_Intro         = "Delete Selection (";
    public final static String ACTION_DestroySelectedElements_Nodes         = " Nodes, ";
    public final static String ACTION_DestroySelectedElements_Edges         = " Edges)";
    public final static String ACTION_InsertFactorsIntoGraphAction          = "Insert Nodes";
    /**
     * The Lock and Unlock texts equal BUTTON_Project_LockButton and BUTTON_Project_UnlockButton,
     * while the load action reads "Load" and BUTTON_Project_LoadButton reads "Activate".
     */
    public final static String ACTION_LoadWorkspaceAction                   = "Load";
    public final static String ACTION_LockWorkspaceAction                   = "Lock";
    public final static String ACTION_UnlockWorkspaceAction                 = "Unlock";
    public final static String ACTION_NewProjectAction                      = "New Project";
    public final static String ACTION_NewProjectAction_FileChooser          = "New Project";
    public final static String ACTION_RemoveNodeFromGraph                   = "Remove from Graph";
    public final static String ACTION_SetActorDescription                   = "Set Actor Description";
    public final static String ACTION_SetObjectDescription                  = "Set Object Description";
    public final static String ACTION_SetActorName                          = "Set Actor Name";
    public final static String ACTION_SetFactorAnnotation                   = "Set Factor Annotation";
    /**
     * These two are separate from ACTION_SetEdgeIsJustified and ACTION_SetEdgeIsNotJustified
     * further down, which use one constant per state rather than a single toggle.
     */
    public final static String ACTION_SetEdgeJustification                  = "Set Edge Justification";
    public final static String ACTION_SetEdgeLabel                          = "Set Edge Label";
    public final static String ACTION_SetFactorDateTime                     = "Set Factor Date / Time";
    public final static String ACTION_SetFactorDuration                     = "Set Factor Duration";
    public final static String ACTION_SetFactorName                         = "Set Factor Name";
    public final static String ACTION_SetFactorText                         = "Set Factor Text";
    public final static String ACTION_SetEdgeIsJustified                    = "Set Edge is Justified";
    public final static String ACTION_SetEdgeIsNotJustified                 = "Set Edge is not Justified";
    public final static String ACTION_SetGraphAuthor                        = "Set Author";
    public final static String ACTION_SetGraphDescription                   = "Set Description";
    public final static String ACTION_SetRerportedText                      = "Set Reported Text";
    public final static String ACTION_SetGraphTitle                         = "Set Title";
    public final static String ACTION_SetMasterDateTime                     = "Set Master Date Time";
    public final static String ACTION_SetNodeKind                           = "Set Node Kind";
    public final static String ACTION_SingleSelectEdgeAction                = "Single Edge Selection";
    public final static String ACTION_SingleSelectNodeAction                = "Single Node Selection";
    public final static String ACTION_ToggleActorSelectionState             = "Toggle Actor Selection";
    public final static String ACTION_ToggleEdgeSelectionState              = "Toggle Edge Selection";
    public final static String ACTION_ToggleNodeSelection                   = "Toggle Node Selection";
    /**
     * Assign and unassign actions come in pairs for actors, direct objects, indirect objects and
     * groups; each Unassign text repeats its Assign partner apart from the verb and, for the
     * object pairs, the preposition.
     */
    public final static String ACTION_AssignActorToVector                   = "Assign Actor to Factor";
    public final static String ACTION_AssignIndirectObjectToFactor          = "Assign indirect Object to Factor";
    public final static String ACTION_AssignDirectObjectToFactor            = "Assign direct Object to Factor";
    public final static String ACTION_UnassignDirectObjectFromFactor          = "Unassign direct Object from Factor";
    public final static String ACTION_UnassignIndirectObjectFromFactor          = "Unassign indirect Object from Factor";
    public final static String ACTION_UnassignActorToVector                 = "Unassign Actor to Factor";
    public final static String ACTION_AssignGroupToVector                   = "Assign Group to Factor";
    public final static String ACTION_UnassignGroupToVector                 = "Unassign Group to Factor";
    public final static String ACTION_ImportWorkspace                       = "Import";
    public final static String ACTION_DeleteProjectAction                   = "Delete Project";
    /**
     * The mark and unmark actions pair with BUTTON_MarkNodeAsSubgraphHead "collapse" and
     * BUTTON_UnarkNodeAsSubgraphHead "expand".
     */
    public final static String ACTION_MarkNodeAsSubgraphAction              = "Mark Node as Subgraph-Head";
    public final static String ACTION_UnarkNodeAsSubgraphAction             = "Unmark Node as Subgraph-Head";
    public final static String ACTION_AddDBAnnotationToFactor               = "Add DBAnnotation to Factor";
    public final static String ACTION_RemoveDBAnnotationFromFactor          = "Remove DBAnnotation from Factor";
    public final static String ACTION_Select_DBAnnotation                   = "Select DBAnnotation";
    public final static String ACTION_Set_DBannotationName                  = "Set DBAnnotation Attribute";
    public final static String ACTION_Set_Narrative                         = "Set Narrative";
    public final static String ACTION_Factorize_Narrative                   = "Factorize Narrative";
    /**
     * Of these factorized-item actions, only delete, create, clone and merge have a matching
     * BUTTON_ label in this class; the selection toggle, text and type have none.
     */
    public final static String ACTION_TOGGLE_FACTORIZED_ITEM_SELECTION      = "Toggle Factorized Item Selection";
    public final static String ACTION_SetFactorizedItemText                 = "Set Factorized Item Text";
    public final static String ACTION_DeleteFactorizedItem                  = "Delete Factorized Item";
    public final static String ACTION_CreateFactorizedItem                  = "Create Factorized Item";
    public final static String ACTION_CloneFactorizedItem                   = "Clone Factorized Item";
    public final static String ACTION_MergeFactorizedItem                   = "Merge Factorized Item";
    public final static String ACTION_SetFactorizedItemType                 = "Set Factorized Item Type";
    public final static String ACTION_Reporter_To_Analysis                  = "Reporter to Analysi";
    public final static String ACTION_AddDBAnnotationActor                  = "Add Actor DB Annotation";
    public final static String ACTION_AddDBAnnotationAction                 = "Add Action DB Annotation";
    public final static String ACTION_AddDBAnnotationObject                 = "Add Object DB Annotation";
    //Report Generation
    public final static String ACTION_TOGGLE_ReportPart_SELECTION           = "Toggle Report Part Selection";
    /**
     * Report-part actions: a selection toggle, move down, move up, delete and eight create
     * actions, one for each kind of part.
     */
    public final static String ACTION_ReportDocumentPartMoveDown            = "ReportPart Move Down";
    public final static String ACTION_ReportDocumentPartMoveUp              = "ReportPart Move Up";
    public final static String ACTION_ReportDocumentPartDelete              = "ReportPart Delete";
    public final static String ACTION_ReportDocumentPartCreateExternalPDF   = "ReportPart Create External PDF";
    public final static String ACTION_ReportDocumentPartCreateFactorListPDF = "ReportPart Create Factor List";
    public final static String ACTION_ReportDocumentPartCreateCover         = "ReportPart Create Cover";
    public final static String ACTION_ReportDocumentPartCreateJustification = "ReportPart Create Justification";
    public final static String ACTION_ReportDocumentPartCreateTimeline      = "ReportPart Create Timeline";
    public final static String ACTION_ReportDocumentPartCreateActors        = "ReportPart Create Actors";
    public final static String ACTION_ReportDocumentPartCreateGroups        = "ReportPart Create Groups";
    public final static String ACTION_ReportDocumentPartCreateGraph         = "ReportPart Create Graph";



    /**
     * Many BUTTON_ texts are fragments, such as "as Effect", "from Graph" or "completely", that
     * read as a phrase only next to a group caption.
     */
    public final static String BUTTON_AddFactorsAsEffectsButton             = "as Effect";
    public final static String BUTTON_AddFactorsAsNCFButton                 = "as Cause";
    public final static String BUTTON_CreateActorButton                     = "Actor";
    public final static String BUTTON_CreateGroupButton                     = "Group";  
    public final static String BUTTON_CreateObjectButton                    = "Object";
    public final static String BUTTON_CreateCausalFactorForSelectionButton  = "Cause";
    public final static String BUTTON_CreateEffectForSelectionButton        = "Effect";
    /**
     * Repeats the text "Actor" of BUTTON_CreateActorButton, so the two buttons show the same
     * caption.
     */
    public final static String BUTTON_CreateNewActorButton                  = "Actor";
    public final static String BUTTON_CreateNewFactorButton                 = "Factor";
    public final static String BUTTON_CreateNewNodeButton                   = "Node";
    public final static String BUTTON_DestroySelectedActorsButton           = "Actor(s)";
    public final static String BUTTON_DestroySelectedGroupsButton           = "Group(s)";
    public final static String BUTTON_DestroySelectedObjectsButton          = "Object(s)";
    /**
     * The labels "completely" and "from Graph" (BUTTON_RemoveNodeFromGraphButton) tell the two
     * kinds of removal apart by wording alone.
     */
    public final static String BUTTON_DestroySelectedElementsButton         = "completely";
    public final static String BUTTON_InsertFactorIntoGraphButton           = "as Node";
    public final static String BUTTON_RedoButton                            = "Redo";
    public final static String BUTTON_RemoveNodeFromGraphButton             = "from Graph";
    public final static String BUTTON_UndoButton                            = "Undo";
    public final static String BUTTON_Project_ImportButton                  = "Import Project";
    public final static String BUTTON_Report_ImportButton                   = "Import Report";
    /**
     * The button reads "Unregister", while ACTION_DeleteProjectAction reads "Delete Project".
     */
    public final static String BUTTON_Project_DeleteButton                  = "Unregister";
    /**
     * BUTTON_Reporting_MakeFactors and BUTTON_Make_Factors hold the same text.
     */
    public final static String BUTTON_Reporting_MakeFactors                 = "Make Factors";
    public final static String BUTTON_Make_Factors                          = "Make Factors";
    public final static String BUTTON_Project_ForkButton                    = "Fork";
    public final static String BUTTON_Project_ExportButton                  = "Export";
    public final static String BUTTON_Project_LoadButton                    = "Activate";
    public final static String BUTTON_Project_UnlockButton                  = "Unlock";
    public final static String BUTTON_Project_LockButton                    = "Lock";
    public final static String BUTTON_Project_NewButton                     = "New";
    /**
     * Lower-case labels, unlike most BUTTON_ texts.
     */
    public final static String BUTTON_MarkNodeAsSubgraphHead                = "collapse";
    public final static String BUTTON_UnarkNodeAsSubgraphHead               = "expand";
    public final static String BUTTON_FactorizeText                         = "Factorize";
    public final static String BUTTON_AddDBAttribute                        = "Add DB Attribute";
    public final static String BUTTON_DeleteDBAnnotation                    = "Delete DB Annotation";
    public final static String BUTTON_CloneDBAnnotation                     = "Clone DB Annotation";
    public final static String BUTTON_AddDBAnnotation                       = "Add DB Annotation";
    public final static String BUTTON_AddActorDBAnnotation                  = "Add Actor DB Annotation";
    public final static String BUTTON_AddObjectDBAnnotation                  = "Add Object DB Annotation";
    public final static String BUTTON_AddActionDBAnnotation                 = "Add Action DB Annotation";
    public final static String BUTTON_RemoveDBAnnotation                    = "Remove DB Annotation";
    /**
     * Same text as BUTTON_FactorizeText, so the two buttons show identical captions.
     */
    public final static String BUTTON_Factorize                             = "Factorize";
    public final static String BUTTON_DeleteFactorizedItems                 = "Delete Items";
    public final static String BUTTON_CreateFactorizedItems                 = "Create Item";
    public final static String BUTTON_CloneFactorizedItems                  = "Clone Items";
    public final static String BUTTON_MergeFactorizedItems                  = "Merge Items";
    public final static String BUTTON_ReporterToAnalysis                    = "Make New Analysis";
    public final static String BUTTON_EdgeIsJustified                       = "justified";
    public final static String BUTTON_EdgeIsNotJustified                    = "not justified";
    /**
     * The zoom labels show key hints in parentheses, but no key is bound in this class.
     */
    public final static String BUTTON_Graph_ZoomIn                          = "Zoom In (+)";
    public final static String BUTTON_Graph_ZoomOut                         = "Zoom Out (-)";
    public final static String BUTTON_Graph_ZoomReset                       = "Normal (1:1)";
    public final static String BUTTON_Graph_ZoomScaleToFit                  = "Scale to Fit";

    /**
     * Each dialog header ends in a space and three dots, unlike the "Create..." captions, which
     * have no space.
     */
    public final static String FILECHOOSER_OpenDialog_Header                = "Open ...";
    public final static String FILECHOOSER_SaveDialog_Header                = "Save as ...";
    public final static String FILECHOOSER_NewProjektDialog_Header          = "Store new project in ...";


    //Default values for DocumentModules
    public final static String CML_CONST_AUTHOR_UNKNOWN                     = "Author not set";
    /**
     * Each default states in words that the field was not set, so it can be shown as it is; a
     * value a user types with exactly the same text cannot be told apart from the default by
     * comparison.
     */
    public final static String CML_CONST_INCIDENT_UNKNOWN                   = "Incident title not set";
    public final static String CML_CONST_VERSION_UNKNOWN                    = "Document version unknown";
    public final static String CML_CONST_DESCRIPTION_UNKNOWN                = "Incident description not set";

    /**
     * Eight node-kind names; Settings.NODE_KIND_STRING_ARRAY lists Countermeasure before
     * Contraindication, the reverse of their order here, so array order and declaration order
     * differ.
     */
    public final static String NODE_KIND_Unspecified                        = "Unspecified";
    public final static String NODE_KIND_Event                              = "Event";                     
    public final static String NODE_KIND_UnEvent                            = "UnEvent";                     
    public final static String NODE_KIND_State                              = "State";                     
    public final static String NODE_KIND_Process                            = "Process";                     
    public final static String NODE_KIND_Assumption                         = "Assumption";                     
    public final static String NODE_KIND_Contraindication                   = "Contraindication";                     
    public final static String NODE_KIND_Countermeasure                     = "Countermeasure";                     
 
    /**
     * Four item-type names, listed in the same order in
     * Settings.FACTORIZED_ITEMS_TYPE_STRING_ARRAY, so "None" is at index 0 and "Proximate Cause"
     * at index 3 there.
     */
    public final static String FACTORIZED_ITEM_TYPE_None                    = "None";
    public final static String FACTORIZED_ITEM_TYPE_Damage                  = "Damage";
    public final static String FACTORIZED_ITEM_TYPE_Incident                = "Incident";
    public final static String FACTORIZED_ITEM_TYPE_ProximateCause          = "Proximate Cause";

    
    /**
     * ACTION_SetGroupName and ACTION_SetObjectName sit beside ACTION_SetActorName above; the two
     * toggle texts end in the plural "Selections", unlike ACTION_ToggleActorSelectionState.
     */
    public final static String ACTION_SetGroupName                          = "Set Group Name";
    public final static String ACTION_SetObjectName                         = "Set Object Name";
    public final static String ACTION_SetGroupColour                        = "Set Group Colour";
    public final static String ACTION_ToggleGroupSelectionState             = "Toggle Group Selections";
    public final static String ACTION_ToggleObjectSelectionState            = "Toggle Object Selections";
    /**
     * Carries the BUTTON_Project_ prefix although it is declared among the REPORT_ constants.
     */
    public final static String BUTTON_Project_ExportAsDotButton             = "Export as Dot";
    /**
     * "Insert .." further down uses two dots, unlike the three-dot captions such as "Export
     * Graph...".
     */
    public final static String REPORT_ButtonGroup_Report                    = "Report";
    public final static String REPORT_ButtonGroup_Graph                     = "Export Graph...";
    public final static String REPORT_Panel_Name                            = "Report Generation";
    public final static String REPORT_ButtonGroup_Parts                     = "Move Parts";
    public final static String REPORT_ButtonGroup_Create                    = "Insert ..";
    public final static String REPORT_ButtonGroup_Delete                    = "Delete";

    /**
     * Unlike the PROJECT_View_ labels, this one ends in a colon with no trailing space, so a value
     * appended directly follows the colon with no gap.
     */
    public final static String REPORT_LastSavedLabel                        = "Last saved to:";
    
    public final static String BUTTON_Report_PreviewReport                  = "Preview Report";
    public final static String BUTTON_Report_Save                           = "Save";
    public final static String BUTTON_Report_SaveAs                         = "Save as";
    /**
     * Written with upper-case UP and DOWN; these match ACTION_ReportDocumentPartMoveUp and
     * ACTION_ReportDocumentPartMoveDown by wording only.
     */
    public final static String BUTTON_Report_MoveUp                         = "Move UP";
    public final static String BUTTON_Report_MoveDown                       = "Move DOWN";
    /**
     * Each create label here has a matching ACTION_ReportDocumentPartCreate text above, eight in
     * all: external PDF, cover, justification, timeline, group list, actor list, factor list and
     * graph.
     */
    public final static String BUTTON_Report_CreateExternalPDF              = "PDF from file";
    public final static String BUTTON_Report_CreateCover                    = "Cover";
    public final static String BUTTON_Report_CreateJustification            = "Edge Justification";
    public final static String BUTTON_Report_Delete                         = "Delete";
    public final static String BUTTON_Report_CreateTimeline                 = "Timeline";
    public final static String BUTTON_Report_CreateGroup                    = "Group List";
    public final static String BUTTON_Report_CreateActor                    = "Actor List";
    public final static String BUTTON_Report_CreateFactorLis                = "Factor List";
    public final static String BUTTON_Report_CreateGraph                    = "Graph";

    /**
     * Three more "as ..." fragments that read as endings to the REPORT_ButtonGroup_Graph caption
     * "Export Graph...".
     */
    public final static String BUTTON_Report_GraphAsVector                  = "as Vector";
    public final static String BUTTON_Report_GraphAsBitmap                  = "as Bitmap";
    public final static String BUTTON_Report_GraphAsPrintfile               = "as Printfile";

}
