/*
 * Two-argument callback of the (SaverScope, value) shape; id 0 forwards to
 * AnchoredDraggableState.Companion.d, and every other id forwards a TextGeometricTransform to
 * SaversKt.g, so the second argument's type must match the id.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.style.TextGeometricTransform;

import kotlin.jvm.functions.Function2;

public final class r_2 implements Function2 {
    public final int a;

    public r_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return AnchoredDraggableState.Companion.d((SaverScope) obj, (AnchoredDraggableState) obj2);
            default:
                return SaversKt.g((SaverScope) obj, (TextGeometricTransform) obj2);
        }
    }
}
