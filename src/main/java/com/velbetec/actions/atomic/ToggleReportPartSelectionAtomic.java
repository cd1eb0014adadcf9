/*
 * Flips the selected flag of one report document part; action, redo and undo all invert the
 * current flag, so each call reverses the previous one.
 */
package com.velbetec.actions.atomic;

import com.velbetec.ui.views.reports2.ReportDocumentPart;

public class ToggleReportPartSelectionAtomic extends AtomicAction {

    private ReportDocumentPart part = null;

    public ToggleReportPartSelectionAtomic(ReportDocumentPart part) {
        if (part != null) {
            this.part = part;
        }
    }
    
    @Override
    protected void undoImplementation() {
        // Undo needs no saved state because inverting twice gives the starting value: true becomes
        // false on run and true again on undo.
        part.setSelected(!part.isSelected());
    }

    @Override
    protected void redoImplementation() {
        part.setSelected(!part.isSelected());
    }

    @Override
    protected void actionImplementation() {
        part.setSelected(!part.isSelected());
    }
    
}
