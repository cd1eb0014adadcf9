/*
 * Builds one undoable step from the combined factor-and-node selection of the active workspace. It
 * splits the entries by whether each factor is already in the graph. Each factor not yet in the
 * graph is inserted and deselected, then an edge is created from it to each selected entry already
 * in the graph. Afterwards only a graph-structure change is announced.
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

/**
 * Add selected factors to selected nodes.
 */
public class AddSelectedFactorsToSelectedNodes extends AggregateAction
{

  @Override
  protected AtomicAction[] getAtomicActions()
  {
    Workspace workspace = WorkspaceManager.getActiveWorkspace();
    Vector<FactorID> fidVector = workspace.getUiSelection().getSelectedFactsAndNodes();
    YBGraph ybGraph = workspace.getYbGraph();

    // Selected entries already in the graph serve as edge partners; the rest are the factors to
    // insert.
    Vector<Factor> nodeVector = new Vector<Factor>();
    Vector<Factor> factorVector = new Vector<Factor>();

    int size = fidVector.size();
    for (int i = 0; i < size; i++)
    {
      Factor factor = ybGraph.getFactorByID(fidVector.get(i));
      // The split happens only when the steps are first built, so a later redo replays it even if
      // graph membership has changed since.
      if (factor.isFactorInGraph())
      {
        nodeVector.add(factor);
      }
      else
      {
        factorVector.add(factor);
      }
    }

    int selectedNodeCount = nodeVector.size();
    int selectedFactorCount = factorVector.size();

    // Sizing example: 1 factor not yet in the graph and 4 graph nodes give 1 + 1 + 4 = 6 slots;
    // with no graph nodes, only the insert and deselect steps remain.
    AtomicAction[] actions = new AtomicAction[
            selectedFactorCount + // factor insertions
                    selectedFactorCount + // number of factors to unselect
                    selectedNodeCount * selectedFactorCount]; // edges to create  selectedNodeCount*selectedFactorCount

    //add the retrieved factors to the graph
    int actionCount = 0;

    for (int i = 0; i < selectedFactorCount; i++)
    {

      InsertFactorIntoGraph action = new InsertFactorIntoGraph(factorVector.get(i));            
      actions[actionCount] = action;
      actionCount++;
      
      // unselect
      RemoveNodeFromSelection deselectAction = new RemoveNodeFromSelection(factorVector.get(i).getFactorID());
      actions[actionCount] = deselectAction;
      actionCount++;

    }

    /**
     * Add edges between nodes and factors
     */

    for (int i = 0; i < selectedFactorCount; i++)
    {
      Factor factor = factorVector.get(i);

      for (int j = 0; j < selectedNodeCount; j++)
      {
        Factor node = nodeVector.get(j);

        // The factor ID is passed first and the node ID second, the reverse of the order in
        // AddSelectedFactorsAsEffects.
        CreateEdge action = new CreateEdge(factor.getFactorID(), node.getFactorID());
        actions[actionCount] = action;
        actionCount++;
      }
    }

    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Insert Causes";
  }

  @Override
  protected void notifyPostChangeManagers()
  {
    UIStateManager.getInstance().notifyGraphStructureChanged();
  }

  @Override
  protected void notifyPreChangeManagers()
  {
  }
}
