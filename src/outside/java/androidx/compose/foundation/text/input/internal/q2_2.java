/*
 * Holds a kind and two operands and runs one of three zero-argument actions on invoke; kind 0 and
 * kind 1 forward both operands to static helpers, and every other kind hands a card's link to
 * Mind.openLink.
 */
package androidx.compose.foundation.text.input.internal;

import app.mindmap.ui.CardLink;
import mindmap.Mind;
import app.resources.Card;

import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class q2_2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public q2_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TransformedTextFieldState.b((TransformedTextFieldState) this.first, (OutputTransformation) this.second);
            case 1:
                return SwipeToDismissBoxKt.f((SwipeToDismissBoxValue) this.first, (Function1) this.second);
            // Any kind other than 0 or 1 expects first to be a Card and second a Mind; when the
            // card's cardLink is null nothing is opened and Unit is still returned.
            default:
                Card card = (Card) this.first;
                Mind mind = (Mind) this.second;
                CardLink cardLink = card.cardLink;
                if (cardLink != null) {
                    mind.openLink(cardLink);
                }
                return Unit.INSTANCE;
        }
    }
}
