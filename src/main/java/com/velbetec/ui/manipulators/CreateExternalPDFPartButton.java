/*
 * Supplies the single shared Swing button that adds an external PDF part to the report of the
 * active workspace. A click asks the workspace graph's YBDocument to create an ExternalPDF. If one
 * comes back, the click wraps it in a CreateExternalPDFPart action and runs that action through
 * the workspace's action manager. At construction the button subscribes to report changes, so
 * whether it can be clicked follows the current report part selection.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.CreateExternalPDFPart;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.ExternalPDF;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CreateExternalPDFPartButton extends JButton implements ActionListener, IReportGeneratorListener {

	private static final long serialVersionUID = -3176372731661268022L;
	private static CreateExternalPDFPartButton singletonInstance = null;

	/**
	 * The button is built lazily on the first call and reused afterwards, so the constructor adds
	 * the action listener and the report subscription only once.
	 */
	public static CreateExternalPDFPartButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new CreateExternalPDFPartButton();
		}
		return singletonInstance;
	}

	private CreateExternalPDFPartButton() {
		setText("PDF from file");
		addActionListener(this);
		UIStateManager.getInstance().addReportListener(this);

	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBDocument ybDocument = ybGraph.getYBDocument();
		ExternalPDF externalPDF = ybDocument.createExternalPDF();
		// A null result builds no action, so nothing is handed to the action manager and the
		// report stays unchanged.
		if (externalPDF != null) {
			AggregateAction action = new CreateExternalPDFPart(externalPDF);
			actionManager.performAction(action);
		}
	}

	@Override
	public void notifyReportGeneratorChange() {
		UISelection selection = WorkspaceManager.getActiveWorkspace().getUiSelection();
		// The button is enabled only when exactly one report document part is selected: with zero
		// or two selected parts it is disabled.
		if (selection.getSelectedReportDocumentParts().size() == 1)
			setEnabled(true);
		else
			setEnabled(false);
	}
}
