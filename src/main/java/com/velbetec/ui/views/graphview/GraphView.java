/*
 * Shows the workspace's dot graph in a GrappaPanel inside a scroll pane and keeps it laid out and
 * highlighted. A structure change only sets a dirty flag, and layout runs only while this view's
 * tab is selected. Layout rebuilds the dot graph from the YBGraph with the render settings, then
 * blocks until a layout thread finishes. An edit operation lays out at once and shows no
 * processing screen. Selection changes copy the workspace selection into node and edge highlight
 * values and repaint. stateChanged, registered on a tabbed pane, tracks whether this view is the
 * selected tab.
 */
package com.velbetec.ui.views.graphview;

import att.grappa.Edge;
import att.grappa.Graph;
import att.grappa.GrappaPanel;
import att.grappa.Node;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.dot.settings.RenderSetting;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.structures.strings.RelationID;
import com.velbetec.threads.Thread_GraphLayout;
import com.velbetec.threads.Thread_ProcessingScreen;
import com.velbetec.ui.IGraphStructureChangeListener;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.manipulators.GraphListener;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class GraphView implements ISelectionStateListener, IGraphStructureChangeListener, ChangeListener
{
	// NON-STATIC ATTRIBUTES ====================================================
	private JScrollPane northScrollPane;
	/**
	 * Draws WorkspaceManager.getGraph() and passes user actions on it to the shared GraphListener.
	 */
	private GrappaPanel grappaPanel;
	
	/**
	 * Set by graphStructureChanged and cleared only after a layout has run.
	 */
	private boolean graphStructureDirtyFlag = false;
	/**
	 * True only while the selected tab's component is named componentName; set in stateChanged.
	 */
	private boolean graphVisibleFlag = false;
	
	// STRINGS ==================================================================
	public static final String componentName = "GraphView"; 
	
	// SINGLETON IMPLEMENTATION =================================================
	private static GraphView singletonInstance = null; 	
	private static GraphView getSingletonInstance()
	{
		return singletonInstance;
	}
	
	/**
	 * Listeners are registered only when the instance is first created, so each event reaches it
	 * once.
	 */
	public static GraphView getInstance()
	{
		if(getSingletonInstance() == null)
		{
			singletonInstance = new GraphView();	
			UIStateManager.getInstance().addSelectionStateListener(singletonInstance);
			UIStateManager.getInstance().addGraphStructureChangeListener(singletonInstance);
		}		
		
		return singletonInstance;
	}
	
	// CONSTRUCTOR ==============================================================
	private GraphView()
	{
        setupGUI();
    }
    
    public JComponent getComponent()
    {
        return northScrollPane;
    }
    
    public GrappaPanel getGrappaPanel()
    {
    	return grappaPanel;
    }
    
    private void setupGUI()
    {	
		Graph graph = WorkspaceManager.getGraph();
		
		northScrollPane = new JScrollPane();
		
        grappaPanel = new GrappaPanel(graph);
        // Resets the zoom first, then multiplies it by the workspace's stored scale factor.
        // Without an active workspace the default zoom stays.
        grappaPanel.resetZoom();
        
        if(WorkspaceManager.getActiveWorkspace() != null)
        	grappaPanel.multiplyScaleFactor(WorkspaceManager.getActiveWorkspace().getScaleFactorMultiplicator());
        
        northScrollPane.setViewportView(grappaPanel);
        grappaPanel.addGrappaListener(GraphListener.getInstance());
	}
    
    // Lays out the graph right away for edit operations, otherwise only when it is dirty and visible
    private void doLayout(boolean editOperationFlag)
    {
    	// Example: a structure change while another tab is shown leaves dirty true and visible
    	// false, so nothing runs. Selecting the graph tab later sets visible true and lays out
    	// once.
    	if(editOperationFlag || (graphStructureDirtyFlag && graphVisibleFlag) )
		{
    		Thread_ProcessingScreen t = Thread_ProcessingScreen.getInstance();
    		t.setTitle("Layouting Graph");
    		
    		if(!editOperationFlag)
    			t.startScreen();
					
	    	Graph graph = WorkspaceManager.getGraph();
	    	YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
	    	RenderSetting renderSetting = WorkspaceManager.getActiveWorkspace().getRenderSettings();
	    	
			// The dot graph is rebuilt from the YBGraph before the layout thread starts, so that
			// the thread works on the current structure.
			CMLToDotGraph.reconstructGraph(graph, ybGraph, renderSetting);
			Thread_GraphLayout tl = new Thread_GraphLayout(graph, renderSetting);
			tl.start();

			// Busy-waits on the calling thread until layout finishes, updating the processing
			// screen on each pass when it is shown; the caller is blocked the whole time.
			while(tl.isAlive())
			{
				if(!editOperationFlag)
					t.update();
			}
			graphStructureDirtyFlag = false;
			
			if(!editOperationFlag)
			{		
				t.stopScreen();
				// Re-applies the workspace selection as highlights on the laid-out graph; the edit
				// path skips this step.
				notifySelectionStateChange(null);
			}
		}
    }
    
    private static Logger logger = LogManager.getLogger(GraphView.class);
    
	@SuppressWarnings("unchecked")
	public void notifySelectionStateChange(UIStateManager.SelectionState selectionState)
	{
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
		
		Graph graph = WorkspaceManager.getGraph();
		
		// Each node name is read as a factor ID; selected factors get highlight 1 and all others
		// 0.
		for(Enumeration nodeEnum = graph.nodeElements();nodeEnum.hasMoreElements();)
		{
			Node node = (Node)nodeEnum.nextElement();
			String nodeName = node.getName();
			FactorID fid = new FactorID(nodeName);
			
			try
			{
				if(selection.isFactorSelected(fid))
					node.highlight = 1;
				else
					node.highlight = 0;	
			}
			catch(NullPointerException n)
			{
				n.printStackTrace();
				node.highlight = 0;	
			}
		}
					
		// Edges are matched the same way, by name read as a relation ID.
		for(Enumeration edgeEnum = graph.edgeElements();edgeEnum.hasMoreElements();)
		{
			Edge edge = (Edge)edgeEnum.nextElement();
			String edgeName = edge.getName();
			RelationID rid = new RelationID(edgeName);
			
			if(selection.isEdgeSelected(rid))
				edge.highlight = 1;					
			else
				edge.highlight = 0;
		}
		
		graph.repaint();
	}
	
	public void graphStructureUpdate()
	{
		// Lays out at once whatever the dirty and visible flags say.
		doLayout(true);
	}
	
	public void graphStructureChanged()
	{
		System.out.println("SET DIRTY");
		// Marks the graph dirty before the layout attempt, so a layout skipped now still runs when
		// the tab becomes visible.
		graphStructureDirtyFlag = true;
		doLayout(false);
	}

	public void notifyBeforeSelctionStateChange()
	{		
	}
	
	public void stateChanged(ChangeEvent e)
	{
		JTabbedPane pane = (JTabbedPane)e.getSource();
    	int i = pane.getSelectedIndex();
    	// Only a component whose name equals componentName counts as this view; a null name counts
    	// as hidden.
    	String iString = pane.getComponentAt(i).getName();
    	
    	if(iString != null && iString.equals(GraphView.componentName))
    		graphVisibleFlag = true;
    	else
    		graphVisibleFlag = false;
    	
    	// A switch to this tab triggers any pending layout.
    	doLayout(false);
    }
}
