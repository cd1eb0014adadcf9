/*
 * Shows and edits the starting point of the selected factor's timestamp as text in the pattern
 * dd.MM.yyyy HH:mm:ss. There is one lazily created instance for the factor list view and one for
 * the graph view. A selection change runs the instance's policy, which loads the single selected
 * factor or blanks and disables the field. Key events mark an edit, and on focus loss or just
 * before the selection changes the text is parsed by DatePatternMatcher and stored through a
 * SetFactorDateTime action. Text that does not parse is replaced by the pattern as a hint, and the
 * next typed key brings back what the user had typed.
 */
package com.velbetec.ui.views.factorview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetFactorDateTime;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JFormattedTextField;

public class FactorDateTimeTextField extends JFormattedTextField implements
		ISelectionStateListener, FocusListener, KeyListener {

	/**
	 * Chooses the policy in the constructor; private, so only the two getters pick a mode.
	 */
	private enum FactorDateTimeTextFieldMode {
		GRAPH_VIEW, FACTOR_LIST_VIEW;
	}

	private static final long serialVersionUID = -6426701139933717754L;

	private interface StateChangePolicy {
		void changeState(FactorDateTimeTextField factorDateTimeTextField);
	}

	/**
	 * Counts selected facts and nodes together; anything other than exactly one entry disables the
	 * field and drops the pending edit flag.
	 */
	private class FactorListViewChangePolicy implements StateChangePolicy {

		@Override
		public void changeState(
				FactorDateTimeTextField factorDateTimeTextField) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection uiSelection = workspace.getUiSelection();
			Vector<FactorID> fidVector = uiSelection.getSelectedFactsAndNodes();
			if (fidVector.size() == 1) {
				YBGraph ybGraph = workspace.getYbGraph();
				Factor factor = ybGraph.getFactorByID(fidVector.get(0));

				factorDateTimeTextField.setEnabled(true);
				factorDateTimeTextField.setEditable(true);
				factorDateTimeTextField.setFactor(factor);
			} else {
				factorDateTimeTextField.setEnabled(false);
				factorDateTimeTextField.setEditable(false);
				factorDateTimeTextField.setText("");
				factorDateTimeTextField.startedEditing = false;
			}

		}

	}

	/**
	 * Counts only selected nodes, so the graph-view field stays disabled while only facts are
	 * selected.
	 */
	private class GraphViewChangePolicy implements StateChangePolicy {

		@Override
		public void changeState(
				FactorDateTimeTextField factorDateTimeTextField) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			UISelection uiSelection = workspace.getUiSelection();
			Vector<FactorID> fidVector = uiSelection.getSelectedNodes();
			if (fidVector.size() == 1) {
				YBGraph ybGraph = workspace.getYbGraph();
				Factor factor = ybGraph.getFactorByID(fidVector.get(0));

				factorDateTimeTextField.setEnabled(true);
				factorDateTimeTextField.setEditable(true);
				factorDateTimeTextField.setFactor(factor);
			} else {
				factorDateTimeTextField.setEnabled(false);
				factorDateTimeTextField.setEditable(false);
				factorDateTimeTextField.setText("");
				factorDateTimeTextField.startedEditing = false;
			}

		}

	}

	private static FactorDateTimeTextField singletonInstance = null;

	/**
	 * Returns the factor list view instance, created on first call.
	 */
	public static FactorDateTimeTextField getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new FactorDateTimeTextField(
					FactorDateTimeTextFieldMode.FACTOR_LIST_VIEW);
		}
		return singletonInstance;
	}

	private static FactorDateTimeTextField graphViewInstance = null;

	/**
	 * Text as last loaded from the factor; Escape puts it back.
	 */
	private String oldText;

	private Factor factor;

	public static FactorDateTimeTextField getGraphViewInstance() {
		if (graphViewInstance == null) {
			graphViewInstance = new FactorDateTimeTextField(
					FactorDateTimeTextFieldMode.GRAPH_VIEW);
		}
		return graphViewInstance;
	}

	/**
	 * Registers itself for selection changes and for its own focus and key events.
	 */
	private FactorDateTimeTextField(FactorDateTimeTextFieldMode mode) {
		if (mode == FactorDateTimeTextFieldMode.FACTOR_LIST_VIEW) {
			this.setStateChangePolicy(new FactorListViewChangePolicy());
		} else {
			this.setStateChangePolicy(new GraphViewChangePolicy());
		}
		UIStateManager.getInstance().addSelectionStateListener(this);
		this.addFocusListener(this);
		this.addKeyListener(this);
	}

	/**
	 * Clears the edit flag and any saved invalid input before loading, so bad input typed for the
	 * previous factor is never restored into this one. A null starting point shows as an empty
	 * field.
	 */
	private void setFactor(Factor factor) {
		this.startedEditing = false;
		this.invalidFormattedDateString = null;
		this.factor = factor;
		Date date = this.factor.getTimestamp().getStartingPoint();
		String factorDateTime;
		if (date == null) {
			factorDateTime = "";
		} else {
			DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
			factorDateTime = format.format(date);
		}
		this.setText(factorDateTime);
		oldText = factorDateTime;
	}

	@Override
	public void notifySelectionStateChange(UIStateManager.SelectionState newSelectionState) {
		this.stateChangePolicy.changeState(this);
	}

	@Override
	public void focusGained(FocusEvent arg0) {
		// nothing here
	}

	@Override
	public void focusLost(FocusEvent arg0) {
		if (this.startedEditing) {
			this.commitChanges();
		}
		this.startedEditing = false;
	}

	private String invalidFormattedDateString = null;
	private int invalidFormattedDateStringCursorPosition = -1;

	/**
	 * A parsed date or an empty field becomes an action, and an empty field passes a null date.
	 * Otherwise nothing is stored and startedEditing stays true, so the next focus loss or
	 * selection change tries again.
	 */
	private void commitChanges() {
		String dateTimeString = this.getText();
		Date date = DatePatternMatcher.getDateFromString(dateTimeString, null);
		if (date != null || dateTimeString.length() <= 0) {
			Workspace workspace = WorkspaceManager.getActiveWorkspace();
			ActionManager actionManager = workspace.getActionManager();
			AggregateAction action = new SetFactorDateTime(this.factor, date);
			actionManager.performAction(action);
			this.startedEditing = false;
		} else {
			/*
			 * user has bad formatted date as input => reset text to standard
			 * format. + select all of this
			 */
			this.requestFocus();
			// Bad text and caret are saved before setText overwrites them with the pattern; focus
			// was requested back so the user stays in the field to correct it.
			this.invalidFormattedDateString = this.getText();
			this.invalidFormattedDateStringCursorPosition = this
					.getCaretPosition();
			this.setText("dd.MM.yyyy HH:mm:ss");
			this.selectAll();
		}

	}

	/**
	 * True from the first key event after a load until a successful commit, Escape, focus loss or
	 * a selection that is not a single entry.
	 */
	private boolean startedEditing;

	private StateChangePolicy stateChangePolicy;

	/**
	 * On the first key after a failed parse, restores the user's bad text and caret position, then
	 * clears the saved copy so this happens only once.
	 */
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
		// Escape restores oldText and clears the flag before moving focus, so the resulting
		// focusLost does not commit.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.setText(oldText);
			this.startedEditing = false;
			this.transferFocus();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER
				|| e.getKeyCode() == KeyEvent.VK_TAB) {
			// Enter and Tab only leave the field; the commit happens in focusLost if an edit was
			// already flagged.
			this.transferFocus();
		} else {
			this.startedEditing = true;
		}
	}

	@Override
	public void keyReleased(KeyEvent arg0) {
		this.startedEditing = true;
	}

	/**
	 * Runs before the selection moves, while factor still names the edited factor.
	 */
	@Override
	public void notifyBeforeSelctionStateChange() {
		if (this.startedEditing) {
			this.commitChanges();
		}

	}

	private void setStateChangePolicy(StateChangePolicy stateChangePolicy) {
		this.stateChangePolicy = stateChangePolicy;
	}
}
