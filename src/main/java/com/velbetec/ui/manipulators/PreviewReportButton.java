package com.velbetec.ui.manipulators;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Single shared button whose click only writes a line to standard output.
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



	public void actionPerformed(ActionEvent arg0) {
		System.out.println("Preview Button gedrückt!!");
	}

}
