/*
 * Placement callback that passes the placement scope to the flow measure policy's placing helper c
 * and returns its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class j1_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FlowMeasurePolicy.c((Placeable.PlacementScope) obj);
    }
}
