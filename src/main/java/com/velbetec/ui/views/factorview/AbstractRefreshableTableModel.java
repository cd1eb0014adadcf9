package com.velbetec.ui.views.factorview;

import javax.swing.table.AbstractTableModel;

/**
 * This class all models implementing this class can force a refresh of the model.
 */
public abstract class AbstractRefreshableTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Implementations re-read their data source and fire a table change event, so open views show
	 * the current state.
	 */
	public abstract void refreshModel();
}
