/*
 * Three-argument callback that combines a stored object with the call's arguments: id 0 passes a
 * State, two Floats and an Offset to TransformableStateKt.a, and any other id passes a
 * BottomAppBarScrollBehavior with a MeasureScope, Measurable and Constraints to AppBarKt.b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class w1_2 implements Function3 {
    public final int a;
    public final Object b;

    public w1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.a) {
            case 0:
                return TransformableStateKt.a((State) this.b, (Float) obj, (Offset) obj2, (Float) obj3);
            // This branch has the MeasureScope, Measurable, Constraints shape of a layout
            // modifier's measure block.
            default:
                return AppBarKt.b((BottomAppBarScrollBehavior) this.b, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
