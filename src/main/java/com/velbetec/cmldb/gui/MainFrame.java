/*
 * Builds the application's one top-level window, a tabbed pane with a "DB Loader" tab and a
 * "Query" tab. "DB Loader" puts the database, import/export and query buttons beside the
 * stored-graph table. "Query" puts the pattern create and control buttons beside the pattern graph
 * panel. The first call to getInstance runs the constructor, which fills both tabs, sizes the
 * frame and shows it, so the window appears as a side effect of that call. Every button and both
 * content views are shared instances fetched through their own getInstance methods.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.cmldb.gui.dbmanager.DBGraphList;
import com.velbetec.cmldb.gui.patterns.CreateCauseButton;
import com.velbetec.cmldb.gui.patterns.CreateEffectButton;
import com.velbetec.cmldb.gui.patterns.CreatePatternNodeButton;
import com.velbetec.cmldb.gui.patterns.DeleteSelectionButton;
import com.velbetec.cmldb.gui.patterns.EditPatternButton;
import com.velbetec.cmldb.gui.patterns.PatternGraphPanel;
import com.velbetec.cmldb.gui.patterns.RefreshButton;
import com.velbetec.ui.windowmanager.YBTButtonGroup;
import com.velbetec.ui.windowmanager.YBTPanel;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class MainFrame extends JFrame {

	private JTabbedPane tabbedPane = new JTabbedPane(); 

	private static final long serialVersionUID = -3775679668656482654L;
	/**
	 * Null until the first getInstance call; later calls return this same frame instead of opening
	 * a second window.
	 */
	private static MainFrame singletonInstance = null;
	
	public static MainFrame getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new MainFrame();
		}
		return singletonInstance;
	}
	
	private MainFrame() {
		// Closing this window ends the whole program, not just the frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setTitle("CML DB");
		Dimension frameSize = new Dimension(800, 600);
		// pack below uses this preferred size, so the frame opens at 800 by 600.
		this.setPreferredSize(frameSize);
		this.getContentPane().add(tabbedPane);
		this.setupView();
		this.setupQueryView();
		// Runs after both tabs are added, so the layout takes their contents into account before
		// the frame is shown.
		this.pack();
		this.setVisible(true);
	}
	
	private void setupView() {
		YBTButtonGroup DBButtonGroup = new YBTButtonGroup("Database");
		DBButtonGroup.addAggregateAction(SelfTestButton.getInstance());
		DBButtonGroup.addAggregateAction(StartConnectionButton.getInstance());
		DBButtonGroup.addAggregateAction(BaselineButton.getInstance());
		DBButtonGroup.addAggregateAction(RefreshTableButton.getInstance());
		DBButtonGroup.addAggregateAction(GraphViewButton.getInstance());
		
		YBTButtonGroup factorizeButtonGroup = new YBTButtonGroup("Im/Export");
		factorizeButtonGroup.addAggregateAction(ImportFromFileButton.getInstance());
		factorizeButtonGroup.addAggregateAction(ExportToFileButton.getInstance());
		factorizeButtonGroup.addAggregateAction(InsertRandomGraphButton.getInstance());
		factorizeButtonGroup.addAggregateAction(InsertNGraphsButton.getInstance());
				
		YBTButtonGroup searchButtonGroup = new YBTButtonGroup("Queries");
		searchButtonGroup.addAggregateAction(FindPathButton.getInstance());
		searchButtonGroup.addAggregateAction(FindAttributedPathButton.getInstance());
		
		// The groups go into the vector as Im/Export, Database, Queries, which is not the order
		// they were built in; this vector order is what YBTPanel receives.
		Vector<YBTButtonGroup> ybtButtonGroupVector = new Vector<YBTButtonGroup>();
		ybtButtonGroupVector.add(factorizeButtonGroup);
		ybtButtonGroupVector.add(DBButtonGroup);
		ybtButtonGroupVector.add(searchButtonGroup);
		YBTPanel ybtPanel = new YBTPanel(ybtButtonGroupVector, new JScrollPane(DBGraphList.getInstance()), null);
		tabbedPane.add("DB Loader", ybtPanel);
	}

	private void setupQueryView() {
		YBTButtonGroup queryButtonGroup = new YBTButtonGroup("Create");
		queryButtonGroup.addAggregateAction(CreatePatternNodeButton.getInstance());
		queryButtonGroup.addAggregateAction(CreateCauseButton.getInstance());
		queryButtonGroup.addAggregateAction(CreateEffectButton.getInstance());
		
		YBTButtonGroup controlButtonGroup = new YBTButtonGroup("Control");
		controlButtonGroup.addAggregateAction(DeleteSelectionButton.getInstance());
		controlButtonGroup.addAggregateAction(RefreshButton.getInstance());
		controlButtonGroup.addAggregateAction(EditPatternButton.getInstance());
		
		Vector<YBTButtonGroup> ybtButtonGroupVector = new Vector<YBTButtonGroup>();
		ybtButtonGroupVector.add(queryButtonGroup);
		ybtButtonGroupVector.add(controlButtonGroup);
		
		PatternGraphPanel patternGraphPanel = PatternGraphPanel.getInstance(); 
		YBTPanel ybtPanel = new YBTPanel(ybtButtonGroupVector, patternGraphPanel, null);
		tabbedPane.add("Query", ybtPanel);
		
	}
}
