/*
 * Shows the active Grappa graph as DOT text in a scroll pane. The graph's printGraph writes into a
 * StringWriter, and the result is placed in the text area. The text is built at construction and
 * rebuilt on every graph structure change notification. getInstance registers the view as a
 * listener only when it first creates it.
 */
package com.velbetec.ui.views;

import att.grappa.Graph;

import com.velbetec.ui.IGraphStructureChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Dimension;
import java.io.StringWriter;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This view retrieves the active graph and shows a textual represantation
 * of the corresponding dot structure.
 */
public class DOTSourceView implements IGraphStructureChangeListener {
	
	private JScrollPane northScrollPane;
	private JTextArea textArea;
	private static DOTSourceView singletonInstance=null;
	
	public static DOTSourceView getInstance(){
		if(getSingletonInstance()==null){
			singletonInstance=new DOTSourceView();
			UIStateManager.getInstance().addGraphStructureChangeListener(singletonInstance);
		}
		return singletonInstance;
	}
	
	private DOTSourceView(){
		setupGUI();
	}
	
	public JComponent getComponent(){
		return northScrollPane;
	}
	
	private void setupGUI(){
		northScrollPane = new JScrollPane();
		textArea = new JTextArea();
		northScrollPane.setViewportView(textArea);
		
		Dimension minimumScrollPane=northScrollPane.getMinimumSize();
		// Changes the Dimension returned by getMinimumSize and sets it back, so the scroll pane is
		// at least 500 px high.
		minimumScrollPane.height=500;
		northScrollPane.setMinimumSize(minimumScrollPane);
		
		doLayout();
	}
	
	private void doLayout(){
		// Uses WorkspaceManager.getGraph, the Grappa graph, instead of the workspace's YBGraph
		// that CMLSourceView serializes.
		Graph g = WorkspaceManager.getGraph();
		StringWriter sWriter=new StringWriter();
		g.printGraph(sWriter);
		String s=sWriter.toString();
		
		// Replaces the whole text each time, so the view always shows the graph as it was at the
		// last notification.
		textArea.setText(s);
	}

	public void graphStructureChanged() {
		doLayout();
	}

	private static DOTSourceView getSingletonInstance() {
		return singletonInstance;
	}
}
