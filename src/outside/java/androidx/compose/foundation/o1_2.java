/*
 * Wraps five single-argument calls, each tied to a captured target, as one Function1, with a kind
 * number choosing the call. The cases cover scroll, magnifier, switch drawing and a size write
 * into a MutableState.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.material.DrawerState;
import androidx.compose.material.DrawerValue;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class o1_2 implements Function1 {

    public final int a;
    public final Object b;

    public o1_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                // The argument must be a Float; ScrollState.e receives it together with the
                // captured scroll state.
                return ScrollState.e((ScrollState) this.b, (Float) obj);
            case 1:
                return TextFieldMagnifierNodeImpl28.b((TextFieldMagnifierNodeImpl28) this.b, (Density) obj);
            case 2:
                return ((DrawerState.Companion) null).a((DrawerValue) obj, (Function1) this.b);
            case 3:
                return SwitchKt.g((State) this.b, (DrawScope) obj);
            default:
                ((MutableState) this.b).setValue(IntSize.box_impl(((IntSize) obj).unbox_impl()));
                return Unit.INSTANCE;
        }
    }
}
