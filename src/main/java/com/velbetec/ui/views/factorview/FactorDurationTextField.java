/*
 * Follows the same flow as the date-time field, but for the timestamp's duration. The mode stored
 * at construction decides whether only nodes or facts and nodes count, and a single selected
 * factor is loaded into the field. Any key marks an edit. Focus loss commits only when the text
 * differs from the loaded text and Escape did not clear commitChangesOnFocusLost, while a pending
 * selection change commits any differing text. Unparseable input is swapped for the pattern and
 * selected, and the next typed key restores it with its caret position.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetFactorDuration;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.ISelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.utils.DatePatternMatcher;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * Text field for a factor duration, parsed by DatePatternMatcher and committed as a
 * SetFactorDuration action. One instance exists per view mode; it is editable while exactly one
 * factor is selected in its mode, and otherwise disabled and blank.
 */
public class FactorDurationTextField extends JTextField implements
		ISelectionStateListener, FocusListener, KeyListener {

	/**
	 * Cleared by Escape so that the following focus loss does not commit.
	 */
	private boolean commitChangesOnFocusLost = true;

	private static final long serialVersionUID = -6426701139933717754L;

	/**
	 * Factor list view instance, built on the first call to getInstance.
	 */
	private static FactorDurationTextField singletonInstance = null;

	public static FactorDurationTextField getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorDurationTextField(FactorDurationTextFieldMode.FACTOR_LIST_VIEW);
		}
		return singletonInstance;
	}

	private static FactorDurationTextField graphViewInstance = null;

	public static FactorDurationTextField getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new FactorDurationTextField(FactorDurationTextFieldMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	private enum FactorDurationTextFieldMode {
		GRAPH_VIEW, FACTOR_LIST_VIEW;
	}

	/**
	 * Fixed at construction; picks the selection list in notifySelectionStateChange.
	 */
	private FactorDurationTextFieldMode mode;

	private String oldText;

	private Factor factor;

	/**
	 * Registers itself as a selection listener and as listener for its own focus and key events.
	 */
	private FactorDurationTextField(FactorDurationTextFieldMode mode) {
		this.mode = mode;
		UIStateManager.getInstance().addSelectionStateListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState newSelectionState) {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection uiSelection = workspace.getUiSelection();
		// GRAPH_VIEW counts only selected nodes; the list view counts facts and nodes together.
		Vector<FactorID> fidVector = (mode == FactorDurationTextFieldMode.GRAPH_VIEW)
				? uiSelection.getSelectedNodes() : uiSelection.getSelectedFactsAndNodes();
		if (fidVector.size() == 1) {
			this.setEnabled(true);
			this.setEditable(true);
			this.setFactor(workspace.getYbGraph().getFactorByID(fidVector.get(0)));
		} else {
			// With zero or several entries, the field is disabled and blanked and both the factor
			// reference and edit flag are dropped, so no later commit can target a factor no
			// longer shown.
			this.setEnabled(false);
			this.setEditable(false);
			this.setText("");
			this.factor = null;
			this.startedEditing = false;
		}
	}

	/**
	 * Shows the factor's duration in the date-time format of the starting point; a missing duration
	 * shows as an empty field.
	 */
	private void setFactor(Factor factor) {
		// Clearing the flag and saved invalid input first keeps a load from counting as an edit or
		// reviving input typed for another factor.
		this.startedEditing = false;
		this.invalidFormattedDateString = null;
		this.factor = factor;
		Date duration = factor.getTimestamp().getDuration();
		// oldText is set before setText, so the comparisons in focusLost and
		// notifyBeforeSelctionStateChange see the loaded value.
		oldText = (duration == null) ? "" : new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(duration);
		this.setText(oldText);
	}

	@Override
	public void focusGained(FocusEvent arg0) {
		this.commitChangesOnFocusLost = true;
	}

	@Override
	public void focusLost(FocusEvent arg0) {
		// With no key event since the last load or commit there is nothing to save; focusGained
		// re-arms the Escape flag anyway.
		if (!this.startedEditing) {
			return;
		}
		// If the text equals oldText, nothing is committed even though a key such as an arrow set
		// startedEditing. oldText is null only before any factor has been loaded.
		if (this.commitChangesOnFocusLost && oldText != null && !oldText.equals(getText())) {
			this.commitChanges();
		}
		// Re-arms the commit for the next focus cycle after Escape suppressed this one.
		this.commitChangesOnFocusLost = true;

	}

	private String invalidFormattedDateString = null;
	private int invalidFormattedDateStringCursorPosition = -1;

	/**
	 * A parsed date or empty text becomes a SetFactorDuration action, with empty text passing
	 * null. Other text is kept for correction and startedEditing stays true, so a later focus loss
	 * or selection change retries.
	 */
	private void commitChanges() {
		String dateTimeString = this.getText();
		Date date = DatePatternMatcher.getDateFromString(dateTimeString, null);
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
			// Saves the bad text and caret before the pattern overwrites them.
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
		// Restores the saved bad input once, on the first key typed after a failed parse.
		if (this.invalidFormattedDateString != null) {
			this.setText(invalidFormattedDateString);
			this.setCaretPosition(invalidFormattedDateStringCursorPosition);
			this.invalidFormattedDateString = null;
		}
		this.startedEditing = true;

	}

	@Override
	public void keyPressed(KeyEvent e) {

		// Escape puts back the loaded text and suppresses the commit in the focus loss it causes;
		// startedEditing is left as it was.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.setText(oldText);
			this.commitChangesOnFocusLost = false;
			this.transferFocus();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER
				|| e.getKeyCode() == KeyEvent.VK_TAB) {
			// Enter and Tab re-arm the commit, then leave the field so focusLost can save.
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
		// Unlike focusLost, this commits without checking the Escape flag.
		if (this.startedEditing && !getText().equals(oldText)) {
			this.commitChanges();
		}

	}
}
