/*
 * Wraps four no-argument actions on a captured target as Function0, with a kind number choosing
 * which one runs.
 */
package androidx.compose.foundation;

import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class n1_2 implements Function0 {

    public final int a;
    public final Object b;

    public n1_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ScrollNode.d((ScrollNode) this.b);
            case 1:
                return AnchoredDraggableState.f((AnchoredDraggableState) this.b);
            case 2:
                MutableState state = (MutableState) this.b;
                // Flips the stored Boolean; a null state value throws NullPointerException when it
                // is unboxed.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                ((FocusManager) this.b).clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
