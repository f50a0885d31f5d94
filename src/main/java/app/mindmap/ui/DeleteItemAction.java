/*
 * Wraps a deletion as a no-argument callback: invoke removes the stored card from the stored Mind,
 * passing null as the second argument, and returns Unit.
 */
package app.mindmap.ui;

import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteItemAction implements Function0 {
    public final Mind mind;

    public final Card item;

    public DeleteItemAction(Mind mind, Card item) {
        this.mind = mind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Mind.BoardActions boardActions = Mind.boardActions;
        this.mind.deleteItem(this.item, null);
        return Unit.INSTANCE;
    }
}
