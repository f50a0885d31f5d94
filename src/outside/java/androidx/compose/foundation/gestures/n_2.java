/*
 * Has the (SaverScope, value) shape of a Compose Saver save function and hands both cast arguments
 * to AnchoredDraggableState.Companion.a.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return AnchoredDraggableState.Companion.a((SaverScope) obj, (AnchoredDraggableState) obj2);
    }
}
