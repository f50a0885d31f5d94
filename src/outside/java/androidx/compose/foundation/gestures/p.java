/*
 * Same (SaverScope, value) shape as a Saver save function, but forwards the cast arguments to
 * AnchoredDraggableState.Companion.b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class p implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return AnchoredDraggableState.Companion.b((SaverScope) obj, (AnchoredDraggableState) obj2);
    }
}
