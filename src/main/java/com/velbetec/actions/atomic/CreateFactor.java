/*
 * Creates a factor named with the next counted factor name for the active graph and adds it to
 * that graph. Undo removes the factor, and redo adds the same instance again through
 * actionImplementation.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.factories.CountingNamesFactory;
import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.strings.FactorName;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

public class CreateFactor extends AtomicAction {

	private Factor createdFactor = null;

	public CreateFactor() {
		this.createdFactor = new Factor();
		FactorName factorName = createdFactor.getFactorName();
		// Both constructors overwrite the factor's name, so a name already set on a supplied
		// factor is replaced by the next counted name.
		factorName.setNameString(CountingNamesFactory.getNextFactorNameString(WorkspaceManager.getActiveWorkspace()
				.getYbGraph()));
	}

	public CreateFactor(Factor factor) {
		this.createdFactor = factor;
		FactorName factorName = createdFactor.getFactorName();
		factorName.setNameString(CountingNamesFactory.getNextFactorNameString(WorkspaceManager.getActiveWorkspace()
				.getYbGraph()));
	}

	private void insertFactorIntoGraph() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		if (createdFactor != null) {
			try {
				ybGraph.addGraphFactor(createdFactor);
			} catch (Exception e) {
				// Any exception from addGraphFactor is rethrown as a RuntimeException with this
				// fixed message.
				throw new RuntimeException("Cannot create new factor; Could not create new FactorID");
			}
		}
	}

	@Override
	protected void actionImplementation() {
		insertFactorIntoGraph();
	}

	@Override
	public void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();

		ybGraph.removeGraphFactor(createdFactor);
	}

	@Override
	public void redoImplementation() {
		// Redo adds the same Factor object again; its name was set once in the constructor and is
		// not recounted.
		actionImplementation();
	}

	public Factor getCreatedFactor() {
		// Callers use this to get the factor that was inserted; the field is set in both
		// constructors.
		assert (createdFactor != null);

		return (createdFactor);
	}
}
