/*
 * A stateless callback that casts its two arguments to WindowInsets and Density and returns
 * WindowInsetsSizeKt.c of them.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class w3_2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return WindowInsetsSizeKt.c((WindowInsets) obj, (Density) obj2);
    }
}
