/*
 * Provides one shared Swing button, labelled "Actor List", that performs a CreateActorPart action
 * through the active workspace's ActionManager. It subscribes to UIStateManager's report
 * listeners. On each report generator change it enables itself only when exactly one report
 * document part is selected in the active workspace.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateActorPart;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateActorPartButton extends JButton implements ActionListener, IReportGeneratorListener {

	private static final long serialVersionUID = -3176372731661268022L;

	private static CreateActorPartButton singletonInstance = null;
	/**
	 * Lazy creation with no locking; only the first call registers the report listener.
	 */
	public static CreateActorPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateActorPartButton();
		}
		return singletonInstance;
	}
	
	private CreateActorPartButton() {
		this.setText("Actor List");
		
		this.addActionListener(this);
		
		// Until the first report notification, enablement is not set by this class.
		UIStateManager.getInstance().addReportListener(this);
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new CreateActorPart();
		actionManager.performAction(action);
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// Exactly one selected part enables the button; zero parts, or two or more, disable it.
		if (selection.getSelectedReportDocumentParts().size() == 1) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}


	

}
