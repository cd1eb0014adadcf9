/*
 * Opens a new window showing the graph selected in the database list. A GraphView draws it into a
 * Grappa panel, which is wrapped in a scroll pane. Each click creates its own frame.
 */
package com.velbetec.cmldb.gui;

import att.grappa.GrappaPanel;

import com.velbetec.cmldb.gui.dbmanager.DBGraphList;
import com.velbetec.cmldb.gui.dbmanager.GraphView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class GraphViewButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	private static GraphViewButton singletonInstance = null;
	
	public static GraphViewButton getInstance() {
		if (singletonInstance == null)
			singletonInstance = new GraphViewButton();
		return singletonInstance;
	}

	private GraphViewButton() {
		super("Graph View");
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent arg0) {

		JFrame window = new JFrame("Graph View");
		// DISPOSE_ON_CLOSE releases only this window when it is closed, not the application.
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		GraphView graphView = new GraphView();

		Integer cdbGraphID = DBGraphList.getInstance().getSelectedGraphId();
		// With no selection the click does nothing further, and the new frame is never shown.
		if (cdbGraphID == null)
			return;
		graphView.setGraphID(cdbGraphID);

		GrappaPanel gPanel = graphView.getGrappaPanel();
		window.getContentPane().add(new JScrollPane(gPanel));
		window.pack();
		window.setVisible(true);

	}

}
