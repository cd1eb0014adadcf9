/*
 * Sets the master date/time from a java.util.Date through one SetMasterDateTimeAtomic and
 * afterwards raises a project-change notification.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetMasterDateTimeAtomic;
import com.velbetec.ui.UIStateManager;

import java.util.Date;

public class SetMasterDateTime extends AggregateAction {
    private Date date;

    public SetMasterDateTime(Date date) {
        // The Date reference itself is stored, not copied, so changes the caller later makes to
        // that Date object are seen when the atomic action is built; a null date leaves the field
        // null.
        if(date != null)
            this.date = date;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetMasterDateTimeAtomic setMasterDate = new SetMasterDateTimeAtomic(this.date);
        actions[0] = setMasterDate;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Master Date/Time";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyProjectChange();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
