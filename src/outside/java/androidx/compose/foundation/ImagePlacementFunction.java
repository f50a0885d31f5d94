/*
 * Acts as a Function1 that casts its argument to a placement scope and hands it to
 * ImageKt$Image$1$1.a; any other argument type throws ClassCastException.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class ImagePlacementFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        return ImageKt$Image$1$1.a(layout);
    }
}
