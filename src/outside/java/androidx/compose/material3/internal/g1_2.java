/*
 * Stateless two-argument function. Kind 0 passes two IntRects to DropdownMenuPositionProvider.a;
 * any other kind passes a SaverScope and an AnnotatedString to SaversKt.n.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.unit.IntRect;

import kotlin.jvm.functions.Function2;

public final class g1_2 implements Function2 {
    // selects which body invoke runs
    public final int a;

    public g1_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // No values are captured, so only the kind changes behavior; arguments of the wrong type
        // throw ClassCastException at the casts.
        switch (this.a) {
            case 0:
                return DropdownMenuPositionProvider.a((IntRect) first, (IntRect) second);
            default:
                return SaversKt.n((SaverScope) first, (AnnotatedString) second);
        }
    }
}
