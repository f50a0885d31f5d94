/*
 * A two-argument callback whose tag picks one of three targets. The targets are a horizontal
 * wrap-content alignment, a selection manager update, or passing a gesture event's value to a
 * captured Function1.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import gestures.GestureEvent;

public final class y3_2 implements Function2 {
    public final int a;
    public final Object b;

    public y3_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ((WrapContentElement.Companion) null).a((Alignment.Horizontal) this.b, (IntSize) obj, (LayoutDirection) obj2);
            case 1:
                // Unboxes a Boolean and a Long, so null arguments throw NullPointerException.
                return SelectionManager.k((SelectionManager) this.b, ((Boolean) obj).booleanValue(), ((Long) obj2).longValue());
            // Ignores the second argument and discards the Function1's result, always returning
            // Unit.
            default:
                ((Function1) this.b).invoke(((GestureEvent) obj).value);
                return Unit.INSTANCE;
        }
    }
}
