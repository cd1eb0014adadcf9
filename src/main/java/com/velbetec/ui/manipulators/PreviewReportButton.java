/*
 * Renders the active workspace's report document into a new temporary PDF and passes it to
 * java.awt.Desktop to open. If the file cannot be created or printed, the user gets an error
 * dialog. If only opening it fails, the user gets a warning that still gives the file's path.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.ui.views.reports2.YBDocument;
import com.velbetec.workspace.WorkspaceManager;
import com.lowagie.text.DocumentException;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Single shared button that prints the report to a temporary PDF and opens it in the desktop's PDF
 * viewer.
 */
public class PreviewReportButton extends JButton implements ActionListener {

	private static final long serialVersionUID = 2947811714150305902L;

	private static PreviewReportButton singletonInstance = null;

	public static PreviewReportButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new PreviewReportButton();
		}
		return singletonInstance;
	}

	

	private PreviewReportButton() {
		super();
		setText("Preview Report");
		this.addActionListener(this);
	}



	/**
	 * Where no viewer can be opened, a dialog says why and where the PDF was written.
	 */
	public void actionPerformed(ActionEvent arg0) {
		YBDocument document = WorkspaceManager.getActiveWorkspace().getYbGraph().getYBDocument();
		try {
			// createTempFile makes a new, uniquely named file with the .pdf suffix in the default
			// temporary directory, so repeated previews write to different files.
			File f = File.createTempFile("preview", ".pdf");
			document.printDocument(f.getAbsolutePath());
			// This default reason is shown when Desktop is unsupported or lacks OPEN. If open
			// itself throws, the exception message replaces it.
			String reason = "This desktop offers no program to open files.";
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
				try {
					Desktop.getDesktop().open(f);
					// After a successful open, returning here skips the warning dialog below.
					return;
				} catch (IOException e) {
					reason = e.getMessage();
				}
			}
			JOptionPane.showMessageDialog(this, "No PDF viewer could be opened: " + reason
					+ "\nThe preview was written to " + f.getAbsolutePath(), "Preview Report",
					JOptionPane.WARNING_MESSAGE);
		} catch (DocumentException | IOException e) {
			// This catch covers createTempFile and printDocument. An IOException from open is
			// caught by the inner catch and never reaches this error dialog.
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "The preview could not be created: " + e.getMessage(), "Preview Report", JOptionPane.ERROR_MESSAGE);
		}
	}

}
