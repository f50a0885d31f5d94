/*
 * Function1 that forwards its captured Placeable and int, along with the PlacementScope it
 * receives, to AccessibilityUtilKt.e.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    public final Placeable a;
    public final int b;

    /**
     * The int comes first in the constructor, but it is stored in b, after the Placeable in a.
     */
    public f_2(int offset, Placeable placeable) {
        this.a = placeable;
        this.b = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        return AccessibilityUtilKt.e(this.a, this.b, (Placeable.PlacementScope) scope);
    }
}
