/*
 * Stacks a scroll pane holding a newly built report generator table above the shared
 * last-saved-position label, in a vertical box exposed by getComponent. The table is created and
 * its model loaded once, when the singleton is constructed.
 */
package com.velbetec.ui.views;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.reports2.ReportGeneratorTable;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Shows the report generator table together with the last saved position.
 */
public class ReportGeneratorView implements IView {

	private Box mainBox = Box.createVerticalBox();
	private static  ReportGeneratorView singletonInstance = null;
	public static ReportGeneratorView getInstance() {
		if (singletonInstance == null)
			singletonInstance = new ReportGeneratorView();
		return singletonInstance;
	}

	private ReportGeneratorView()
	{
		ReportGeneratorTable table = new ReportGeneratorTable();
		// Loads the table model before the table is wrapped and shown, so the first display
		// already has its data.
		table.refreshTableModel();   
		JScrollPane scrollPane = new JScrollPane(table);
		mainBox.add(scrollPane);  
		// The label is a shared singleton, so it is the same instance wherever else getInstance is
		// used.
		LastSavedPositionLabel lastSavedPositionLabel = LastSavedPositionLabel.getInstance();
		mainBox.add(lastSavedPositionLabel);

	}

	public JComponent getComponent() {
		return mainBox;
	}

	public String getName() {
		return "Report Generation";
	}

	public boolean isReadWrite() {
		return false;
	}

	public void setReadOnly() {
	}

	public void setReadWrite() {
	}

	public void updateView() {

	}
}
