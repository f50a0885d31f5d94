/*
 * Runs a deferred action with up to three captured objects, chosen by id; id 0 selects the area
 * around one card in a Mind and, if present, around a second card.
 */
package app.mindmap.ui;

import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextLinkCallback implements Function0 {
    // Selects which action invoke() runs.
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    public TextLinkCallback(Object obj, Object obj2, Object obj3, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // second must be a non-null Card, as its bounds are read below; third is allowed
                // to be null.
                Mind mind = (Mind) this.first;
                Card card = (Card) this.second;
                Card card2 = (Card) this.third;
                // Each card's bounds are grown by 60 before selection, so the selected area
                // extends past the card on every side.
                Mind.selectCard$default(mind, false, card.getBounds().outset(60.0f), null, 4);
                if (card2 != null) {
                    Mind.selectCard$default(mind, false, card2.getBounds().outset(60.0f), null, 4);
                }
                return Unit.INSTANCE;
            default:
                // The other ids ran a text-link lambda the served foundation library lacks; none
                // is built here.
                return Unit.INSTANCE;
        }
    }
}
