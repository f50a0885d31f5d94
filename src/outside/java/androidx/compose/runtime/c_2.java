/*
 * Stateless two-argument function dispatched by kind: 0 calls ComposableSingletons$CompositionKt.b
 * with a Composer and boxed changed flags, and any other value calls SaversKt.K with a SaverScope
 * and an Offset.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                return ComposableSingletons$CompositionKt.b((Composer) first, (Integer) second);
            default:
                return SaversKt.K((SaverScope) first, (Offset) second);
        }
    }
}
