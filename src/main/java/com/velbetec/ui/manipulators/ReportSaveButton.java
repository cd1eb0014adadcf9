/*
 * Provides one shared "Save" button. It reprints the report to the path last stored in the graph
 * info. When no path has been stored yet, it falls back to the Save as flow.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;
import com.lowagie.text.DocumentException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class ReportSaveButton extends JButton implements ActionListener {

	private static final long serialVersionUID = 2947811714150305902L;

	private static ReportSaveButton singletonInstance = null;

	public static ReportSaveButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ReportSaveButton();
		}
		return singletonInstance;
	}

	

	private ReportSaveButton() {
		super();
		setText("Save");
		this.addActionListener(this);
	}



	public void actionPerformed(ActionEvent arg0) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		
		String fileName = ybGraph.getGraphInfo().getLastSavedPath();
		// An empty path means no Save as has stored one yet, and the fallback then opens the file
		// chooser.
		if(fileName.length()>0){
			YBDocument document = ybGraph.getYBDocument();
			try {
				document.printDocument(fileName);
			} catch (DocumentException | IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "The report could not be saved: " + e.getMessage(), "Save", JOptionPane.ERROR_MESSAGE);
			}
		}else{
			// ReportSaveAsButton does not read the null event. That call sends its own report
			// change notification, so on this path listeners are notified twice.
			ReportSaveAsButton.getInstance().actionPerformed(null);
		}
		
		UIStateManager.getInstance().notifyReportGeneratorChanged();



	}

}
