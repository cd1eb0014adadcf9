package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.ToggleReportPartSelectionAtomic;
import com.velbetec.ui.UIStateManager;
import com.velbetec.ui.views.reports2.ReportDocumentPart;

/**
 * This is a aggregate action for toggling a report part selection state.
 * @see ReportDocumentPart
 *
 */
public class ToggleReportPartSelecion extends AggregateAction {

    /**
     * The report part whose selection is toggled. A null argument leaves it null.
     */
    private ReportDocumentPart part;

    /**
     * This is the constructor for toggle report part selection aggregate action.
     * @param part is the report part to toggle selection state.
     */
    public ToggleReportPartSelecion(ReportDocumentPart part) {
        if(part != null)
            this.part = part;
    }


    /**
     * No select-or-deselect decision is made here. It is left to ToggleReportPartSelectionAtomic,
     * which receives the part.
     */
    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];
        actions[0] = new ToggleReportPartSelectionAtomic(part);
        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Toggle Report Part Selection";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyReportGeneratorChanged();
    }

    /**
     * No pre-change notification is sent. Only notifyReportGeneratorChanged runs afterwards.
     */
    @Override
    protected void notifyPreChangeManagers() {
        // We don't do anything here.
    }
}
