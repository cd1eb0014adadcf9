/*
 * Shows the active workspace graph's factors in a scrolling table and mirrors factor selection
 * onto its rows. A single instance is created lazily by getMainInstance and registers with
 * UIStateManager for graph-structure and selection events. A structure change refreshes the table
 * model. A selection change clears the rows and then marks the ones whose factor reports itself as
 * selected.
 */
package com.velbetec.ui.views;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IGraphStructureChangeListener;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.IView;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.factorview.FactListTable;
import com.velbetec.workspace.WorkspaceManager;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * This is the list view showing the factors of the graph
 */
public class FactListView implements IView, ISelectionStateListener,
		IGraphStructureChangeListener {
	private FactListTable table;
	private JScrollPane scrollPane;
	private Box mainBox;
	/**
	 * Created on the first getMainInstance call and reused after that.
	 */
	private static FactListView mainViewInstance = null;

	public static FactListView getMainInstance() {
		if (mainViewInstance == null) {
			mainViewInstance = new FactListView();
		}
		return mainViewInstance;
	}

	private FactListView() {
		table = new FactListTable();
		scrollPane = new JScrollPane(table);
		mainBox = Box.createVerticalBox();
		mainBox.add(scrollPane);
		UIStateManager.getInstance().addGraphStructureChangeListener(this);
		UIStateManager.getInstance().addSelectionStateListener(this);
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState selectionState) {
		// Row i is paired with getFactorAt(i), so the table's row order has to match the graph's
		// factor order. The loop only adds selections, which is why the clear comes first. For
		// example, if factors 1 and 3 are selected, only rows 1 and 3 end up marked.
		table.clearSelection();
		YBGraph ybGraph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		int size = ybGraph.getFactorCount();
		Factor factor;
		for (int i = 0; i < size; i++) {
			factor = ybGraph.getFactorAt(i);
			if (factor.isFactorSelected()) {
				table.addRowSelectionInterval(i, i);
			}
		}
	}

	@Override
	public void graphStructureChanged() {
		// Only the model is refreshed here; row selection is set again by the next selection
		// event.
		table.refreshTableModel();
	}

	@Override
	public void setReadOnly() {
	}

	@Override
	public void setReadWrite() {
	}

	@Override
	public boolean isReadWrite() {
		return false;
	}

	@Override
	public void updateView() {
		
	}

	@Override
	public JComponent getComponent() {
		return mainBox;
	}

	@Override
	public String getName() {
		return "Factors";
	}
}
