/*
 * Makes one DB annotation the selected one on a factor. It queues an unselect step for each of the
 * factor's currently selected annotations, followed by a select step for the given annotation,
 * then notifies DB attribute listeners.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SelectDBAnnotationAtomic;
import com.velbetec.actions.atomic.UnselectDBAttributeAtomic;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;

import java.util.Vector;

public class SelectDBAnnotation extends AggregateAction {

	/**
	 * Factor whose annotations are scanned for a current selection; dbAttribute is the annotation
	 * to select.
	 */
	private Factor factor;
	private DBAnnotation dbAttribute;
	
	public SelectDBAnnotation(Factor factor, DBAnnotation dbAttribute) {
		this.factor = factor;
		this.dbAttribute = dbAttribute;
	}
	
	
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		Vector<AtomicAction> atomicActionVector = new Vector<AtomicAction>();
		//unselect all DBAnnotations, first
		int size = factor.getDBAnnotationCount();
		for (int i=0; i<size; i++) {
			DBAnnotation factorDBAttribute = factor.getDBAnnotationAt(i);
			// Only annotations selected at build time get an unselect step; with three annotations
			// of which one is selected, the array holds two steps. An annotation that is already
			// the target is still unselected and then selected again.
			if (factorDBAttribute.getSelected()) {
				UnselectDBAttributeAtomic unselectAction = new UnselectDBAttributeAtomic(factorDBAttribute);
				atomicActionVector.add(unselectAction);
			}
		}
		
		SelectDBAnnotationAtomic selectAction = new SelectDBAnnotationAtomic(dbAttribute);
		atomicActionVector.add(selectAction);
		
		int arraySize = atomicActionVector.size();
		AtomicAction[] actionArray = new AtomicAction[arraySize];
		for (int i=0; i<arraySize; i++) {
			actionArray[i] = atomicActionVector.get(i);
		}
		return actionArray;
	}

	public String getAggregateActionName() {
		return "Select DBAnnotation";
	}

	protected void notifyPreChangeManagers() {

	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyDBAttributeSelectionChanged();
		UIStateManager.getInstance().notifyDBAttributeChanged();
	}

}
