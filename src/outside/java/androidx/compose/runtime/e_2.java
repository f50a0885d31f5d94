/*
 * Stateless two-argument function dispatched by kind: 0 calls ComposableSingletons$RecomposerKt.a
 * with a Composer and boxed changed flags, and any other value calls SaversKt.Q with a SaverScope
 * and an AnnotatedString.Range.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                return ComposableSingletons$RecomposerKt.a((Composer) first, (Integer) second);
            default:
                return SaversKt.Q((SaverScope) first, (AnnotatedString.Range) second);
        }
    }
}
