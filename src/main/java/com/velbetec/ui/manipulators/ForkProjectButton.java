package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ImportWorkspaceAction;
import com.velbetec.application.MainFrame;
import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.structures.graph.Title;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBGraphInfo;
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
import org.jdom.JDOMException;

/**
 * This class implements a button that will export an opened causalml file and then 
 * immediately import the file.
 */
public class ForkProjectButton extends JButton implements ActionListener, IProjectChangeSelectionListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 5063621161212202122L;
	
	/**
	 * Singleton instance.
	 */
	private static ForkProjectButton singletonInstance = null;

	/**
	 * Method for creting the singleton instance of the class.
	 * 
	 * @return Singleton instance of the class.
	 */
	public static ForkProjectButton getInstance() {
		// Created on first use; later calls return the same button, so it registers as a project
		// listener only once.
		if (singletonInstance==null) {
			singletonInstance = new ForkProjectButton();
		}
		return singletonInstance;
	}

    /**
     * Constructor of the class.
     */
	private ForkProjectButton() {
		setText("Fork");
		this.addActionListener(this);
		UIStateManager.getInstance().addProjectSelectionChangeListener(this);
	}

	/**
	 * Method that is triggered when the user presses the fork button.
	 * 
	 * The fork operation consists of exporting the workspace to a file and then 
	 * importing the newly created file.
	 * 
	 * @param event Event parameter that can be used for position dialogs after the action.
	 */
	public void actionPerformed(ActionEvent event) {
		// exportProject returns null when either dialog is cancelled or the write fails.
		// importProject returns at once for null, so a cancelled export imports nothing.
		File newProject = exportProject();
		importProject(newProject);
	}

	/**
	 * This method is triggered when project selection in KnownProjectTable table
	 * changes.
	 */
	public void notifyProjectSelectionChange() {
		// Same enabling rule as the export button: no selection disables, and otherwise the first
		// selected row decides.
		KnownProjectsTable table = KnownProjectsTable.getInstance();
		int[] selectedItems = table.getSelectedRows();
		if (selectedItems.length==0) {
			setEnabled(false);
			return;
		}
		int selectedLine = selectedItems[0];
		// The row index is used directly as the project index, so table order must match
		// WorkspaceManager's project order.
		YBT2Project project = WorkspaceManager.getProjectAt(selectedLine);
		setEnabled(project.fileExists());
	}

	/**
	 * Method for exporting the active CausalML file to file.
	 * 
	 * @return The written file, or null if the export was cancelled or could not be written.
	 */
	private File exportProject() {	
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
		// Cancel, close or a chooser error returns null, which the import step treats as "nothing
		// to import".
		if (retVal!=JFileChooser.APPROVE_OPTION) { return null; }
		// Read out the selected file.
		File file = fileChooser.getSelectedFile();
		// Fix the extension.
		File f = FileManager.assureExtension(file,"ybt2");
		// The file is read back from the chooser so the existence check and the write both use the
		// name with the ybt2 extension.
		fileChooser.setSelectedFile(f);
		file = fileChooser.getSelectedFile();
		// Check if the file exists and is an option to override. 
		if (file.exists()) {
			// Only NO_OPTION aborts with null. YES and closing the dialog both overwrite the file.
			int retVal2 = JOptionPane.showConfirmDialog(
					MainFrame.getInstance(), 
					"File exists", 
					"File exists", 
					JOptionPane.YES_NO_OPTION
					);
			if (retVal2==JOptionPane.NO_OPTION) { return null; }
		}
		// Write the graph of the active workspace to the selected file.
		String filePath = file.getAbsolutePath();
		// The graph written comes from the active workspace, not from the project selected in the
		// table.
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		try {
			CausalML11Writer.writeYBGraphToFile(ybGraph, filePath);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(MainFrame.getInstance(), e.getMessage(), "IO exception",
					JOptionPane.ERROR_MESSAGE);
			return null;
		}
		
		// Update the view.
		ProjectView.getInstance().updateView();
		
		// Update the lastExportDir
		String directory = file.getAbsoluteFile().getParent();
		// Shared with ExportProjectButton through WorkspaceManager, so either dialog starts where
		// the other last wrote.
		WorkspaceManager.setCurrentDir(directory);
		Logger logger= Logger.getLogger(ForkProjectButton.class);
		logger.info("lastExportDir: " + directory);


		
		// A new File is built from the same absolute path that was written, so the import reads
		// exactly that file.
		return new File(filePath);
	}

	
	/**
	 * Imports the given project file into the workspace.
	 *
	 * @param projectFile File that contains the project definition.
	 */
	private void importProject(File projectFile) {
		// The import is also skipped when the file does not exist, for example if the write did
		// not create it.
		if (projectFile==null || !projectFile.exists()) {return;}
		String filePath = projectFile.getAbsolutePath();
		YBGraph ybGraph = null;
		try {
			ybGraph = CausalML11Reader.getYBGraphFromFile(filePath);
		} catch (JDOMException e) {
			// Parse and IO errors are only shown to the user, and the answer to the dialog is
			// ignored. The method returns before anything is imported.
			JOptionPane.showConfirmDialog(
					MainFrame.getInstance(), 
					e.getMessage(),
					"XML parse exception",
					JOptionPane.YES_NO_OPTION
				);
			return;
		} catch (IOException e) {
			JOptionPane.showConfirmDialog(
				MainFrame.getInstance(), 
				e.getMessage(),
				"IO exception",
				JOptionPane.YES_NO_OPTION
			);
			return;
		}
		// Create a new project for the read graph and import it.
		YBGraphInfo info = ybGraph.getGraphInfo();
		Title title = info.getTitle();
		// The new project is built from the written path and the title string read back from that
		// file. The third argument is passed empty.
		YBT2Project project = YBT2Project.makeYBT2Project(filePath, title.getTitleString(), "");
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		// The import runs as an action of the active workspace's ActionManager, like the other
		// manipulator buttons.
		AggregateAction action = new ImportWorkspaceAction(project);
		actionManager.performAction(action);
		// The view is updated a second time so it reflects the import as well as the earlier
		// export.
		ProjectView.getInstance().updateView();
	}
}
