/*
 * Provides one shared "Save as" button. It asks for a target file, prints the report document of
 * the active workspace's YBGraph to that file, and then saves the workspace. Print or save
 * failures are shown in an error dialog rather than thrown.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.application.MainFrame;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;
import com.lowagie.text.DocumentException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ReportSaveAsButton extends JButton implements ActionListener {

	private static final long serialVersionUID = 2947811714150305902L;

	private static ReportSaveAsButton singletonInstance = null;

	public static ReportSaveAsButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ReportSaveAsButton();
		}
		return singletonInstance;
	}

	

	private ReportSaveAsButton() {
		super();
		setText("Save as");
		this.addActionListener(this);
	}



	public void actionPerformed(ActionEvent arg0) {
		JFileChooser fileChooser = new JFileChooser();
		int returnValue = fileChooser.showSaveDialog(MainFrame.getInstance());
		if(returnValue == JFileChooser.APPROVE_OPTION){
			File f = fileChooser.getSelectedFile();
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			YBGraph ybGraph = workspace.getYbGraph();
			
			String fileName = f.getAbsolutePath();
			YBDocument document = ybGraph.getYBDocument();
			// The chosen path is recorded before printing. It stays as the last saved path even if
			// printing fails, and ReportSaveButton will then write to it directly.
			ybGraph.getGraphInfo().setLastSavedPath(fileName);
			try {
				document.printDocument(fileName);
				// The workspace is saved only when printDocument did not throw.
				WorkspaceManager.save();
			} catch (DocumentException | IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(MainFrame.getInstance(), "Could not save the report: " + e.getMessage(), "Save as", JOptionPane.ERROR_MESSAGE);
			}
		}
		
		// This notification is sent whether the dialog was approved or cancelled, so report
		// listeners refresh on every press.
		UIStateManager.getInstance().notifyReportGeneratorChanged();


	}

}
