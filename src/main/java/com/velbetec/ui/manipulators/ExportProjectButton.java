package com.velbetec.ui.manipulators;

import com.velbetec.application.MainFrame;
import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IProjectChangeSelectionListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.ProjectView;
import com.velbetec.ui.views.projectview.KnownProjectsTable;
import com.velbetec.utils.FileManager;
import com.velbetec.utils.filefilter.YBT2_FileFilter;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * This class implements a button that will export the active workspace to 
 * a selected location. The button is enabled and disabled depending on whether
 * the file of the selected project exists.
 * 
 */
public class ExportProjectButton extends JButton implements ActionListener, IProjectChangeSelectionListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 5063621161212202122L;
	
	/**
	 * Singleton instance.
	 */
	private static ExportProjectButton singletonInstance = null;

	/**
	 * Method for creting the singleton instance of the class.
	 * 
	 * @return Singleton instance of the class.
	 */
	public static ExportProjectButton getInstance() {
		if (singletonInstance==null) {
			singletonInstance = new ExportProjectButton();
		}
		return singletonInstance;
	}

    /**
     * Constructor of the class.
     */
	private ExportProjectButton() {
		setText("Export");
		this.addActionListener(this);
		UIStateManager.getInstance().addProjectSelectionChangeListener(this);
	}

	/**
	 * Method that is triggered when the user presses the export button.
	 * 
	 * @param event Event parameter that can be used for position a dialog after the action.
	 */
	public void actionPerformed(ActionEvent event) {	
		// Create a save file chooser
		JFileChooser fileChooser = new JFileChooser();
		// Start in the last used directory.
		if (WorkspaceManager.getCurrentDir()!="") {
			fileChooser.setCurrentDirectory(new File(WorkspaceManager.getCurrentDir()));
		}
		String dialogTitle = "Export current project";
		fileChooser.setDialogTitle(dialogTitle);
		// Only show project files.
		fileChooser.setFileFilter(new YBT2_FileFilter());
		// Show an ask dialog with the same parent frame as the view.
		int retVal = fileChooser.showSaveDialog(MainFrame.getInstance());
		// Cancel, closing the chooser or a chooser error all leave without writing anything.
		if (retVal!=JFileChooser.APPROVE_OPTION) { return; }
		// Read out the selected file.
		File file = fileChooser.getSelectedFile();
		// Fix the extension.
		File f = FileManager.assureExtension(file,"ybt2");
		// The corrected file is put back into the chooser and read again. From here on file
		// carries the ybt2 extension, so the existence check below looks at the name that is
		// actually written.
		fileChooser.setSelectedFile(f);
		file = fileChooser.getSelectedFile();
		// Check if the file exists and is an option to override. 
		if (file.exists()) {
			// Only NO_OPTION aborts. YES and closing the dialog (CLOSED_OPTION) both go on and
			// overwrite the file.
			int retVal2 = JOptionPane.showConfirmDialog(
					MainFrame.getInstance(), 
					"File exists", 
					"File exists", 
					JOptionPane.YES_NO_OPTION
					);
			if (retVal2==JOptionPane.NO_OPTION) { return; }
		}
		// Write the graph of the active workspace to the selected file.
		String filePath = file.getAbsolutePath();
		// The graph written comes from the active workspace, not from the project selected in the
		// table that enables this button.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();

		YBGraph ybGraph = workspace.getYbGraph();
		try {
			CausalML11Writer.writeYBGraphToFile(ybGraph, filePath);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(MainFrame.getInstance(), e.getMessage(), "IO exception",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Update the view.
		ProjectView.getInstance().updateView();
		
		// Update the lastExportDir
		String directory = file.getAbsoluteFile().getParent();
		// The parent directory becomes the start directory for the next chooser that reads
		// getCurrentDir, including the fork dialog.
		WorkspaceManager.setCurrentDir(directory);
		Logger logger= Logger.getLogger(ExportProjectButton.class);
		logger.info("lastExportDir: " + directory);
	}

	/**
	 * This method is triggered when project selection in KnownProjectTable table
	 * changes.
	 */
	public void notifyProjectSelectionChange() {
		KnownProjectsTable table = KnownProjectsTable.getInstance();
		int[] selectedItems = table.getSelectedRows();
		// With no row selected the button is disabled. Otherwise only the first selected row
		// counts.
		if (selectedItems.length==0) {
			setEnabled(false);
			return;
		}
		int selectedLine = selectedItems[0];
		// The table row index is used directly as the project index, so table rows must be in
		// WorkspaceManager's project order.
		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		// Enabled only while the selected project's file exists on disk.
		setEnabled(project.fileExists());
	}
}
