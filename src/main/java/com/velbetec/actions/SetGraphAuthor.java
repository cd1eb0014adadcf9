/*
 * Replaces the graph's Author through a single SetGraphAuthorAtomic and afterwards raises only a
 * project-change notification on the UI state manager.
 */
package com.velbetec.actions;

import com.velbetec.actions.atomic.AtomicAction;
import com.velbetec.actions.atomic.SetGraphAuthorAtomic;
import com.velbetec.structures.graph.Author;
import com.velbetec.ui.UIStateManager;

public class SetGraphAuthor extends AggregateAction {
    private Author author;

    public SetGraphAuthor(Author author) {
        // A null author is simply not stored, leaving the field null, and that null is what the
        // atomic action then receives.
        if(author != null)
            this.author = author;
    }

    @Override
    protected AtomicAction[] getAtomicActions() {
        AtomicAction[] actions = new AtomicAction[1];

        SetGraphAuthorAtomic setGraphAuthor = new SetGraphAuthorAtomic(this.author);
        actions[0] = setGraphAuthor;

        return actions;
    }

    @Override
    public String getAggregateActionName() {
        return "Set Author";
    }

    @Override
    protected void notifyPostChangeManagers() {
        UIStateManager.getInstance().notifyProjectChange();
    }

    @Override
    protected void notifyPreChangeManagers() {

    }
}
