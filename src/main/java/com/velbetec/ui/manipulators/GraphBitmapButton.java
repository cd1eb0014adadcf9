package com.velbetec.ui.manipulators;

import att.grappa.Graph;

import com.velbetec.dot.CMLToDotGraph;
import com.velbetec.dot.DotExporter;
import com.velbetec.utils.filefilter.FIG_FileFilter;
import com.velbetec.utils.filefilter.FileFilterInterface;
import com.velbetec.utils.filefilter.GIF_FileFilter;
import com.velbetec.utils.filefilter.JPG_FileFilter;
import com.velbetec.utils.filefilter.PNG_FileFilter;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * This class implements a button that will export a bitmap file with visual 
 * representation of a causalml graph.
 * 
 */
public class GraphBitmapButton extends JButton implements ActionListener {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 2947811714150305902L;

	/** Singleton instance. */	
	private static GraphBitmapButton singletonInstance = null;
	
	/**
	 * Method for creting the singleton instance of the class.
	 * 
	 * @return Singleton instance of the class.
	 */
    public static GraphBitmapButton getInstance() {
    	// Created on first use; later calls return the same button.
    	if (singletonInstance==null) {
    		singletonInstance = new GraphBitmapButton();
    	}
    	return singletonInstance;
    }

    /**
     * Constructor of the class.
     */
    private GraphBitmapButton() {
		setText("as Bitmap");
		this.addActionListener(this);
    }

	/**
	 * Method that is called when the user presses the export button.
	 * 
	 * @param event The action event that can be used for positioning the dialog.s
	 */
	public void actionPerformed(ActionEvent event) {
		// The graph is built from the active workspace before the dialog opens, so the export uses
		// the graph that was current when the button was pressed.
		Graph gr = CMLToDotGraph.getDotGraph(WorkspaceManager.getActiveWorkspace().getYbGraph(),
				WorkspaceManager.getActiveWorkspace().getRenderSettings());
		JFileChooser saveFC = new JFileChooser();
		// Each setFileFilter call replaces the active filter, so JPG is the filter active when the
		// dialog opens.
		saveFC.setFileFilter(new FIG_FileFilter());
		saveFC.setFileFilter(new GIF_FileFilter());
		saveFC.setFileFilter(new PNG_FileFilter());
		saveFC.setFileFilter(new JPG_FileFilter());
		// A null parent positions the dialog independently of the main frame.
		int saveFCstate = saveFC.showSaveDialog(null);
		if (saveFCstate==JFileChooser.APPROVE_OPTION) {
			String saveFile = saveFC.getSelectedFile().getAbsolutePath();
			if (saveFC.getSelectedFile().getName().indexOf('.')<0 && saveFC.getFileFilter() instanceof FileFilterInterface) {
				saveFile += "." + ((FileFilterInterface) saveFC.getFileFilter()).getRequiredExtension();
			}
			// The extension is everything after the last dot, e.g. "graph.v2.png" gives "png". A
			// name without a dot takes the extension of the chosen filter; otherwise the typed
			// name decides the format.
			String extension = saveFile.substring(saveFile.lastIndexOf('.')+1,saveFile.length());
			System.out.println(extension);
			// The export format follows the file extension.
			if (extension.toLowerCase().equals("jpg")) {
				DotExporter.exportDotToJPG(gr,new File(saveFile));
			}
			else if (extension.toLowerCase().equals("png")) {
				DotExporter.exportDotToPNG(gr,new File(saveFile));
			}
			else if (extension.toLowerCase().equals("gif")) {
				DotExporter.exportDotToGif(gr,new File(saveFile));
			}
			else if (extension.toLowerCase().equals("fig")) {
				DotExporter.exportDotToFIG(gr,new File(saveFile));
			}
	  	}
	}	
}
