/*
 * Provides one shared "Remove DB Annotation" button that removes the DB annotation from the single
 * selected factor. On press it reads the selected facts and nodes from the active workspace and
 * resolves the one FactorID to a Factor through YBGraph. It then performs a
 * RemoveDBAnnotationFromFactor action, built with that factor and the FactDBAnnotationView
 * instance, through the action manager.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.RemoveDBAnnotationFromFactor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.IDBAttributeChangeListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.views.FactDBAnnotationView;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

public class RemoveDBAttributeButton extends JButton implements IDBAttributeChangeListener, ActionListener {

	private static final long serialVersionUID = 3727892890067074404L;

	private static RemoveDBAttributeButton singletonInstance = null;

	public static RemoveDBAttributeButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new RemoveDBAttributeButton();
		}
		return singletonInstance;
	}

	private RemoveDBAttributeButton() {
		this.setText("Remove DB Annotation");
		this.addActionListener(this);
	}

	public void notifyDBAttributeChange() {

	}

	public void actionPerformed(ActionEvent arg0) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		Vector<FactorID> fidVector = uiSelection.getSelectedFactsAndNodes();
		
		// Any count other than one stops with an unchecked exception before any action runs. For
		// example, with two items selected the message ends with "is 2".
		if(fidVector.size()!=1){
			throw new RuntimeException("DBAnnotation actions can only be done on a single factor. Selected factor size is " +fidVector.size());
		}
		
		YBGraph ybGraph = workspace.getYbGraph();
		// Index 0 is the only entry, as the size check above guarantees.
		Factor factor = ybGraph.getFactorByID(fidVector.get(0));
		
		
		ActionManager actionManager = workspace.getActionManager();
		FactDBAnnotationView fdbaView = FactDBAnnotationView.getInstance();
		
		AggregateAction action = new RemoveDBAnnotationFromFactor(factor,fdbaView);
		actionManager.performAction(action);
	}

}
