/*
 * Runs a path query by factor text. It opens the modal text query dialog and asks CDBGraph for
 * candidate graphs holding both texts. For each candidate it looks up the cause and effect factors
 * by graph id and text. A graph is kept only if each text matches exactly one factor and CDBEdge
 * reports a path between them. Kept graphs and their factor pairs are shown in a
 * PathFindingResultDialog.
 */
package com.velbetec.cmldb.gui;

import com.velbetec.cmldb.CDBEdge;
import com.velbetec.cmldb.CDBFactor;
import com.velbetec.cmldb.CDBGraph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;

public class FindPathButton extends JButton implements ActionListener  {
	private static final long serialVersionUID = -811842109689146130L;
	private static FindPathButton singletonInstance=null;  //singleton pattern
	public static FindPathButton getInstance() {
		if (singletonInstance==null)
			singletonInstance = new FindPathButton();
		return singletonInstance;
	}
	
	private FindPathButton() {
		super("Find Path");
		addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent arg0) {
		// The three vectors grow together, so entry i of each one describes the same hit.
		Vector<CDBGraph> resultGraphs = new Vector<CDBGraph>();
		Vector<CDBFactor> causeNodes= new Vector<CDBFactor>();
		Vector<CDBFactor> effectNodes= new Vector<CDBFactor>();
		try {
			FindPathQueryDialog.getInstance().openDialog();
			if (FindPathQueryDialog.getInstance().getDialogResult()==FindPathQueryDialog.DIALOG_RESULT.OK) {
				String causeText=FindPathQueryDialog.getInstance().getCauseText();
				String effectText=FindPathQueryDialog.getInstance().getEffectText();
				
				List candidates = CDBGraph.getByTwoFactorText(causeText, effectText);
				System.out.println("# candidates:"+candidates.size());
				for (int i=0; i<candidates.size(); i++) {
					CDBGraph actG = (CDBGraph) candidates.get(i);
					// Uses print without a newline; the line is ended by " has path" or an empty
					// println, and stays open when a text matches zero or several factors.
					System.out.print("GID:"+actG.getGraphId());
					List<CDBFactor> causeList=CDBFactor.getByGraphIdAndText(actG.getGraphId(), causeText);
					List<CDBFactor> effectList=CDBFactor.getByGraphIdAndText(actG.getGraphId(), effectText);
					// Missing or ambiguous matches are skipped. For example, an effect text
					// matching two factors gives effectList.size()==2, and that graph is never
					// tested for a path.
					if (causeList.size()==1 && effectList.size()==1) {
						CDBFactor cause=causeList.get(0);
						CDBFactor effect=effectList.get(0);
						if (CDBEdge.hasPath(cause, effect)) {
							System.out.println(" has path");
							resultGraphs.add(actG);
							causeNodes.add(cause);
							effectNodes.add(effect);
						} 
						else {System.out.println();}
					}
				}
			} //if ok
		} catch (SQLException e) {
			// Graphs collected before a database error still reach the result dialog, because the
			// size check follows the try.
			ErrorWindow.displayError("Database Error", e.getMessage(), e);
		}
		if (resultGraphs.size()>0) {
			new PathFindingResultDialog(resultGraphs,causeNodes,effectNodes);
		}
	}
	
}
