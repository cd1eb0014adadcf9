/*
 * Drop-down for the type of the single selected factorized item; picking an entry issues a
 * SetFactorizedItemType action through the active workspace's action manager. Reporter selection
 * notifications, both before and after a change, load the selected item's type into the box. When
 * not exactly one item is selected, they disable the box instead. The dontFireEvent flag is shared
 * between setFactorizedItem and actionPerformed so that setting the index from code does not come
 * back as a user change.
 */
package com.velbetec.ui.views.reporterview;

import com.velbetec.actions.ActionManager;
import com.velbetec.actions.AggregateAction;
import com.velbetec.actions.SetFactorizedItemType;
import com.velbetec.structures.reporter.FactorizedItem;
import com.velbetec.ui.IReporterSelectionStateListener;
import com.velbetec.ui.UISelection;
import com.velbetec.ui.UIStateManager;
import com.velbetec.utils.resources.Settings;
import com.velbetec.workspace.Workspace;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;

public class FactorizedItemTypeComboBox extends JComboBox implements ActionListener, IReporterSelectionStateListener {

	private static final long serialVersionUID = 3160632338614793740L;
	private static FactorizedItemTypeComboBox singletonInstance = null;  
	public static FactorizedItemTypeComboBox getInstance()
    { 
      if (singletonInstance == null)
      { singletonInstance = new FactorizedItemTypeComboBox(); } 
      return singletonInstance; 
    }
	
	private FactorizedItem factorizedItem = null;
	
	private FactorizedItemTypeComboBox(){
		// Entries come from Settings in display order; their indices must line up with
		// FACTORIZED_ITEM_TYPE_ARRAY and with the index mapping in setFactorizedItem.
		super(Settings.FACTORIZED_ITEMS_TYPE_STRING_ARRAY);
		UIStateManager.getInstance().addReporterSelectionChangeListener(this);
		this.addActionListener(this);
	}

	private boolean dontFireEvent = false;
	@Override
	public void actionPerformed(ActionEvent e) {
		// Set while setFactorizedItem changes the index, because setSelectedIndex fires
		// actionPerformed and would otherwise issue a type change for the value just loaded.
		if(dontFireEvent){
			return;
		}
		FactorizedItem.FACTORIZED_ITEM_TYPE type = getFactorizedItemTypeBySelection();
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
	
		ActionManager actionManager = workspace.getActionManager();
		AggregateAction action = new SetFactorizedItemType(factorizedItem,type);
		actionManager.performAction(action);
		
	}
	
	private FactorizedItem.FACTORIZED_ITEM_TYPE getFactorizedItemTypeBySelection(){
		int selectedIndex = getSelectedIndex();
		// Maps the combo index straight into the type array, so index 2 gives the third entry;
		// this is correct only if the Settings labels use the same order.
		return FactorizedItem.FACTORIZED_ITEM_TYPE_ARRAY[selectedIndex];
	}
	
	private void setFactorizedItem(FactorizedItem factorizedItem){
		dontFireEvent = true;
		this.factorizedItem = factorizedItem;
		if(this.factorizedItem != null){
			FactorizedItem.FACTORIZED_ITEM_TYPE type = this.factorizedItem.getType();
			// Index mapping is NONE to 0, DAMAGE to 1, INCIDENT to 2 and PROXIMATE_CAUSE to 3; any
			// other type falls back to 0.
			if(FactorizedItem.FACTORIZED_ITEM_TYPE.NONE.equals(type)){
				setSelectedIndex(0);
			}else if(FactorizedItem.FACTORIZED_ITEM_TYPE.DAMAGE.equals(type)){
				setSelectedIndex(1);
			}else if(FactorizedItem.FACTORIZED_ITEM_TYPE.INCIDENT.equals(type)){
				setSelectedIndex(2);
			}else if(FactorizedItem.FACTORIZED_ITEM_TYPE.PROXIMATE_CAUSE.equals(type)){
				setSelectedIndex(3);
			}else{
				setSelectedIndex(0);
			}
			dontFireEvent = false;
		}
		
	}
	
	private void changeState(){
		Workspace workspace = WorkspaceManager.getActiveWorkspace();
		UISelection selection = workspace.getUiSelection();
		
		Vector<FactorizedItem> fidVector = selection.getSelectedFactorizedItems();
		
		// Exactly one selected item enables the box; zero or several items disable it and clear
		// the held item.
		if(fidVector.size() == 1){
			this.setEnabled(true);
			FactorizedItem fid = fidVector.get(0);
			this.setFactorizedItem(fid);
		}else{
			this.setEnabled(false);
			this.setFactorizedItem(null);
		}
	}

	public void notifyReporterSelectionChange() {
		changeState();	
	}

	/**
	 * Reloads on the pre-change notice as well, so the box reflects the selection both before and
	 * after the change.
	 */
	public void notifyReporterPreSelectionChange() {
		changeState();
		
	}

}
