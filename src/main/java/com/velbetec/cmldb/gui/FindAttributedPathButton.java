/*
 * Runs a path query on factor attributes. It opens the modal attribute query dialog and asks
 * CDBGraph for candidate graphs that hold both the cause and the effect attribute/value pair. It
 * keeps each graph in which exactly one factor matches each side and CDBEdge finds a path between
 * them. The three vectors are filled in step and passed to PathFindingResultDialog when at least
 * one graph matched.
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

public class FindAttributedPathButton extends JButton implements ActionListener  {
	private static final long serialVersionUID = -811842109689146130L;
	private static FindAttributedPathButton singletonInstance=null;  //singleton pattern
	public static FindAttributedPathButton getInstance() {
		if (singletonInstance==null)
			singletonInstance = new FindAttributedPathButton();
		return singletonInstance;
	}
	
	private FindAttributedPathButton() {
		super("Find attributed Path");
		addActionListener(this);
	}
	
	/**
	 * Each click starts with empty vectors, so no results are carried over from an earlier query.
	 */
	public void actionPerformed(ActionEvent arg0) {
		Vector<CDBFactor> causeNodes= new Vector<CDBFactor>();
		Vector<CDBFactor> effectNodes= new Vector<CDBFactor>();
		Vector<CDBGraph> resultGraphs = new Vector<CDBGraph>();
		try {
			// openDialog blocks until the dialog is hidden; the query only runs if OK was pressed.
			FindAttributedPathQueryDialog.getInstance().openDialog();
			if (FindAttributedPathQueryDialog.getInstance().getDialogResult()==FindAttributedPathQueryDialog.DIALOG_RESULT.OK) {
				String causeAttribute=FindAttributedPathQueryDialog.getInstance().getCauseAttribute();
				String causeValue=FindAttributedPathQueryDialog.getInstance().getCauseValue();
				String effectAttribute=FindAttributedPathQueryDialog.getInstance().getEffectAttribute();
				String effectValue=FindAttributedPathQueryDialog.getInstance().getEffectValue();
				
				List candidates = CDBGraph.getByTwoAttributedFactors(causeAttribute, causeValue, effectAttribute, effectValue);
				System.out.println("#results:"+candidates.size());
				for (int i=0; i<candidates.size(); i++) {
					CDBGraph actG = (CDBGraph) candidates.get(i);
					System.out.println("GID:"+actG.getGraphId());
					List<CDBFactor> causeList=CDBFactor.getByGraphIdAndAttributeValue(actG.getGraphId(), causeAttribute, causeValue);
					List<CDBFactor> effectList=CDBFactor.getByGraphIdAndAttributeValue(actG.getGraphId(), effectAttribute, effectValue);
					// A graph is dropped if a value matches no factor or several factors. For
					// example, two cause matches give causeList.size()==2. The && short-circuits,
					// so hasPath only runs once both lists hold exactly one factor.
					if (causeList.size()==1 && effectList.size()==1 && CDBEdge.hasPath(causeList.get(0), effectList.get(0))) {
						CDBFactor cause=causeList.get(0);
						causeNodes.add(cause);
						CDBFactor effect=effectList.get(0);
						effectNodes.add(effect);
						resultGraphs.add(actG);
					} else {
						System.out.println("No Path found");
					}
				}
			} //if ok
		} catch (SQLException e) {
			// The result check comes after the try, so graphs found before a database error are
			// still shown once the error window is closed.
			ErrorWindow.displayError("Database Error", e.getMessage(), e);
		}
		// No dialog opens for an empty result, which covers Cancel, no candidates and no path.
		if (resultGraphs.size()>0) {
			new PathFindingResultDialog(resultGraphs,causeNodes, effectNodes);
		}
	}
	
}
