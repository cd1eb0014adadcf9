/*
 * Shows the active workspace's YBGraph as pretty-printed CML text in a scroll pane.
 * CausalML11Writer builds the XML element, and JDOM wraps it in a Document and formats it. The
 * text is built at construction and rebuilt on every graph structure change notification.
 * getInstance registers the view as a listener only when it first creates it.
 */
package com.velbetec.ui.views;

import com.velbetec.causalml.CausalML11Writer;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.ui.IGraphStructureChangeListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * This view retrieves the active graph and shows a textual represantation
 * of the corresponding CML structure.
 */
public class CMLSourceView implements IGraphStructureChangeListener {
	
	private JScrollPane northScrollPane;
	private JTextArea textArea;
	private static CMLSourceView singletonInstance=null;
	
	public static CMLSourceView getInstance(){
		// The listener is registered after the constructor returns, so the text is built once
		// during construction before any change notifications arrive.
		if(getSingletonInstance()==null){
			singletonInstance=new CMLSourceView();
			UIStateManager.getInstance().addGraphStructureChangeListener(singletonInstance);
		}
		return singletonInstance;
	}
	
	private CMLSourceView(){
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
		// at least 500 px high while its minimum width is unchanged.
		minimumScrollPane.height=500;
		northScrollPane.setMinimumSize(minimumScrollPane);
		
		doLayout();
	}
	
	/**
	 * Rebuilds the whole text from the current graph; this private method is not a Swing layout
	 * override, because the class is not a component.
	 */
	private void doLayout(){
		YBGraph graph = WorkspaceManager.getActiveWorkspace().getYbGraph();
		Element element=CausalML11Writer.ybGraphToCML(graph);
		// XMLOutputter writes a Document, so the root element is wrapped in a new one.
		Document document=new Document(element);
		
		XMLOutputter outputter=new XMLOutputter();
		outputter.setFormat(Format.getPrettyFormat());
		String s=outputter.outputString(document);
		
		// Replaces the entire text, so an earlier scroll position or text selection is not kept.
		textArea.setText(s);
	}

	public void graphStructureChanged() {
		doLayout();
		
	}


	private static CMLSourceView getSingletonInstance() {
		return singletonInstance;
	}
}
