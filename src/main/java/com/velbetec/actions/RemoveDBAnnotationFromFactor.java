/*
 * Removes one DB annotation from a factor through a single RemoveDBAnnotationFromFactorAtomic,
 * then notifies DB-attribute listeners. The annotation to remove is read from the view's selection
 * when the action is constructed, not when it runs, and no pre-change notice is sent.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.RemoveDBAnnotationFromFactorAtomic;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.structures.graph.Factor;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.FactDBAnnotationView;

/**
 * Removes a DBAnnotation from a factor.
 * 
 *
 */
public class RemoveDBAnnotationFromFactor extends AggregateAction {
	
	private Factor factor;
	private DBAnnotation dbAttribute;
	
	public RemoveDBAnnotationFromFactor(Factor factor, FactDBAnnotationView factDBAnnotationView) {
		this.factor = factor;
		// Captured once here, so a later change to the view's selection does not alter which
		// annotation this action removes.
		this.dbAttribute = factDBAnnotationView.getSelectedDBAttribute();
	}
	
	@Override
	protected void notifyPreChangeManagers() {
		
	}
	
	@Override
	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyDBAttributeChanged();
	}
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actions = new AtomicAction[1];
		
		RemoveDBAnnotationFromFactorAtomic removeDBAttributeFactor = new RemoveDBAnnotationFromFactorAtomic(factor, 
				dbAttribute);
		actions[0] = removeDBAttributeFactor;
		return actions;
	}
	
	@Override
	public String getAggregateActionName() {
		return "Remove DBAnnotation from Factor";
	}

}
