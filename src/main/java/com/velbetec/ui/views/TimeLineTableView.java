package com.velbetec.ui.views;

import com.velbetec.ui.ITimelineChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.timelinetable.TimeLineTable;

import javax.swing.JScrollPane;

/**
 * The timeline table view. The actual table is implemented by
 * TimeLineTable, this class is mainly a container for the table along
 * with some event listening.
 */
public class TimeLineTableView extends JScrollPane implements ITimelineChangeListener
{
	
	private static final long serialVersionUID = -2168228400572226161L;
	private static TimeLineTableView singletonInstance = null;
	public static TimeLineTableView getInstance() {
		if (singletonInstance == null)
			singletonInstance = new TimeLineTableView();
		return singletonInstance;
	}
	private TimeLineTable table;
	
	/**
	 * Registers for timeline changes for its whole lifetime; as a singleton it registers only
	 * once.
	 */
	private TimeLineTableView()
	{
		UIStateManager.getInstance().addTimelineChangeListener(this);
		
		table = new TimeLineTable();
		// The table is the viewport content, so this scroll pane is the component placed in
		// layouts.
		setViewportView(table);
	}

	/**
	 * Called on every timeline change; the table rebuilds its model.
	 */
	public void notifyTimelineChange() {
		table.refreshTableModel();		
	}
}
