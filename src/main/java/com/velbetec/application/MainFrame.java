/*
 * Builds the application's one window as a tabbed pane in which most tabs hold a YBTPanel made
 * from a Vector of named button groups, a main view component and a detail component, with null
 * passed where a pane has no groups or no detail. The static helpers group and groups turn
 * argument lists into a YBTButtonGroup and a Vector, keeping argument order, so the order of
 * arguments is the order of groups and buttons handed to each pane. Creation is split in two
 * steps: getInstance builds the frame, stores it, and only then runs initialRefresh, which asks
 * UIStateManager to notify its listeners of a workspace change. The frame also registers itself as
 * a project change listener, so every project change rewrites the window title from the active
 * graph.
 */
package com.velbetec.application;

import com.velbetec.actions.DamageShortTextField;
import com.velbetec.actions.IncidentShortTextField;
import com.velbetec.actions.ReportedTextField;
import com.velbetec.ui.IProjectChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.manipulators.AddFactorsAsEffectsButton;
import com.velbetec.ui.manipulators.AddFactorsAsNCFButton;
import com.velbetec.ui.manipulators.CloneFactorizedItemButton;
import com.velbetec.ui.manipulators.CreateActorPartButton;
import com.velbetec.ui.manipulators.CreateCausalFactorForSelectionButton;
import com.velbetec.ui.manipulators.CreateCoverPartButton;
import com.velbetec.ui.manipulators.CreateEffectForSelectionButton;
import com.velbetec.ui.manipulators.CreateExternalPDFPartButton;
import com.velbetec.ui.manipulators.CreateFactorListPartButton;
import com.velbetec.ui.manipulators.CreateFactorizedItemButton;
import com.velbetec.ui.manipulators.CreateGraphPartButton;
import com.velbetec.ui.manipulators.CreateGroupButton;
import com.velbetec.ui.manipulators.CreateGroupPartButton;
import com.velbetec.ui.manipulators.CreateJustificationPartButton;
import com.velbetec.ui.manipulators.CreateNewActorButton;
import com.velbetec.ui.manipulators.CreateNewFactorButton;
import com.velbetec.ui.manipulators.CreateNewNodeButton;
import com.velbetec.ui.manipulators.CreateObjectButton;
import com.velbetec.ui.manipulators.CreateTimelinePartButton;
import com.velbetec.ui.manipulators.DeleteFactorizedItemButton;
import com.velbetec.ui.manipulators.DeleteProjectButton;
import com.velbetec.ui.manipulators.DeleteReportDocumentPartButton;
import com.velbetec.ui.manipulators.DestroySelectedActorsButton;
import com.velbetec.ui.manipulators.DestroySelectedElementsButton;
import com.velbetec.ui.manipulators.DestroySelectedGroupsButton;
import com.velbetec.ui.manipulators.DestroySelectedObjectsButton;
import com.velbetec.ui.manipulators.ExportProjectButton;
import com.velbetec.ui.manipulators.FactorizeButton;
import com.velbetec.ui.manipulators.FactorizeTextButton;
import com.velbetec.ui.manipulators.ForkProjectButton;
import com.velbetec.ui.manipulators.GraphBitmapButton;
import com.velbetec.ui.manipulators.ImportProjectButton;
import com.velbetec.ui.manipulators.InsertFactorIntoGraphButton;
import com.velbetec.ui.manipulators.LoadProjectButton;
import com.velbetec.ui.manipulators.LockProjectButton;
import com.velbetec.ui.manipulators.MakeFactorsButton;
import com.velbetec.ui.manipulators.MarkNodeAsSubgraphHeadButton;
import com.velbetec.ui.manipulators.MergeFactorizedItemsButton;
import com.velbetec.ui.manipulators.MoveDownReportPartButton;
import com.velbetec.ui.manipulators.MoveUpReportPartButton;
import com.velbetec.ui.manipulators.NewProjectButton;
import com.velbetec.ui.manipulators.PreviewReportButton;
import com.velbetec.ui.manipulators.RedoButton;
import com.velbetec.ui.manipulators.RemoveNodeFromGraphButton;
import com.velbetec.ui.manipulators.ReportSaveAsButton;
import com.velbetec.ui.manipulators.ReportSaveButton;
import com.velbetec.ui.manipulators.ReporterToAnalysisButton;
import com.velbetec.ui.manipulators.UndoButton;
import com.velbetec.ui.manipulators.UnlockProjectButton;
import com.velbetec.ui.manipulators.UnmarkNodeAsSubgraphHeadButton;
import com.velbetec.ui.manipulators.ZoomInButton;
import com.velbetec.ui.manipulators.ZoomOutButton;
import com.velbetec.ui.manipulators.ZoomResetButton;
import com.velbetec.ui.manipulators.ZoomToFitButton;
import com.velbetec.ui.views.ActorDetailView;
import com.velbetec.ui.views.ActorListView;
import com.velbetec.ui.views.CMLSourceView;
import com.velbetec.ui.views.DOTSourceView;
import com.velbetec.ui.views.FactDBAnnotationView;
import com.velbetec.ui.views.FactListView;
import com.velbetec.ui.views.GroupDetailView;
import com.velbetec.ui.views.GroupListView;
import com.velbetec.ui.views.ObjectDetailView;
import com.velbetec.ui.views.ObjectListView;
import com.velbetec.ui.views.ProjectDetails;
import com.velbetec.ui.views.ProjectView;
import com.velbetec.ui.views.ReportGeneratorView;
import com.velbetec.ui.views.ReporterView;
import com.velbetec.ui.views.TimeLineTableView;
import com.velbetec.ui.views.graphview.EdgeDetailView;
import com.velbetec.ui.views.graphview.FactDetailView;
import com.velbetec.ui.views.graphview.FactDetailView2;
import com.velbetec.ui.views.graphview.FactsNotInGraphView;
import com.velbetec.ui.views.graphview.GraphView;
import com.velbetec.ui.views.graphview.NodeDetailView;
import com.velbetec.ui.views.graphview.NodeDetailView2;
import com.velbetec.ui.windowmanager.YBTButtonGroup;
import com.velbetec.ui.windowmanager.YBTPanel;
import com.velbetec.utils.resources.Resources;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Application window: one tab per pane, each a YBTPanel of button groups beside its view and
 * the view's detail views. Only one instance exists, created on the first getInstance call.
 */
public class MainFrame extends JFrame implements IProjectChangeListener {

	private static final long serialVersionUID = 4393318255262389127L;

	/**
	 * The timeline and report panes have no undo group name in Resources.
	 */
	private static final String UNDO_GROUP = "Undo/Redo";

	/**
	 * Holds the one frame; it is set once by getInstance and never cleared afterwards.
	 */
	private static MainFrame singletonInstance = null;

	/**
	 * The top-level tabs. Their order on screen is the order of the add calls in the constructor,
	 * and GraphView listens to this pane's selection changes.
	 */
	private JTabbedPane tabbedPane = new JTabbedPane();

	/**
	 * The field is assigned before the first notifications, because they may lay out the graph,
	 * and the layout's processing screen calls getInstance again.
	 */
	public static MainFrame getInstance() {
		// A re-entrant call made during initialRefresh finds the field already set and returns the
		// existing frame instead of building a second one.
		if (singletonInstance == null) {
			singletonInstance = new MainFrame();
			singletonInstance.initialRefresh();
		}
		return singletonInstance;
	}

	/**
	 * Builds the components only; nothing here lays out the graph. Main packs and shows the frame.
	 */
	private MainFrame() {
		// Closing the window ends the whole application, not just this frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Only a preferred size of 1024 by 768 pixels; it takes effect when the frame is packed.
		setPreferredSize(new Dimension(1024, 768));
		getContentPane().add(tabbedPane);

		// The project pane has three groups, for direct management (new, load, delete),
		// modification (lock, unlock, fork) and external exchange (import, export), with the
		// project view as main component and the project details as detail component.
		tabbedPane.add(Resources.PROJECT_PaneName, new YBTPanel(groups(
				group(Resources.PROJECT_Mgmnt_Direct, NewProjectButton.getInstance(), LoadProjectButton.getInstance(), DeleteProjectButton.getInstance()),
				group(Resources.PROJECT_Mgmnt_Modification, LockProjectButton.getInstance(), UnlockProjectButton.getInstance(), ForkProjectButton.getInstance()),
				group(Resources.PROJECT_Mgmnt_External, ImportProjectButton.getInstance(), ExportProjectButton.getInstance())),
				ProjectView.getInstance().getComponent(), ProjectDetails.getInstance().getComponent()));

		// The reporter pane passes null for its detail component and uses the reporter-specific
		// Undo and Redo instances, so its buttons are separate objects from those on the other
		// panes.
		tabbedPane.add(Resources.REPORTER_PaneName, new YBTPanel(groups(
				group(Resources.REPORTER_FactorizeNarrative, FactorizeButton.getInstance()),
				group(Resources.REPORTING_Buttons, CreateFactorizedItemButton.getInstance(), DeleteFactorizedItemButton.getInstance(),
						CloneFactorizedItemButton.getInstance(), MergeFactorizedItemsButton.getInstance(), ReporterToAnalysisButton.getInstance()),
				group(Resources.REPORTER_ButtonGroup_Undo, UndoButton.getReporterViewInstance(), RedoButton.getReporterViewInstance())),
				ReporterView.getInstance().getComponent(), null));

		// The old text-factorizing inputs: labels on the left, fields on the right, kept at the top.
		JPanel reportingLabels = new JPanel(new GridLayout(0, 1));
		// GridLayout with zero rows and one column stacks any number of rows, so each label lines
		// up with the field added in the same position; adding a label without its field would
		// shift every later pair out of line.
		JPanel reportingFields = new JPanel(new GridLayout(0, 1));
		reportingLabels.add(new JLabel(Resources.REPORTING_DamageShort));
		reportingFields.add(DamageShortTextField.getInstance());
		reportingLabels.add(new JLabel(Resources.REPORTING_Incident));
		reportingFields.add(IncidentShortTextField.getInstance());
		reportingLabels.add(new JLabel(Resources.REPORTING_Description));
		reportingFields.add(ReportedTextField.getInstance());
		// The labels sit in WEST at their preferred width, while the fields in CENTER take the
		// remaining width of the pane.
		JPanel reportingInputs = new JPanel(new BorderLayout());
		reportingInputs.add(reportingLabels, BorderLayout.WEST);
		reportingInputs.add(reportingFields, BorderLayout.CENTER);
		JPanel reportingPane = new JPanel(new BorderLayout());
		// BorderLayout gives the NORTH region only its preferred height, so the three fields keep
		// a single text-line height instead of stretching over the whole pane.
		reportingPane.add(reportingInputs, BorderLayout.NORTH);
		// The reporting pane has a single button group, for factorizing the text and making
		// factors, and passes null for its detail component.
		tabbedPane.add(Resources.REPORTING_PaneName, new YBTPanel(groups(
				group(Resources.REPORTING_Buttons, FactorizeTextButton.getInstance(), MakeFactorsButton.getInstance())),
				reportingPane, null));

		// The factor list pane's detail area is itself a tabbed pane of three views: the fact
		// details, the annotations with actors and groups, and the database annotations.
		JTabbedPane factorTabs = new JTabbedPane();
		factorTabs.add(Resources.GRAPH_SubPane_FactView, FactDetailView.getInstance().getComponent());
		factorTabs.add(Resources.GRAPH_SubPane_AnnotationsActorsGroups, FactDetailView2.getInstance().getComponent());
		factorTabs.add(Resources.GRAPH_SubPane_DBAnnotationView, FactDBAnnotationView.getInstance().getComponent());
		// Each list pane gets its own Undo and Redo instances from view-specific factory methods,
		// so the same button class appears once per pane as separate objects.
		tabbedPane.add(Resources.FACTLIST_PaneName, new YBTPanel(groups(
				group(Resources.FACTLIST_ButtonGroup_Create, CreateNewFactorButton.getInstance()),
				group(Resources.FACTLIST_ButtonGroup_Remove, DestroySelectedElementsButton.getFactListInstance(), RemoveNodeFromGraphButton.getFactListInstance()),
				group(Resources.FACTLIST_ButtonGroup_Undo, UndoButton.getFactListViewInstance(), RedoButton.getFactListViewViewInstance())),
				FactListView.getMainInstance().getComponent(), factorTabs));

		// The graph pane's detail area has four tabs: node details, annotations with actors and
		// groups, edge details, and the list of facts that are not in the graph.
		JTabbedPane graphTabs = new JTabbedPane();
		graphTabs.add(Resources.GRAPH_SubPane_NodeView, NodeDetailView.getInstance().getComponent());
		graphTabs.add(Resources.GRAPH_SubPane_AnnotationsActorsGroups, NodeDetailView2.getInstance().getComponent());
		graphTabs.add(Resources.GRAPH_SubPane_EdgeDetailView, EdgeDetailView.getInstance().getComponent());
		graphTabs.add(Resources.GRAPH_SubPane_ListView, FactsNotInGraphView.getInstance().getComponent());
		// Kept in a local variable rather than passed straight to add, because its name has to be
		// set below before the tab is added.
		YBTPanel graphPanel = new YBTPanel(groups(
				group(Resources.GRAPH_ButtonGroup_Create, CreateNewNodeButton.getInstance(), CreateCausalFactorForSelectionButton.getInstance(),
						CreateEffectForSelectionButton.getInstance()),
				group(Resources.GRAPH_ButtonGroup_Insert, InsertFactorIntoGraphButton.getInstance(), AddFactorsAsNCFButton.getInstance(),
						AddFactorsAsEffectsButton.getInstance()),
				group(Resources.GRAPH_ButtonGroup_Remove, DestroySelectedElementsButton.getGraphViewInstance(), RemoveNodeFromGraphButton.getGraphViewInstance()),
				group(Resources.GRAPH_ButtonGroup_Subgraph, MarkNodeAsSubgraphHeadButton.getInstance(), UnmarkNodeAsSubgraphHeadButton.getInstance()),
				group(Resources.GRAPH_ButtonGroup_Zoom, ZoomInButton.getInstance(), ZoomOutButton.getInstance(), ZoomResetButton.getInstance(),
						ZoomToFitButton.getInstance()),
				group(Resources.GRAPH_ButtonGroup_Undo, UndoButton.getGraphViewInstance(), RedoButton.getGraphViewInstance())),
				GraphView.getInstance().getComponent(), graphTabs);
		// GraphView lays out the graph only while the selected tab's component has this name.
		graphPanel.setName(GraphView.componentName);
		tabbedPane.add(Resources.GRAPH_PaneName, graphPanel);

		// The actor, group and object panes follow one pattern: a create group, a remove group and
		// an undo group, beside the list view and its detail view.
		tabbedPane.add(Resources.ACTORLIST_PaneName, new YBTPanel(groups(
				group(Resources.ACTORLIST_ButtonGroup_Create, CreateNewActorButton.getInstance()),
				group(Resources.ACTORLIST_ButtonGroup_Remove, DestroySelectedActorsButton.getInstance()),
				group(Resources.ACTORLIST_ButtonGroup_Undo, UndoButton.getActorsViewInstance(), RedoButton.getActorsViewInstance())),
				ActorListView.getInstance().getComponent(), ActorDetailView.getInstance().getComponent()));

		tabbedPane.add(Resources.GROUPLIST_PaneName, new YBTPanel(groups(
				group(Resources.GROUPLIST_ButtonGroup_Create, CreateGroupButton.getInstance()),
				group(Resources.GROUPLIST_ButtonGroup_Remove, DestroySelectedGroupsButton.getInstance()),
				group(Resources.GROUPLIST_ButtonGroup_Undo, UndoButton.getGroupViewInstance(), RedoButton.getGroupViewInstance())),
				GroupListView.getInstance().getComponent(), GroupDetailView.getInstance().getComponent()));

		tabbedPane.add(Resources.OBJECTLIST_PaneName, new YBTPanel(groups(
				group(Resources.OBJECTLIST_ButtonGroup_Create, CreateObjectButton.getInstance()),
				group(Resources.OBJECTLIST_ButtonGroup_Remove, DestroySelectedObjectsButton.getInstance()),
				group(Resources.OBJECTLIST_ButtonGroup_Undo, UndoButton.getObjectViewInstance(), RedoButton.getObjectsViewInstance())),
				ObjectListView.getInstance().getComponent(), ObjectDetailView.getInstance().getComponent()));

		// The timeline pane's only group is undo and redo, named with UNDO_GROUP, and it passes
		// the TimeLineTableView instance itself rather than a getComponent result.
		tabbedPane.add(Resources.TIMELINE_PaneName, new YBTPanel(groups(
				group(UNDO_GROUP, UndoButton.getTimeLineViewInstance(), RedoButton.getTimeLineViewInstance())),
				TimeLineTableView.getInstance(), null));

		// The report pane has six groups: report preview and save, the graph bitmap, the creation
		// of each kind of report part, moving parts up and down, deletion, and undo under
		// UNDO_GROUP.
		tabbedPane.add(Resources.REPORT_Panel_Name, new YBTPanel(groups(
				group(Resources.REPORT_ButtonGroup_Report, PreviewReportButton.getInstance(), ReportSaveButton.getInstance(), ReportSaveAsButton.getInstance()),
				group(Resources.REPORT_ButtonGroup_Graph, GraphBitmapButton.getInstance()),
				group(Resources.REPORT_ButtonGroup_Create, CreateCoverPartButton.getInstance(), CreateGraphPartButton.getInstance(),
						CreateFactorListPartButton.getInstance(), CreateJustificationPartButton.getInstance(), CreateTimelinePartButton.getInstance(),
						CreateActorPartButton.getInstance(), CreateGroupPartButton.getInstance(), CreateExternalPDFPartButton.getInstance()),
				group(Resources.REPORT_ButtonGroup_Parts, MoveUpReportPartButton.getInstance(), MoveDownReportPartButton.getInstance()),
				group(Resources.REPORT_ButtonGroup_Delete, DeleteReportDocumentPartButton.getInstance()),
				group(UNDO_GROUP, UndoButton.getReportingViewInstance(), RedoButton.getReportingViewInstance())),
				ReportGeneratorView.getInstance().getComponent(), null));

		// The DOT source, CML source and help panes pass null for their groups and for the detail
		// component, so they show only their main component; the help text is wrapped in a scroll
		// pane.
		tabbedPane.add(Resources.DOTSOURCE_PaneName, new YBTPanel(null, DOTSourceView.getInstance().getComponent(), null));
		tabbedPane.add(Resources.CMLSOURCE_PaneName, new YBTPanel(null, CMLSourceView.getInstance().getComponent(), null));
		tabbedPane.add(Resources.HELP_PaneName, new YBTPanel(null, new JScrollPane(new HelpPane()), null));

		// Added after all tabs, because stateChanged reads the component at the selected index.
		tabbedPane.addChangeListener(GraphView.getInstance());
		// From here on each project change reaches notifyProjectChange, which refreshes the title.
		UIStateManager.getInstance().addProjectChangeListener(this);
	}

	/**
	 * Buttons and lists show their real state only after these first notifications. The graph
	 * structure notification marks the graph dirty, so the first visit to the Graph tab lays it out.
	 */
	private void initialRefresh() {
		// Runs after singletonInstance is assigned, so any listener that calls getInstance during
		// this notification gets this frame back.
		UIStateManager.getInstance().notifyWorkspaceChange();
	}

	/**
	 * Puts the active graph's title into the frame title.
	 */
	public void updateFrameTitle() {
		// Follows the active workspace to its graph, then its graph info and title object, to
		// reach the plain title string.
		String graphTitle = WorkspaceManager.getActiveWorkspace().getYbGraph().getGraphInfo().getTitle().getTitleString();
		// The title reads program name, a dash, subtitle and version, another dash, then the graph
		// title; a graph titled Pump failure ends the title with "- Pump failure".
		setTitle(Resources.PROGRAM_NAME + " - " + Resources.PROGRAM_SUBTITLE + " " + Main.YBT_VERSION + " - " + graphTitle);
	}

	/**
	 * A project change only updates the frame title; the views listen for their own changes
	 * elsewhere.
	 */
	public void notifyProjectChange() {
		updateFrameTitle();
	}

	/**
	 * Adds the buttons in argument order through addAggregateAction; called with no buttons it
	 * returns a named group that holds none.
	 */
	private static YBTButtonGroup group(String name, JButton... buttons) {
		YBTButtonGroup group = new YBTButtonGroup(name);
		for (JButton button : buttons) {
			group.addAggregateAction(button);
		}
		return group;
	}

	/**
	 * Copies the groups into a new Vector in argument order, with no check, so a null argument
	 * would be stored as a null element.
	 */
	private static Vector<YBTButtonGroup> groups(YBTButtonGroup... groups) {
		Vector<YBTButtonGroup> vector = new Vector<YBTButtonGroup>();
		for (YBTButtonGroup group : groups) {
			vector.add(group);
		}
		return vector;
	}
}
