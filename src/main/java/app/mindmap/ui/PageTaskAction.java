/*
 * Runs one of two card operations on a captured Mind and Card when invoked. Kind 0 refreshes the
 * card and then reports it as the selection; any other kind moves the card with a null second
 * argument. Both return Unit.
 */
package app.mindmap.ui;

import app.resources.Card;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageTaskAction implements Function0 {
    // selects which of the bundled actions this instance runs
    public final int kind;
    public final Mind owner;
    public final Card target;

    public PageTaskAction(Mind mind, Card card, int kind) {
        this.kind = kind;
        this.owner = mind;
        this.target = card;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.owner.refreshCard(this.target);
                ArrayList listeners = MindListenerHub.listeners;
                // Runs after the refresh, passing the same card as both arguments with true as the
                // flag.
                MindListenerHub.notifyCardSelectionChanged(this.owner, this.target, this.target, true);
                return Unit.INSTANCE;
            }
            default: {
                Mind.Companion companion = Mind.Companion;
                this.owner.moveCard(this.target, null);
                return Unit.INSTANCE;
            }
        }
    }
}
