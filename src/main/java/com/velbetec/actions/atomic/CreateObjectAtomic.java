/*
 * Adds a new object to the active graph and detaches its ID from every factor that lists it as a
 * direct or indirect object. The factors found are kept so undo can reattach the ID. The action
 * and redo run the same steps: add the object if its ID is absent, then query the factors and
 * detach. Undo removes the object if present and re-adds its ID to the factors recorded by the
 * last action or redo, so it must follow one of them.
 */
package com.velbetec.actions.atomic;

import com.velbetec.structures.graph.Factor;
import com.velbetec.structures.graph.YBGraph;
import com.velbetec.structures.graph.YBObject;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.util.Vector;

public class CreateObjectAtomic extends AtomicAction {

	/**
	 * Built once in the constructor, so its ID stays the same across action, undo and redo.
	 */
	private YBObject object;
	/**
	 * Factors that named the object directly, filled by action and redo; null until one of them
	 * runs.
	 */
	private Vector<Factor> factorVectorDirect = null;
	private Vector<Factor> factorVectorIndirect = null;

	public CreateObjectAtomic() {
		object = new YBObject();
	}

	@Override
	protected void undoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		// The ID check skips removal when the object is already absent from the graph.
		if (ybGraph.getObjectByID(object.getID()) != null) {
			ybGraph.removeObject(object);
		}
		int size = factorVectorDirect.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVectorDirect.get(i);
			factor.addDirectObject(object.getID());
		}
		size = factorVectorIndirect.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVectorIndirect.get(i);
			factor.addIndirectObject(object.getID());
		}
	}

	@Override
	protected void redoImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getObjectByID(object.getID()) == null) {
			ybGraph.addObject(object);
		}
		// The lookup is repeated here instead of reusing the earlier vectors, so the saved lists
		// match the graph at this moment.
		factorVectorDirect = ybGraph.getFactorsByDirectObject(object);
		int size = factorVectorDirect.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVectorDirect.get(i);
			factor.removeDirectObject(object.getID());
		}
		factorVectorIndirect = ybGraph.getFactorsByIndirectObject(object);
		size = factorVectorIndirect.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVectorIndirect.get(i);
			factor.removeIndirectObject(object.getID());
		}
	}

	@Override
	protected void actionImplementation() {
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		YBGraph ybGraph = workspace.getYbGraph();
		if (ybGraph.getObjectByID(object.getID()) == null) {
			ybGraph.addObject(object);
		}
		factorVectorDirect = ybGraph.getFactorsByDirectObject(object);
		int size = factorVectorDirect.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVectorDirect.get(i);
			factor.removeDirectObject(object.getID());
		}
		factorVectorIndirect = ybGraph.getFactorsByIndirectObject(object);
		size = factorVectorIndirect.size();
		for (int i = 0; i < size; i++) {
			Factor factor = factorVectorIndirect.get(i);
			factor.removeIndirectObject(object.getID());
		}
	}

	public YBObject getObject() {
		return this.object;
	}

}
