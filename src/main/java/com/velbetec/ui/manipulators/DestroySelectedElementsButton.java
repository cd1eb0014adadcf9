package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.DestroySelectedElements;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Button that destroys the selected elements. Two separate instances exist, one for the graph view
 * and one for the fact list view. Both register as selection listeners, so they follow the same
 * selection state.
 */
public class DestroySelectedElementsButton extends JButton  implements ISelectionStateListener, ActionListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = -2032132317280451801L;

	/** Graphview singleton instance. */	
	private static DestroySelectedElementsButton graphViewInstance = null;
	
	/**
	 * Method for creting the graphview singleton instance of the class.
	 * 
	 * @return Graph view singleton instance of the class.
	 */
    public static DestroySelectedElementsButton getGraphViewInstance() {
    	// Each view gets its own button because a Swing component can sit in only one parent
    	// container at a time.
    	if (graphViewInstance==null) {
    		graphViewInstance = new DestroySelectedElementsButton();
    	}
    	return graphViewInstance;
    }

	/** Fact list view singleton instance. */	
	private static DestroySelectedElementsButton factListViewInstance = null;
	
	/**
	 * Method for creting the fact list view singleton instance of the class.
	 * 
	 * @return Fact list singleton instance of the class.
	 */
    public static DestroySelectedElementsButton getFactListInstance() {
    	if (factListViewInstance==null) {
    		factListViewInstance = new DestroySelectedElementsButton();
    	}
    	return factListViewInstance;
    }

    /**
     * Constructor of the class.
     */
    private DestroySelectedElementsButton() {
		setText("completely");
		this.addActionListener(this);
		// Both instances register here, so a single selection change updates both buttons.
		UIStateManager.getInstance().addSelectionStateListener(this);
    }
	
	/**
	 * Enables the button when anything is selected.
	 */
	public void notifySelectionStateChange(UIStateManager.SelectionState state) {
		// Only NO_SELECTION disables; any other state enables the button.
		if (state==UIStateManager.SelectionState.NO_SELECTION) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}
	}

	/**
	 * Method that is triggered when the user presses the destroy button.
	 * 
	 * @param event Event parameter that can be used for position a dialog after the action.
	 */
	public void actionPerformed(ActionEvent event) {
		// The workspace is read at press time, not at construction.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new DestroySelectedElements();
		actionManager.performAction(action);
	}

	/**
	 * No work is needed before a change; the button reacts only to the resulting state.
	 */
	public void notifyBeforeSelctionStateChange() {
	}
}
