/*
 * Turns the active workspace's selection into one undoable step. Each selected factor is inserted
 * into the graph and removed from the selection, then an edge is created for every pair of
 * selected node and selected factor. Steps run in array order, so insertions and deselections come
 * before the edges, and undo reverses them. Listeners hear of a coming selection change before the
 * run, and of graph and selection changes after it.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.CreateEdge;
import com.velbetec.actions.atomic.InsertFactorIntoGraph;
import com.velbetec.actions.atomic.RemoveNodeFromSelection;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorID;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class AddSelectedFactorsAsEffects extends AggregateAction
{

  @Override
  protected AtomicAction[] getAtomicActions()
  {
    Workspace workspace = WorkspaceManager.getActiveWorkspace();
    YBGraph ybGraph = workspace.getYbGraph();

    Vector<FactorID> nodeIDVector = workspace.getUiSelection().getSelectedNodes();
    Vector<FactorID> factorIDVector = workspace.getUiSelection().getSelectedFactors();

    int selectedNodeCount = nodeIDVector.size();
    int selectedFactorCount = factorIDVector.size();

    // Sizing example: 2 selected factors and 3 selected nodes give 2 + 2 + 6 = 10 slots, all
    // filled by the two loops below.
    AtomicAction[] actions = new AtomicAction[
            selectedFactorCount + // factor insertions
                    selectedFactorCount + // number of factors to unselect
                    selectedNodeCount * selectedFactorCount]; // edges to create  selectedNodeCount*selectedFactorCount

    //add the retrieved factors to the graph

    int actionCount = 0;

    for (int i = 0; i < selectedFactorCount; i++)
    {
      // The selection holds only IDs, so the Factor to insert is looked up in the graph.
      Factor factor = ybGraph.getFactorByID(factorIDVector.get(i));
      InsertFactorIntoGraph action = new InsertFactorIntoGraph(factor);
      // Insert and deselect steps alternate, so factor i fills slots 2i and 2i+1, and the edges
      // start at slot 2 times the factor count.
      RemoveNodeFromSelection deselectionAction = new RemoveNodeFromSelection(factorIDVector.get(i));
      actions[actionCount] = action;
      actionCount++;
      actions[actionCount] = deselectionAction;
      actionCount++;
    }

    /**
     * Add edges between nodes and factors
     */

    for (int i = 0; i < selectedFactorCount; i++)
    {
      FactorID factorID = factorIDVector.get(i);

      for (int j = 0; j < selectedNodeCount; j++)
      {
        FactorID nodeID = nodeIDVector.get(j);
        // The node ID is passed first and the factor ID second, the reverse of the order in
        // AddSelectedFactorsToSelectedNodes.
        CreateEdge action = new CreateEdge(nodeID,factorID);
        actions[actionCount] = action;
        actionCount++;
      }
    }


    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Indert Effects";
  }

  @Override
  protected void notifyPostChangeManagers()
  {
    UIStateManager.getInstance().notifyGraphStructureChanged();
    UIStateManager.getInstance().notifySelectionChanged();
  }

  @Override
  protected void notifyPreChangeManagers()
  {
    UIStateManager.getInstance().notifyPreSelectionChange();
  }
}
