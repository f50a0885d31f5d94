/*
 * Adapts two different calls to the Function2 shape of a composer plus flags, with the kind in a
 * choosing the branch. Kind 0 forwards the three stored objects, the stored flags and both
 * arguments to ComposableLambdaImpl.l. Any other kind renders CardStyleEditor.Content with the
 * stored objects cast to Mind, Card and Function0.
 */
package androidx.compose.runtime.internal;

import mindmap.Mind;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cards.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.cardstyle.CardStyleEditor;

public final class n_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    public n_2(Object first, Object second, Object third, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            case 0:
                return ComposableLambdaImpl.l((ComposableLambdaImpl) this.c,
                        this.d, this.e,
                        this.b, (Composer) composer,
                        (Integer) changed);
            // This branch ignores the flags argument passed to invoke and rebuilds the flags from
            // b instead, setting the lowest bit with the OR before updateChangedFlags runs.
            default:
                CardStyleEditor.Content(
                        (Mind) this.c,
                        (Card) this.d,
                        (Function0) this.e,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
