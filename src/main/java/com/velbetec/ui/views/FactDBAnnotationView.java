/*
 * Builds one shared panel that puts a column of annotation buttons beside a scrolling table of DB
 * annotations, and keeps the table in step with UIStateManager events. The constructor gets each
 * button through its class's getInstance and lays out the panel in setupMainBox. It then registers
 * this view for attribute-change, selection and attribute-selection events. An attribute change
 * refreshes the table model and then marks rows again from each annotation's own selected flag. A
 * factor selection change only refreshes the model. getComponent returns the outer box, and the
 * other IView hooks keep no state.
 */
package com.velbetec.ui.views;

import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.ui.IDBAttributeChangeListener;
import com.velbetec.ui.IDBAttributeSelectionChangeListener;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.IView;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.manipulators.AddActionDBAnnotationButton;
import com.velbetec.ui.manipulators.AddActorDBAnnotationButton;
import com.velbetec.ui.manipulators.AddDBAnnotationButton;
import com.velbetec.ui.manipulators.AddObjectDBAnnotationButton;
import com.velbetec.ui.manipulators.RemoveDBAttributeButton;
import com.velbetec.ui.views.factorview.DBAnnotationAssignmentTable;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * This is for viewing and manipulating the DB Attributes of the factors.
 */
public class FactDBAnnotationView implements IView,
		IDBAttributeChangeListener, ISelectionStateListener,
		IDBAttributeSelectionChangeListener {
	/**
	 * The single constant is passed to the DBAnnotationAssignmentTable constructor in
	 * setupMainBox.
	 */
	public static enum DBAttributeAssignmentMode {
		FACTOR_LIST_VIEW
	}

	private static FactDBAnnotationView singletonInstance = null;

	/**
	 * The instance is created on the first call and returned on every later call, so the listener
	 * registrations in the constructor run once for that instance.
	 */
	public static FactDBAnnotationView getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactDBAnnotationView();
		}
		return singletonInstance;
	}

	private Box mainBox;
	private Box buttonBox;
	private JButton addActorAnnotationButton;
	private JButton addActionAnnotationButton;
	private JButton addObjectAnnotationButton;
	private JButton addAttributeButton;
	private JButton deleteAttributeButton;

	private DBAnnotationAssignmentTable table;

	private JScrollPane tableScrollPane;

	private FactDBAnnotationView() {
		mainBox = Box.createHorizontalBox();
		buttonBox = Box.createVerticalBox();
		addActorAnnotationButton = AddActorDBAnnotationButton.getInstance();
		addActionAnnotationButton = AddActionDBAnnotationButton.getInstance();
		addObjectAnnotationButton = AddObjectDBAnnotationButton.getInstance();
		addAttributeButton = AddDBAnnotationButton.getInstance();
		deleteAttributeButton = RemoveDBAttributeButton.getInstance();
		// table is assigned only inside setupMainBox, and every notify method uses it, so the
		// layout is finished before this object is handed to the state manager as a listener.
		setupMainBox();
		UIStateManager stateManager = UIStateManager.getInstance();
		stateManager.addDBAttributeChangeListener(this);
		stateManager.addSelectionStateListener(this);
		stateManager.addDBAttributeSelectionStateListener(this);
	}

	private void setupMainBox() {
		// Holds the widest preferred width among the five buttons; for example, widths 90, 120 and
		// 110 leave 120.
		int maxButtonBreadth = 0;
		// Button box
		buttonBox.add(addActorAnnotationButton);
		maxButtonBreadth = Math.max(maxButtonBreadth,
				addActorAnnotationButton.getPreferredSize().width);
		buttonBox.add(addObjectAnnotationButton);
		maxButtonBreadth = Math.max(maxButtonBreadth,
				addObjectAnnotationButton.getPreferredSize().width);
		buttonBox.add(addActionAnnotationButton);
		maxButtonBreadth = Math.max(maxButtonBreadth,
				addActionAnnotationButton.getPreferredSize().width);
		buttonBox.add(addAttributeButton);
		maxButtonBreadth = Math.max(maxButtonBreadth,
				addAttributeButton.getPreferredSize().width);
		buttonBox.add(deleteAttributeButton);
		maxButtonBreadth = Math.max(maxButtonBreadth,
				deleteAttributeButton.getPreferredSize().width);
		// The returned Dimension supplies the add-attribute button's preferred height, and its
		// width is replaced by the maximum. All five buttons get it as their minimum size. Only
		// the add-attribute and delete buttons also get it as their maximum and preferred size, so
		// those two are fixed at exactly that size while the other three keep their own.
		Dimension uniformButtonDimension = addAttributeButton
				.getPreferredSize();
		uniformButtonDimension.width = maxButtonBreadth;
		addActorAnnotationButton.setMinimumSize(uniformButtonDimension);
		addObjectAnnotationButton.setMinimumSize(uniformButtonDimension);
		addActionAnnotationButton.setMinimumSize(uniformButtonDimension);
		addAttributeButton.setMinimumSize(uniformButtonDimension);
		deleteAttributeButton.setMinimumSize(uniformButtonDimension);
		addAttributeButton.setMaximumSize(uniformButtonDimension);
		deleteAttributeButton.setMaximumSize(uniformButtonDimension);
		addAttributeButton.setPreferredSize(uniformButtonDimension);
		deleteAttributeButton.setPreferredSize(uniformButtonDimension);
		// The button column is added first, so it sits to the left of the table in the horizontal
		// box.
		mainBox.add(buttonBox);
		// Annotation table
		table = new DBAnnotationAssignmentTable(
				DBAttributeAssignmentMode.FACTOR_LIST_VIEW);
		// The scroll pane lets long annotation lists scroll and shows the table's column header.
		tableScrollPane = new JScrollPane(table);
		mainBox.add(tableScrollPane);
	}

	@Override
	public void setReadOnly() {
	}

	@Override
	public void setReadWrite() {
	}

	@Override
	public boolean isReadWrite() {
		// Returns false even after setReadWrite, because neither setter stores anything.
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
		return "Fact Detail View";
	}

	/**
	 * Refreshing the model clears the table selection, so the selected annotations are marked
	 * again.
	 */
	@Override
	public void notifyDBAttributeChange() {
		table.refreshTableModel();
		notifyDBAttributeSelectionStateChange();
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState selectionState) {
		// Unlike notifyDBAttributeChange, this does not mark the selected annotations again after
		// the refresh.
		table.refreshTableModel();
	}

	/**
	 * Mirrors the selection flags of the shown factor's annotations into the table rows.
	 */
	@Override
	public void notifyDBAttributeSelectionStateChange() {
		// The loop below only adds selections, so clearing first is what unmarks rows whose
		// annotation is no longer flagged. For example, if rows 0 and 2 are flagged, intervals
		// (0,0) and (2,2) are added and row 1 stays unselected.
		table.clearSelection();
		int size = table.getRowCount();
		for (int i = 0; i < size; i++) {
			// Here getSelectedDBAttribute is used as a lookup by row index, so it is called for
			// every row, not only for selected ones.
			if (table.getSelectedDBAttribute(i).getSelected()) {
				table.addRowSelectionInterval(i, i);
			}
		}
	}

	public DBAnnotation getSelectedDBAttribute() {
		// JTable.getSelectedRow gives the lowest selected index, or -1 when nothing is selected.
		// That value is passed straight to the table lookup.
		int row = table.getSelectedRow();
		return table.getSelectedDBAttribute(row);
	}

}
