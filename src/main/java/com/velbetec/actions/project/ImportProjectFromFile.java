/*
 * Turns a project file on disk into a registered project. The file is read as a graph, and the
 * graph's title is taken for the project name. The project is then handed to the active
 * workspace's action manager as an import action. Last, the file's directory is remembered as the
 * workspace's current directory.
 */
package com.velbetec.actions.project;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.ImportWorkspaceAction;
import com.velbetec.application.MainFrame;
import com.velbetec.causalml.CausalML11Reader;
import com.velbetec.structures.graph.Title;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBGraphInfo;
import com.velbetec.workspace.WorkspaceManager;
import com.velbetec.workspace.YBT2Project;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.jdom.JDOMException;

/** Class ImportProjectFromFile encapsulates methods for importing project from file.
 * 
 * @see AggregateAction
 */
public class ImportProjectFromFile {
	
	private static Logger logger = Logger.getLogger(ImportProjectFromFile.class);
	
	/** Method importProject() 
	 * @param file - the project file to import
	 */
	public static void importProject(File file){
		// A file that is already a known project is not registered a second time.
		if (ProjectManagement.alreadyImported(file)) {
			logger.info("already imported: " + file.getAbsolutePath());
			return;
		}
		// A parse or IO failure shows an error dialog with the exception message and returns at
		// once. Nothing is registered in that case, and the current directory stays the same.
		YBGraph ybGraph = null;
		try{ybGraph = CausalML11Reader.getYBGraphFromFile(file.getAbsolutePath());}
		catch(JDOMException e){JOptionPane.showMessageDialog(MainFrame.getInstance(), e.getMessage(), "XML Parse Error", JOptionPane.ERROR_MESSAGE); return;}
		catch(IOException e){JOptionPane.showMessageDialog(MainFrame.getInstance(), e.getMessage(), "IO Error", JOptionPane.ERROR_MESSAGE); return;}
		YBGraphInfo info = ybGraph.getGraphInfo();
		Title title = info.getTitle();
		// The project keeps the file's absolute path and the title string read from the graph
		// info. The third argument is passed as an empty string.
		YBT2Project project = YBT2Project.makeYBT2Project(file.getAbsolutePath(), title.getTitleString(), "");
		
		ActionManager actionManager = WorkspaceManager.getActiveWorkspace().getActionManager();
		AggregateAction action = new ImportWorkspaceAction(project);
		// The import goes through the active workspace's action manager instead of adding the
		// project directly.
		actionManager.performAction(action);
		
		// The directory is taken from the absolute file, so a relative argument still yields a
		// full path. For example, /data/model.xml gives /data.
		String directory = file.getAbsoluteFile().getParent();
		WorkspaceManager.setCurrentDir(directory);
		logger.info("lastImportDir: " + directory);
	}

}
