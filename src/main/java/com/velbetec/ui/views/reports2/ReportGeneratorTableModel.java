/*
 * Table model with two columns over the active workspace's report document: an editable include
 * checkbox and the part's description, one row per part. refreshModel caches the row count from
 * the document and fires a full data-changed event. Cell values are read from the document on
 * every call. A refresh runs on construction and on every report generator notification.
 */
package com.velbetec.ui.views.reports2;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IReportGeneratorListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.factorview.AbstractRefreshableTableModel;
import com.velbetec.utils.resources.Resources;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class ReportGeneratorTableModel extends AbstractRefreshableTableModel
										implements IReportGeneratorListener 
{

	private static final long serialVersionUID = -8880997023099668526L;
	
	/**
	 * Lazily created shared instance. The public constructor still builds separate models, and
	 * each one registers as a listener.
	 */
	private static ReportGeneratorTableModel singletonInstance = null;
	
	public static ReportGeneratorTableModel getInstance() {
		if(singletonInstance==null) {
			singletonInstance = new ReportGeneratorTableModel();
		}
		return singletonInstance;
	}
	
	private int rowCount = 0;
	private int colCount = 2;
	/**
	 * getColumnName indexes this array directly, so it must hold at least colCount names.
	 */
	private String[] columnNames = Resources.REPORT_GENERATOR_columnNames;
	
	/**
	 * Constructor
	 */
	public ReportGeneratorTableModel() {
		super();
		refreshModel();
		UIStateManager.getInstance().addReportListener(this);
	}
	
	@Override public void refreshModel() { 
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBDocument document = ybGraph.getYBDocument();
		rowCount = document.getPartCount();
		this.fireTableDataChanged();
	}
	
	@Override public int getRowCount() {
		return rowCount;
	}

	@Override public int getColumnCount() {
		return colCount;
	}

	/**
	 * Column 0 returns the include flag boxed as Boolean, which matches getColumnClass so JTable
	 * draws a checkbox. Column 1 returns the description, and any other column returns null.
	 */
	@Override public Object getValueAt(int row, int col) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBDocument document = ybGraph.getYBDocument();
		ReportDocumentPart part = document.getPartAt(row); 
		//if col==0 then here goes the boolean value
		if(col==0) {
			boolean state = part.isInclude();
			return Boolean.valueOf(state);
		}
		else if(col==1) {
			return part.getPartDescription();
		}
		return null;
	}

	/**
	 * Ignores col and always writes the include flag. Only column 0 is editable, so JTable calls
	 * this with the Boolean from the checkbox.
	 */
	@Override public void setValueAt(Object value, int row, int col) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		YBDocument document = ybGraph.getYBDocument();
		ReportDocumentPart part = document.getPartAt(row);
		part.setInclude((Boolean) value);
	}

	@Override public String getColumnName(int col) {
		return columnNames[col];
	}

	@Override public boolean isCellEditable(int row, int col) {
		if(col==0) return true;
		else return false;
	}
	
	@Override public Class<?> getColumnClass(int col) {
		if(col==0) return Boolean.class;
		else if(col==1) return String.class;
		return Object.class;		
	}

	@Override public void notifyReportGeneratorChange() {
		refreshModel();
	}
}
