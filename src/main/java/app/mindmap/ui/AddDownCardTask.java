/*
 * Defers a card deletion as a Kotlin no-argument function: invoke casts first to Mind and second
 * to Card, calls deleteCard with a null second argument and returns Unit.
 */
package app.mindmap.ui;

import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddDownCardTask implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public AddDownCardTask(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object second = this.second;
        Object first = this.first;
        // Case 0 and default share one body, so every id takes this path.
        switch (i) {
            case 0:
            default:
                Mind mind = (Mind) first;
                Mind.Companion.getClass();
                mind.deleteCard((Card) second, null);
                return Unit.INSTANCE;
        }
    }
}
