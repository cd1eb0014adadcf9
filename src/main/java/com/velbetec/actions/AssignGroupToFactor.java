/*
 * Moves a factor into one group as a single undoable step. It first unassigns the factor from each
 * group it currently lists, then assigns it to the given group. Afterwards it announces
 * graph-structure and selection changes.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AssignGroupToFactorAtomic;
import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.UnassignGroupFromFactor;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.Group;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.GroupID;
import com.velbetec.ui.UIStateManager;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class AssignGroupToFactor extends AggregateAction
{
  private Group group;
  private Factor factor;


  public AssignGroupToFactor(Group group, Factor factor)
  {
    this.group = group;
    this.factor = factor;
  }


  @Override
  protected AtomicAction[] getAtomicActions()
  {
    // The factor's groups are read once, when the steps are built; for example, a factor in 2
    // groups gives 3 steps, with unassignments at 0 and 1 and the assignment at 2.
    int groupCount = factor.getGroupCount();
    AtomicAction[] actions = new AtomicAction[1 + groupCount];
    Workspace workspace = WorkspaceManager.getActiveWorkspace();
    YBGraph ybGraph = workspace.getYbGraph();

    // remove the factor from every group it currently belongs to
    for (int i = 0; i < groupCount; i++)
    {
      GroupID gid = factor.getGroupAt(i);
      // The factor stores group IDs, so each one is resolved to its Group through the active
      // workspace's graph.
      Group groupBuf = ybGraph.getGroupByID(gid);
      actions[i] = new UnassignGroupFromFactor(groupBuf, factor);
    }

    // The assignment comes last, so if the target group was already listed it is removed and then
    // added back. On undo the assignment is reverted first.
    AssignGroupToFactorAtomic assignGroupToVector = new AssignGroupToFactorAtomic(group, factor);
    actions[groupCount] = assignGroupToVector;
    return actions;
  }

  @Override
  public String getAggregateActionName()
  {
    return "Assign Group to Factor";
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
  }
}
