/*
 * A stateless placement callback that forwards the PlacementScope to SpacerMeasurePolicy.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class x2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SpacerMeasurePolicy.a((Placeable.PlacementScope) obj);
    }
}
