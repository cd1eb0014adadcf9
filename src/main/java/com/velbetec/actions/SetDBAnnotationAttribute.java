package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetDBAnnotationAttributeAtomic;
import com.velbetec.structures.graph.DBAnnotation;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.FactDBAnnotationView;

public class SetDBAnnotationAttribute extends AggregateAction {

	private DBAnnotation dbAnnotation;
	private String oldAttributeName;
	private String newAttributeName;
	
	/**
	 * The annotation and its old name are captured at construction time. The action therefore
	 * targets the annotation selected in the view at that moment, even if the selection changes
	 * later.
	 */
	public SetDBAnnotationAttribute(FactDBAnnotationView factDBAnnotationView, String newAttributeName) {
		this.dbAnnotation = factDBAnnotationView.getSelectedDBAttribute();
		this.newAttributeName = newAttributeName;
		this.oldAttributeName = dbAnnotation.getDbAttributeName();
	}
	
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actionArray = new AtomicAction[1];
		// The atomic action receives both the old and the new name.
		actionArray[0] = new SetDBAnnotationAttributeAtomic(dbAnnotation, oldAttributeName, newAttributeName);
		return actionArray;
	}

	
	public String getAggregateActionName() {
		return "Set DBAnnotation Attribute";
	}

	protected void notifyPreChangeManagers() {
		
	}

	protected void notifyPostChangeManagers() {
		UIStateManager.getInstance().notifyDBAttributeChanged();
	}

}
