package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetFactorDuration;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UIStateManager;
import com.velbetec.utils.DatePatternMatcher;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.JTextField;

/**
 * Text field for a factor duration, parsed by DatePatternMatcher and committed as a
 * SetFactorDuration action. Every selection change disables it, blanks it and drops the factor.
 */
public class FactorDurationTextField extends JTextField implements
		ISelectionStateListener, FocusListener, KeyListener {

	/**
	 * Cleared by Escape so that the following focus loss does not commit.
	 */
	private boolean commitChangesOnFocusLost = true;

	private static final long serialVersionUID = -6426701139933717754L;

	private static FactorDurationTextField singletonInstance = null;

	public static FactorDurationTextField getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorDurationTextField();
		}
		return singletonInstance;
	}

	private String oldText;

	private Factor factor;

	private FactorDurationTextField() {
		UIStateManager.getInstance().addSelectionStateListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState newSelectionState) {
		this.setEnabled(false);
		this.setEditable(false);
		this.setText("");
		this.factor = null;
	}

	@Override
	public void focusGained(FocusEvent arg0) {
		// Gaining focus re-arms committing, so an Escape from an earlier session does not suppress
		// later commits.
		this.commitChangesOnFocusLost = true;
	}

	@Override
	public void focusLost(FocusEvent arg0) {
		if (!this.startedEditing) {
			return;
		}
		// A commit needs an edit, no Escape and text that differs from oldText. This comparison
		// requires oldText to be set.
		if (this.commitChangesOnFocusLost && !oldText.equals(getText())) {
			this.commitChanges();
		}
		this.commitChangesOnFocusLost = true;

	}

	private String invalidFormattedDateString = null;
	private int invalidFormattedDateStringCursorPosition = -1;

	private void commitChanges() {
		String dateTimeString = this.getText();
		Date date = DatePatternMatcher.getDateFromString(dateTimeString, null);
		// Empty text commits a null date. Unparseable text gets the same hint and restore handling
		// as the date field.
		if (date != null || dateTimeString.length() <= 0) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			ActionManager actionManager = workspace.getActionManager();
			AggregateAction action = new SetFactorDuration(this.factor, date);
			actionManager.performAction(action);
			this.startedEditing = false;
		} else {
			/*
			 * user has bad formatted date as input => reset text to standard
			 * format. + select all of this
			 */
			this.requestFocus();
			this.invalidFormattedDateString = this.getText();
			this.invalidFormattedDateStringCursorPosition = this
					.getCaretPosition();
			this.setText("dd.MM.yyyy HH:mm:ss");
			this.selectAll();
		}

	}

	private boolean startedEditing;

	@Override
	public void keyTyped(KeyEvent arg0) {
		if (this.invalidFormattedDateString != null) {
			this.setText(invalidFormattedDateString);
			this.setCaretPosition(invalidFormattedDateStringCursorPosition);
			this.invalidFormattedDateString = null;
		}
		this.startedEditing = true;

	}

	@Override
	public void keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.setText(oldText);
			// startedEditing is left as it is. The cleared flag alone keeps the next focus loss
			// from committing.
			this.commitChangesOnFocusLost = false;
			this.transferFocus();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER
				|| e.getKeyCode() == KeyEvent.VK_TAB) {
			this.commitChangesOnFocusLost = true;
			this.transferFocus();
		} else {
			this.startedEditing = true;
		}
	}

	@Override
	public void keyReleased(KeyEvent arg0) {
		this.startedEditing = true;
	}

	@Override
	public void notifyBeforeSelctionStateChange() {
		// Unlike focusLost, this commits without checking the Escape flag or comparing against
		// oldText.
		if (this.startedEditing) {
			this.commitChanges();
		}

	}
}
