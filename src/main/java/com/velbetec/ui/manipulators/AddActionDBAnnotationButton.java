/*
 * Provides one shared Swing button that adds an action annotation to the single factor currently
 * selected. It subscribes to UIStateManager selection-state notifications. On SINGLE_FACTOR it
 * looks up the selected Factor in the active workspace's graph, caches it and enables itself; any
 * other state clears the cache and disables it. A click wraps the cached factor in an
 * AddActionAnnotationToFactor action with an empty string and passes it to the active workspace's
 * ActionManager, so a click depends on an earlier SINGLE_FACTOR notification having filled the
 * field.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AddActionAnnotationToFactor;
import com.velbetec.actions.AggregateAction;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.UIStateManager.SelectionState;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

public class AddActionDBAnnotationButton extends JButton implements ActionListener, ISelectionStateListener {
	private static final long serialVersionUID = 3727892890067074404L;

	private static AddActionDBAnnotationButton singletonInstance = null;
	/**
	 * Created lazily on the first call with no locking, so the constructor and its listener
	 * registration run once only if every call comes from the same thread.
	 */
	public static AddActionDBAnnotationButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new AddActionDBAnnotationButton();
		}
		return singletonInstance;
	}
	
	/**
	 * Holds the factor found at the last SINGLE_FACTOR notification and is reset to null on any
	 * other state.
	 */
	private Factor factor = null;
	private AddActionDBAnnotationButton() {
		this.setText("Add Action DB Annotation");
		
		this.addActionListener(this);
		
		// Registration happens once, here; the enabled state is not set until the first
		// notification arrives.
		UIStateManager.getInstance().addSelectionStateListener(this);
		
	}
	

	@Override
	public void actionPerformed(ActionEvent arg0) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new AddActionAnnotationToFactor(factor, "");
		actionManager.performAction(action);
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		
	}

	@Override
	public void notifySelectionStateChange(SelectionState state) {
		if (state == SelectionState.SINGLE_FACTOR) {
			this.setEnabled(true);
			
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection uiSelection = workspace.getUiSelection();
			Vector<FactorID> fidVector = uiSelection.getSelectedFactsAndNodes();
			
			// The state and the selection list come from different sources, so they are
			// cross-checked: SINGLE_FACTOR with zero or two entries throws instead of choosing
			// one.
			if (fidVector.size() != 1) {
				throw new RuntimeException("DBAttribute actions can only be done on a single factor. Selected factor size is" + fidVector.size());
			}
			
			YBGraph ybGraph = workspace.getYbGraph();
			factor = ybGraph.getFactorByID(fidVector.get(0));
			
		} else {
			this.setEnabled(false);
			factor = null;
		}
		
	}

}
