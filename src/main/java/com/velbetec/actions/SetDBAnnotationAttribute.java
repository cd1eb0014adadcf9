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
	private String oldAttributeValue;
	private String newAttributeValue;
	
	/**
	 * The annotation and its old name and value are captured at construction time. The action
	 * therefore targets the annotation selected in the view at that moment, even if the selection
	 * changes later.
	 */
	public SetDBAnnotationAttribute(FactDBAnnotationView factDBAnnotationView, String newAttributeName, String newAttributeValue) {
		this.dbAnnotation = factDBAnnotationView.getSelectedDBAttribute();
		this.newAttributeName = newAttributeName;
		this.oldAttributeName = dbAnnotation.getDbAttributeName();
		this.newAttributeValue = newAttributeValue;
		this.oldAttributeValue = dbAnnotation.getDbAttributeValue();
	}
	
	
	@Override
	protected AtomicAction[] getAtomicActions() {
		AtomicAction[] actionArray = new AtomicAction[1];
		// The atomic action receives both the old and the new name and value.
		actionArray[0] = new SetDBAnnotationAttributeAtomic(dbAnnotation, oldAttributeName, newAttributeName, oldAttributeValue, newAttributeValue);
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
