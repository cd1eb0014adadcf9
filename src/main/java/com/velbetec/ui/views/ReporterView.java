/*
 * Lays out the reporter as three stacked parts. At the top is a scrolled narrative text area, in
 * the middle a scrolled table of factorized items, and at the bottom a scrolled item text area
 * with an item type combo box beneath it. The constructor calls the three init methods first,
 * because each one sets the Box field that the final vertical box then adds, with 2-pixel struts
 * between the parts. The narrative area, item text area and combo box are shared singletons, while
 * the items table is created new for this view.
 */
package com.velbetec.ui.views;

import com.velbetec.ui.IView;
import com.velbetec.ui.views.reporterview.FactorizedItemListTable;
import com.velbetec.ui.views.reporterview.FactorizedItemTextArea;
import com.velbetec.ui.views.reporterview.FactorizedItemTypeComboBox;
import com.velbetec.ui.views.reporterview.NarrativeTextArea;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * A reporter. 
 */
public class ReporterView implements IView {
	
	private Box mainBox;
	private Box narrativeBox = null;
	private Box editBox = null;
	private Box factorsBox = null;
	
	private static  ReporterView singletonInstance = null;
	public static ReporterView getInstance() {
		if (singletonInstance == null)
			singletonInstance = new ReporterView();
		return singletonInstance;
	}

	private ReporterView()
	{
		mainBox = Box.createHorizontalBox();

		// Create the narrative Box
		initNarrativeBox();

		// Create the factors box.
		initFactorsBox();
		
		// Create the edit/tag box.
		initTextEditBox();
		
		
		// The parts are stacked top to bottom in this vertical box in the order narrative,
		// factors, edit.
		mainBox = Box.createVerticalBox();
		
		mainBox.add(narrativeBox);
		mainBox.add(Box.createVerticalStrut(2));
		mainBox.add(factorsBox);
		mainBox.add(Box.createVerticalStrut(2));
		mainBox.add(editBox);
		
	}

	/**
	 * The constructor relies on this having set narrativeBox before it is added to mainBox.
	 */
	public void initNarrativeBox(){
		narrativeBox = Box.createHorizontalBox();
		NarrativeTextArea narrativeTextArea = NarrativeTextArea.getInstance();
		JScrollPane scrollPane = new JScrollPane(narrativeTextArea);
		narrativeBox.add(scrollPane);
	}
	
	public void initFactorsBox(){
		factorsBox = Box.createHorizontalBox();
		// Unlike the other widgets here, the table is a new instance rather than one obtained
		// through getInstance.
		FactorizedItemListTable factorizedItemsTable = new FactorizedItemListTable();
		JScrollPane scrollPane = new JScrollPane(factorizedItemsTable);
		factorsBox.add(scrollPane);
	}
	
	public void initTextEditBox(){
		// A vertical box, so the type combo box sits under the text area instead of beside it.
		editBox = Box.createVerticalBox();
		FactorizedItemTextArea txtArea = FactorizedItemTextArea.getInstance();
		JScrollPane sp = new JScrollPane(txtArea);
		editBox.add(sp);
		editBox.add(FactorizedItemTypeComboBox.getInstance());
	}
	
	public JComponent getComponent() {
		return mainBox;
	}

	public String getName() {
		return "Reporter";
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
