/*
 * Rebuilds the active graph's factorized text items from its text fields. It clears the items,
 * then adds the damage short description and the incident short description as flagged items. It
 * then splits the reported text into sentence-like pieces and adds each one trimmed. The undo and
 * redo bodies are empty.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorizedTextItem;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.StringTokenizer;
import java.util.Vector;

public class FactorizeTextAtomic extends AtomicAction {

	public FactorizeTextAtomic() {
		
	}
	
	@Override
	protected void undoImplementation() {
		
	}

	@Override
	protected void redoImplementation() {
		
	}

	@Override
	protected void actionImplementation() {

		// Get the currently active workspace
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		// Clearing first means each run replaces the item list instead of appending to it.
		ybGraph.clearFactorizedTextItems();
		String sBuf;

		// Short description: Damage
		sBuf = ybGraph.getDamageShortDescription();

		FactorizedTextItem dsItem = new FactorizedTextItem(sBuf);
		dsItem.setDamage(true);
		ybGraph.addFactorizedTextItem(dsItem);
		
		// Short description: Incident
		sBuf = ybGraph.getIncidentShortDescription();

		FactorizedTextItem isItem = new FactorizedTextItem(sBuf);
		isItem.setAccident(true);
		ybGraph.addFactorizedTextItem(isItem);
		
		// Now, the reported information
		sBuf = ybGraph.getReportedText();
		
		Vector<String> tokenizedText = new Vector<String>();

		// The whole reported text starts as one piece, which the passes below split further.
		tokenizedText.add(sBuf);
		
		// Each pass splits every piece from the previous pass on one delimiter, e.g. "A. B? C"
		// becomes "A", " B? C" after this pass and "A", " B", " C" after the "?" pass.
		tokenizedText = expandTokenization(tokenizedText, ".");
		tokenizedText = expandTokenization(tokenizedText, "?");
		tokenizedText = expandTokenization(tokenizedText, "!");
		tokenizedText = expandTokenization(tokenizedText, ";");
		tokenizedText = expandTokenization(tokenizedText, ":");
		
		int size = tokenizedText.size();
		for (int i=0; i<size; i++) {
			// Trimming removes the spaces left after delimiters, so " B" is stored as "B".
			FactorizedTextItem item = new FactorizedTextItem(tokenizedText.get(i).trim());
			ybGraph.addFactorizedTextItem(item);
		}
		
	}
	
	/**
	 * StringTokenizer drops the delimiters and skips empty tokens, so "a..b" yields only "a" and
	 * "b" and a string of only delimiters yields nothing.
	 */
	private Vector<String> expandTokenization(Vector<String> strVector, String delimiter) {
		Vector<String> result = new Vector<String>();
		int size = strVector.size();
		for (int i=0; i<size; i++) {
			String sBuf = strVector.get(i);
			StringTokenizer tokenizer = new StringTokenizer(sBuf, delimiter);
			while (tokenizer.hasMoreTokens()) {
				result.add(tokenizer.nextToken());
			}
		}
		return result;
	}

}
