/*
 * Lets the user pick a project file, then parses it as a graph only to read its title. It
 * registers the project through an ImportWorkspaceAction, remembers the file's directory for the
 * next dialog and refreshes the project view. A cancelled dialog, a missing file or a parse or
 * read error stops the import before any workspace change.
 */
package com.velbetec.ui.manipulators;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ImportWorkspaceAction;
import com.velbetec.application.MainFrame;
import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.structures.graph.Title;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBGraphInfo;
import com.velbetec.ui.views.ProjectView;
import com.velbetec.utils.filefilter.YBT2_FileFilter;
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

public class ImportProjectButton extends JButton implements ActionListener {

	private static final long serialVersionUID = 5063621161212202122L;

	private static ImportProjectButton singletonInstance = null;

	/**
	 * Creates the single button on first use; the constructor wires the button to itself as its
	 * own click handler.
	 */
	public static ImportProjectButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new ImportProjectButton();
		}
		return singletonInstance;
	}

	private ImportProjectButton() {
		setText("Import Project");
		addActionListener(ImportProjectButton.this);
	}

	@Override
	public void actionPerformed(ActionEvent event) {

		JFileChooser fileChooser = new JFileChooser();
		Logger logger = Logger.getLogger(ImportProjectButton.class);
		logger.info("lastExportDir: " + WorkspaceManager.getCurrentDir());
		// Opens the chooser in the last recorded directory when there is one.
		if (WorkspaceManager.getCurrentDir() != "") {
			fileChooser.setCurrentDirectory(new File(WorkspaceManager.getCurrentDir()));
		}
		String dialogTitle = "Import project";
		fileChooser.setDialogTitle(dialogTitle);
		fileChooser.setFileFilter(new YBT2_FileFilter());

		int retVal = fileChooser.showOpenDialog(MainFrame.getInstance());
		// Cancel, or a chooser error, leaves everything unchanged.
		if (retVal != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = fileChooser.getSelectedFile();
		if (!file.exists()) {
			JOptionPane.showConfirmDialog(MainFrame.getInstance(), "File does not exist", "File does not exist", JOptionPane.YES_NO_OPTION);
			return;
		}

		String filePath = file.getAbsolutePath();

		YBGraph ybGraph = null;
		try
		{
			// The whole file is read here; an XML error or an I/O error is shown with its message,
			// and the import is abandoned.
			ybGraph = CausalML11Reader.getYBGraphFromFile(filePath);
		}
		catch (JDOMException e)
		{
			JOptionPane.showConfirmDialog(MainFrame.getInstance(), e.getMessage(), "XML parse exception",
					JOptionPane.YES_NO_OPTION);
			return;
		}
		catch (IOException e)
		{
			JOptionPane.showConfirmDialog(MainFrame.getInstance(), e.getMessage(), "IO exception",
					JOptionPane.YES_NO_OPTION);
			return;
		}
		YBGraphInfo info = ybGraph.getGraphInfo();
		Title title = info.getTitle();

		// The project is built from the absolute path, the graph's title string and an empty third
		// argument.
		YBT2Project project = YBT2Project.makeYBT2Project(filePath, title.getTitleString(), "");

		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new ImportWorkspaceAction(project);
		actionManager.performAction(action);

		// The directory is stored only after a successful import, so the next chooser opens where
		// this file was.
		String directory = file.getAbsoluteFile().getParent();
		WorkspaceManager.setCurrentDir(directory);
		logger.info("lastImportDir: " + directory);
		// Refreshes the project view so the imported project shows up.
		ProjectView.getInstance().updateView();
	}
}
