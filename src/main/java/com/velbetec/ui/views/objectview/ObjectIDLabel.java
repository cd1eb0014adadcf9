/*
 * A singleton label that shows the ID string of the single selected object. It registers with
 * UIStateManager on construction. When the state changes to ONE_OBJECT_SELECTED, the label is
 * enabled and reads the ID from the active workspace's selection; in any other state it is
 * disabled and emptied.
 */
package com.velbetec.ui.views.objectview;

import com.velbetec.structures.graph.YBObject;
import com.velbetec.structures.strings.YBObjectID;
import com.velbetec.ui.IObjectSelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

import javax.swing.JLabel;

public class ObjectIDLabel extends JLabel implements IObjectSelectionStateListener {
	

	private static final long serialVersionUID = 6431791429486753002L;
	
	private static ObjectIDLabel singletonInstance = null;
	
	public static ObjectIDLabel getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ObjectIDLabel();
		}
		return singletonInstance;		
	}

	private ObjectIDLabel() {		
		UIStateManager.getInstance().addObjectSelectionStateListener(this);
	}
	
	private void setObject() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<YBObject> selectedObjects = uiSelection.getSelectedObjects();
		// If the selection does not hold exactly one object, the label keeps its current text.
		if (selectedObjects.size() == 1) {
			YBObject object = selectedObjects.get(0);
			YBObjectID objectID = object.getID(); 
			String idString = objectID.getIdString();
			this.setText(idString);
		} 
	}
	
	public void notifyObjectSelectionStateChange(
			UIStateManager.ObjectSelectionState state) {
		if (state == UIStateManager.ObjectSelectionState.ONE_OBJECT_SELECTED) {
			this.setEnabled(true);
			this.setObject();
		} else {
			this.setEnabled(false);
			this.setText("");
		}		
	}

	/**
	 * A label holds no edits, so there is nothing to commit before the selection changes.
	 */
	public void notifyBeforeObjectSelectionStateChange() {
	}
	

}
