/*
 * Puts a FactsNotInGraphTable in a scroll pane inside a vertical box and keeps it in step with
 * UIStateManager events. A graph structure change makes the table reload its model. A selection
 * change rebuilds the table's row selection from each factor's selected flag in the fact-only
 * list. The IView edit-mode methods do nothing and the view always reports itself as not
 * read-write.
 */
package com.velbetec.ui.views.graphview;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IGraphStructureChangeListener;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.IView;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.factorview.FactsNotInGraphTable;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class FactsNotInGraphView implements IView, ISelectionStateListener, IGraphStructureChangeListener
{
	private FactsNotInGraphTable table = new FactsNotInGraphTable();
	private JScrollPane scrollPane = new JScrollPane(table);
	private Box mainBox = Box.createVerticalBox();
	
	private static FactsNotInGraphView singletonInstance = null; 	
	public static FactsNotInGraphView getInstance()
	{
		if(singletonInstance == null)
			singletonInstance = new FactsNotInGraphView();
	
		return singletonInstance;
	}
	
	/**
	 * Private, so the one instance from getInstance is the only one registered with UIStateManager
	 * and receives both kinds of events.
	 */
	private FactsNotInGraphView()
	{
		mainBox.add(scrollPane);
		UIStateManager.getInstance().addGraphStructureChangeListener(this);
		UIStateManager.getInstance().addSelectionStateListener(this);
	}

	public void setReadOnly()
	{
	}

	public void setReadWrite()
	{		
	}

	public boolean isReadWrite()
	{
		return false;
	}

	public void updateView()
	{
	}

	public JComponent getComponent()
	{
		return mainBox;
	}

	public String getName()
	{
		// The title under which the view is listed.
		return "Factors";
	}

	public void notifySelectionStateChange(UIStateManager.SelectionState selectionState)
	{
		// Clearing first drops rows whose factors are no longer selected. For example, with
		// factors 0 and 2 selected and 1 not, the rows end up as 0 and 2 selected and row 1
		// cleared.
		table.clearSelection();

		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		int size = ybGraph.getFactOnlyCount();
		Factor factor;
		
		for(int i=0;i<size;i++)
		{
			factor = ybGraph.getFactFromFactOnlyList(i);
			if(factor.isFactorSelected())
			{
				// List index i is used as the table row, and a one-row interval adds that row
				// without dropping earlier ones.
				table.addRowSelectionInterval(i, i);			
			}
		}
	}

	public void graphStructureChanged()
	{
		// The table re-reads its model so that new or removed facts show up.
		table.refreshTableModel();
	}

	public void notifyBeforeSelctionStateChange()
	{
	}
}
