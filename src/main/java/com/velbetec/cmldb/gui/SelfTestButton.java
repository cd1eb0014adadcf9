/*
 * Button labelled "Test" that runs the self-test routine each time it is clicked; it registers
 * itself as its own listener and is created once, on the first getInstance call.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.cmldb.selftest.SelfTest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class SelfTestButton extends JButton implements ActionListener {

	private static final long serialVersionUID = -811842109689146130L;
	private static SelfTestButton singletonInstance = null;
	
	public static SelfTestButton getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new SelfTestButton();
		}
		return singletonInstance;
	}
	
	private SelfTestButton() {
		super("Test");
		this.addActionListener(this);
	}

	/**
	 * Call Internal RoutineTest
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		SelfTest.runTestRoutine();
	}
}
